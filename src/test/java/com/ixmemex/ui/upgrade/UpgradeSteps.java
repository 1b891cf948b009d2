/*
 * Reaches the later Upgrade Plus steps by filling each earlier one in turn. toIdentification
 * builds on UpgradeHost.toAddress, toReview on toIdentification, toSuccess on toReview, and
 * toVideoCall on toSuccess. Each waits for its own fragment, and where the next caller needs it, a
 * loaded field too. photographId and tapPhotoSource drive the ID step's photo-source dialog, and
 * photographId grants camera and storage first so the capture starts without a prompt.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusAddressFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusIdentificationFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusReviewApplicationFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusSuccessFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusVideoCallFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The later Upgrade Plus steps, reached as Juan does: the steps before them filled in. */
final class UpgradeSteps {

    private UpgradeSteps() {
    }

    /** Past the address (present address only): the ID step, its type list ready. */
    static UpgradePlusIdentificationFragment toIdentification(AppHost.Backend backend) throws Exception {
        UpgradePlusAddressFragment address = UpgradeHost.toAddress(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) address.requireActivity();
        // Only the present address is filled; the permanent-address box stays as it was, so no
        // permanent fields are needed.
        UpgradeHost.type(upgrade, R.id.edit_text_present_address_line1, "12 Rizal St");
        UpgradeHost.type(upgrade, R.id.edit_text_present_address_zip_code, "1100");
        UpgradeHost.tap(upgrade, R.id.button_next_address);
        // Waits for the ID-type dialog too, so callers can choose a type straight away.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusIdentificationFragment.class) != null
                && AppHost.shown(upgrade, UpgradePlusIdentificationFragment.class).identityTypeDialog != null);
        return AppHost.shown(upgrade, UpgradePlusIdentificationFragment.class);
    }

    /** A UMID with its number and photo: the review of the whole application. */
    static UpgradePlusReviewApplicationFragment toReview(AppHost.Backend backend) throws Exception {
        UpgradePlusIdentificationFragment id = toIdentification(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) id.requireActivity();
        // A type, a number of the accepted form and a photo are enough for Next to move on.
        UpgradeHost.choose(id.identityTypeDialog, "UMID");
        UpgradeHost.type(upgrade, R.id.editTextGovernmentIdNumber, "0111-2345678-9");
        photographId(upgrade);
        UpgradeHost.tap(upgrade, R.id.buttonNext);
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusReviewApplicationFragment.class) != null);
        return AppHost.shown(upgrade, UpgradePlusReviewApplicationFragment.class);
    }

    /** The application filed: the success screen with its reference id. */
    static UpgradePlusSuccessFragment toSuccess(AppHost.Backend backend) throws Exception {
        UpgradePlusActivity upgrade = (UpgradePlusActivity) toReview(backend).requireActivity();
        UpgradeHost.tap(upgrade, R.id.upgrade_plus_reviewApplication_button_next);
        // The success fragment may show before its reference id is set, so both are awaited.
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusSuccessFragment.class) != null
                && AppHost.shown(upgrade, UpgradePlusSuccessFragment.class).referenceId != null);
        return AppHost.shown(upgrade, UpgradePlusSuccessFragment.class);
    }

    /** Past the success screen and its dialog: the video-call step. */
    static UpgradePlusVideoCallFragment toVideoCall(AppHost.Backend backend) throws Exception {
        UpgradePlusActivity upgrade = (UpgradePlusActivity) toSuccess(backend).requireActivity();
        UpgradeHost.tap(upgrade, R.id.upgrade_plus_success_button_next);
        // The success Next opens a confirmation dialog; its OK leads on to the video call.
        AppHost.shownDialog(upgrade, "upgrade_plus_success").requireView()
                .findViewById(R.id.textview_upgrade_plus_success_dialog_ok).performClick();
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusVideoCallFragment.class) != null);
        return AppHost.shown(upgrade, UpgradePlusVideoCallFragment.class);
    }

    /** The ID step's photo button, then the photo-source dialog's camera choice (camera and storage allowed). */
    static void photographId(UpgradePlusActivity upgrade) {
        // Grants both permissions before the tap, so the camera choice starts the capture rather
        // than asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tapPhotoSource(upgrade, R.id.textview_account_validation_upload_take_photo);
        // Takes the first start queued since the last drain and checks that it is the camera
        // capture.
        ShadowActivity.IntentForResult camera = shadowOf(upgrade).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Returns OK with an empty intent, as a camera does when it saved the picture itself.
        shadowOf(upgrade).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        AppHost.idle();
    }

    /** Opens the photo-source dialog from the ID step and taps one of its choices. */
    static void tapPhotoSource(UpgradePlusActivity upgrade, int choice) {
        // The photo button opens the dialog; the chosen view inside it is then clicked and the
        // looper idled.
        UpgradeHost.tap(upgrade, R.id.buttonTakeIdPicture);
        AppHost.shownDialog(upgrade, "government_id_sample").requireView().findViewById(choice).performClick();
        AppHost.idle();
    }
}
