/*
 * Exercises the photo-source dialog of the ID step, one choice after another on the same screen.
 * The accepted-IDs choice opens a web link and closes the dialog. The camera choice asks for both
 * camera and storage permissions, and when they are denied no camera starts and the dialog stays
 * open. The library choice asks for storage only; once it is allowed, a three-byte picture
 * returned from the library becomes the ID photo. The started helper drains the queued activity
 * starts, so each check sees only the starts made since the last one.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusIdentificationFragment;

import java.io.ByteArrayInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The photo-source dialog: the accepted IDs' list; the camera only with the camera and
 * storage permissions (else the system is asked and the dialog stays); the library with storage.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradePhotoSourceTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theDialogOpensTheListTheCameraWhenAllowedAndTheLibrary() throws Exception {
        UpgradePlusIdentificationFragment id = UpgradeSteps.toIdentification(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) id.requireActivity();

        UpgradeSteps.tapPhotoSource(upgrade, R.id.textview_account_validation_government_id_view_full_list);
        assertEquals("https://www.company.example/upgrade/accepted-ids",
                shadowOf(upgrade).getNextStartedActivity().getDataString());
        // After the link is opened, the dialog is no longer shown.
        assertNull(AppHost.shownDialog(upgrade, "government_id_sample"));

        // The camera and storage in one prompt; denied, no camera and the dialog stays.
        UpgradeSteps.tapPhotoSource(upgrade, R.id.textview_account_validation_upload_take_photo);
        // Both permissions are requested together in one prompt, camera first.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(upgrade).getLastRequestedPermission().requestedPermissions);
        AppHost.answerPermissions(upgrade, false);
        // A denial starts no camera capture, and the dialog stays open for another choice.
        assertNull(started(upgrade, MediaStore.ACTION_IMAGE_CAPTURE));
        assertNotNull(AppHost.shownDialog(upgrade, "government_id_sample"));

        // The library asks for storage; allowed, it opens.
        AppHost.shownDialog(upgrade, "government_id_sample").requireView()
                .findViewById(R.id.textview_account_validation_upload_choose_library).performClick();
        AppHost.idle();
        // The library asks for storage alone.
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(upgrade).getLastRequestedPermission().requestedPermissions);
        AppHost.answerPermissions(upgrade, true);
        ShadowActivity.IntentForResult library = started(upgrade, Intent.ACTION_GET_CONTENT);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registers the three bytes behind the picture's content URI, so reading it yields a file
        // of length 3.
        shadowOf(upgrade.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        // Hands the library's result back to the activity as if a picture had been chosen.
        shadowOf(upgrade).receiveResult(library.intent, Activity.RESULT_OK, new Intent().setData(picture));
        AppHost.idle();
        assertEquals(View.VISIBLE, id.mImageViewGovernmentIDPhoto.getVisibility());
        assertEquals(3, upgrade.upgradePlus.governmentIdFile.length());

        // Once the camera is allowed, it opens.
        UpgradeSteps.tapPhotoSource(upgrade, R.id.textview_account_validation_upload_take_photo);
        // Allowing the combined prompt this time starts the camera capture.
        AppHost.answerPermissions(upgrade, true);
        assertNotNull(started(upgrade, MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** The activity started for a result with that action since the last look, or null. */
    private static ShadowActivity.IntentForResult started(Activity activity, String action) {
        ShadowActivity.IntentForResult found = null;
        // Drains every start queued since the last call and keeps the last one with a matching
        // action; any others are discarded, and the result is null if none match.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            found = action.equals(started.intent.getAction()) ? started : found;
        }
        return found;
    }
}
