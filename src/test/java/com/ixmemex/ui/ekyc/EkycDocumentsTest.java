package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.ui.ekyc.view.activity.impl.EKycPhotoCaptureActivity;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EKycPhotoCaptureFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycConfirmationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdentificationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ID types come from the backend; an ID with a back is photographed on both sides
 * through the capture screen (the camera is a stand-in), whose photos show in the step. Next
 * names what is still missing, in words.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycDocumentsTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theIdIsPhotographedOnBothSidesAndTheVideoIsStillMissing() throws Exception {
        EkycIdentificationFragment identification = EkycHost.toIdentification(backend);
        EkycActivity ekyc = (EkycActivity) identification.requireActivity();
        EkycHost.allowCamera();

        // The fields say what they take, the sections name what they hold, and no error shows yet.
        assertEquals("ID number", String.valueOf(identification.mEditTextFirstIdNumber.getHint()));
        assertEquals("Expiry date (optional)", String.valueOf(identification.mEditTextFirstIdExpirationDate.getHint()));
        assertEquals("A short video of your face", String.valueOf(((Button) identification.mBackgroundLiveness).getText()));
        assertEquals(View.GONE, identification.mTextViewLivenessError.getVisibility());
        assertFalse(ekyc.findViewById(R.id.textViewTakePhotoFirstId).isShown()); // no "Take a photo" before a type
        // A School ID needs a second ID; once the first is a UMID, the second's section goes with its errors.
        EkycHost.pickIdType(ekyc, R.id.editTextFirstIdType, "School ID");
        EkycHost.tap(ekyc, R.id.buttonNext);
        assertTrue(identification.mTextViewSecondIdError.isShown());
        EkycHost.leave(ekyc);
        EkycHost.comeBack(ekyc);
        assertFalse(ekyc.findViewById(R.id.textViewTakePhotoSecondId).isShown());
        EkycHost.pickIdType(ekyc, R.id.editTextSecondIdType, "Barangay Clearance");
        EkycHost.type(ekyc, R.id.editTextSecondIdNumber, "BC-2026-7781");
        EkycHost.pickDate(identification.secondIdExpiryDialog, 2030, 8, 31);
        // A first ID changed to the second one drops it, expiry, photo and all: Next asks for another.
        EkycHost.tap(ekyc, R.id.textViewTakePhotoSecondId);
        EkycHost.takePhotos(ekyc);
        AppHost.await(() -> identification.secondIdFrontFile != null);
        EkycHost.pickIdType(ekyc, R.id.editTextFirstIdType, "Barangay Clearance");
        assertNull(ekyc.presenter.getEkyc().secondIdFront);
        assertEquals("", String.valueOf(identification.mEditTextSecondIdExpirationDate.getText()));
        EkycHost.tap(ekyc, R.id.buttonNext);
        assertNotNull(identification.mTextInputLayoutIdTypeSecondId.getError());
        EkycHost.pickIdType(ekyc, R.id.editTextFirstIdType, "School ID");
        EkycHost.pickIdType(ekyc, R.id.editTextSecondIdType, "Barangay Clearance");
        EkycHost.type(ekyc, R.id.editTextSecondIdNumber, "BC-2026-7781");
        assertNull(ekyc.presenter.getEkyc().secondIdExpiry); // the next second ID has no expiry typed: none is filed
        EkycHost.pickIdType(ekyc, R.id.editTextFirstIdType, "UMID");
        assertFalse(identification.mTextViewSecondIdError.isShown());
        assertFalse(identification.mTextInputLayoutIdTypeSecondId.isShown());
        EkycHost.pickIdType(ekyc, R.id.editTextFirstIdType, "School ID"); // the dropped second ID does not come back
        assertEquals("", String.valueOf(identification.mEditTextSecondIdType.getText()));
        assertEquals("", String.valueOf(identification.mEditTextSecondIdNumber.getText()));
        EkycHost.pickIdType(ekyc, R.id.editTextFirstIdType, "Driver's License");
        assertTrue(String.valueOf(identification.mEditTextFirstIdType.getText()).startsWith("Driver's License"));
        EkycHost.type(ekyc, R.id.editTextFirstIdNumber, "n01-23-456789");
        // Before a photo the ID offers "Take a photo" and no "Retake"; after the photos, the other way round.
        assertTrue(ekyc.findViewById(R.id.textViewTakePhotoFirstId).isShown());
        assertFalse(ekyc.findViewById(R.id.imageViewRetakeFirstIdFrontPhoto).isShown());
        // Without the camera, "Take a photo" asks the system for it, no message before the answer;
        // allowed, the camera opens by itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        EkycHost.tap(ekyc, R.id.textViewTakePhotoFirstId);
        assertEquals(Manifest.permission.CAMERA, shadowOf(ekyc).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", // the system's prompt, not the camera
                shadowOf(ekyc).getNextStartedActivityForResult().intent.getAction());
        assertNull(AppHost.shownDialog(ekyc, "success_dialog"));
        AppHost.answerPermissions(ekyc, true);
        EkycHost.takePhotos(ekyc);
        AppHost.await(() -> identification.firstIdBackFile != null);

        Ekyc application = ekyc.presenter.getEkyc();
        assertNull(application.secondIdType); // the dropped second ID is neither reviewed nor filed
        assertTrue(application.firstIdFront.length() > 0);
        assertTrue(application.firstIdBack.length() > 0);
        assertEquals(View.VISIBLE, identification.mGroupPreviewFirstIdFront.getVisibility());
        assertEquals(View.VISIBLE, identification.mGroupPreviewFirstIdBack.getVisibility());
        assertFalse(ekyc.findViewById(R.id.textViewTakePhotoFirstId).isShown());
        assertTrue(ekyc.findViewById(R.id.imageViewRetakeFirstIdFrontPhoto).isShown());
        assertTrue(ekyc.findViewById(R.id.imageViewRetakeFirstIdBackPhoto).isShown());

        // A primary ID needs no second one; the video is what is still missing.
        assertEquals(View.GONE, identification.mViewGroupSecondId.getVisibility());
        assertTrue(identification.mEditTextFirstIdNumber.isShown());
        assertFalse(identification.mEditTextSecondIdNumber.isShown());
        assertFalse(identification.mBackgroundParentId.isShown());
        assertFalse(identification.mBackgroundParentalConsent.isShown());
        assertFalse(ekyc.findViewById(R.id.layoutDownloadConsent).isShown());
        assertFalse(identification.mBackgroundBirthCertificate.isShown());
        EkycHost.tap(ekyc, R.id.buttonNext);
        assertEquals(View.VISIBLE, identification.mTextViewLivenessError.getVisibility());
        assertEquals("Please record a short video of your face.", identification.mTextViewLivenessError.getText().toString());
        assertEquals(View.GONE, identification.mTextViewFirstIdError.getVisibility());
        assertNull(AppHost.shown(ekyc, EkycConfirmationFragment.class));
        assertEquals("N01-23-456789", application.firstIdNumber);
        assertNotNull(application.firstIdType);

        // Retake opens the camera afresh: the shutter, with neither the after-shot actions nor the
        // no-camera ones; the shot brings Use and Retake.
        EkycHost.tap(ekyc, R.id.imageViewRetakeFirstIdFrontPhoto);
        Activity camera = AppHost.start(shadowOf(ekyc).getNextStartedActivityForResult().intent);
        assertTrue(camera.findViewById(R.id.image_view_capture_photo).isShown());
        assertFalse(camera.findViewById(R.id.button_use_photo).isShown());
        assertFalse(camera.findViewById(R.id.button_retake_photo).isShown());
        assertFalse(camera.findViewById(R.id.button_photo_enable_camera).isShown());
        camera.findViewById(R.id.image_view_capture_photo).performClick();
        AppHost.idle();
        assertTrue(camera.findViewById(R.id.button_use_photo).isShown());
        assertTrue(camera.findViewById(R.id.button_retake_photo).isShown());
        assertFalse(camera.findViewById(R.id.button_photo_enable_camera).isShown());

        // The camera turned off after the shot: only "Allow the camera" (and Back), which asks the
        // system; allowed, Use and Retake are back.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(camera.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        AppHost.shown((EKycPhotoCaptureActivity) camera, EKycPhotoCaptureFragment.class).onStart();
        assertFalse(camera.findViewById(R.id.button_use_photo).isShown());
        assertFalse(camera.findViewById(R.id.button_retake_photo).isShown());
        assertTrue(camera.findViewById(R.id.button_photo_enable_camera).isShown());
        camera.findViewById(R.id.button_photo_enable_camera).performClick();
        AppHost.idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(camera).getLastRequestedPermission().requestedPermissions[0]);
        AppHost.answerPermissions(camera, true);
        assertTrue(camera.findViewById(R.id.button_use_photo).isShown());
    }
}
