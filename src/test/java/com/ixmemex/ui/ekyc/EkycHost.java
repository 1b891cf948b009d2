package com.ixmemex.ui.ekyc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.ui.ekyc.view.activity.impl.EKycLivenessVideoActivity;
import com.ixmemex.ui.ekyc.view.activity.impl.EKycPhotoCaptureActivity;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.adapter.EkycAccountTypeAdapter;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycAccountTypePickerDialogFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EKycLivenessCaptureFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycAddressFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycBenefitsFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycConfirmationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdentificationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycPersonalFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycReminderFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.nio.file.Files;
import java.time.Duration;

import app.core.ui.ekyc.view.screen.consent.ConsentScreenFragment;

/** Opens the eKYC flow as Maria (whose profile says "v2") does: logged in, then the upgrade link. */
final class EkycHost {

    static final String MARIA = "09281234567";

    /** The flow's screen that {@link #open} started. */
    static ActivityController<EkycActivity> flow;

    private EkycHost() {
    }

    /** Logs Maria in and follows the profile's upgrade link, which opens the eKYC flow. */
    static EkycActivity open(AppHost.Backend backend) throws Exception {
        Activity login = AppHost.logInAs(backend, MARIA, "Secret123");
        AppHost.navigator().navigateToUpgrade(login, true);
        Intent upgrade = shadowOf(login).getNextStartedActivity();
        // Kept, so the screen can go to the background and come back as other screens open over it.
        flow = Robolectric.buildActivity(EkycActivity.class, upgrade).setup();
        AppHost.idle();
        return flow.get();
    }

    /** Opens the flow and gives the consent it asks first: the benefits show. */
    static EkycActivity toBenefits(AppHost.Backend backend) throws Exception {
        EkycActivity ekyc = open(backend);
        AppHost.await(() -> AppHost.shown(ekyc, ConsentScreenFragment.class) != null);
        ekyc.findViewById(R.id.check_box_ekyc_consent).performClick();
        ekyc.findViewById(R.id.button_ekyc_consent_accept).performClick();
        AppHost.await(() -> AppHost.shown(ekyc, EkycBenefitsFragment.class) != null);
        return ekyc;
    }

    /** From the benefits on through the requirements: the personal details form shows. */
    static EkycPersonalFragment toPersonal(AppHost.Backend backend) throws Exception {
        EkycActivity ekyc = toBenefits(backend);
        tap(ekyc, R.id.button_ekyc_benefits_next);
        AppHost.await(() -> AppHost.shown(ekyc, EkycReminderFragment.class) != null);
        tap(ekyc, R.id.button_ekyc_reminder_next);
        AppHost.await(() -> AppHost.shown(ekyc, EkycPersonalFragment.class) != null
                && AppHost.shown(ekyc, EkycPersonalFragment.class).nationalityDialog != null);
        return AppHost.shown(ekyc, EkycPersonalFragment.class);
    }

    /** Picks {@code label} in a list dialog, as a tap on its row does. */
    static void choose(AlertDialog dialog, String label) {
        dialog.show();
        AppHost.idle();
        ListView list = dialog.getListView();
        SingleItemSpinnerAdapter<?> rows = (SingleItemSpinnerAdapter<?>) list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (label.equals(((SingleItemSpinnerAdapter.LabelProvider<Object>) rows.labelProvider).getLabel(rows.getItem(i)))) {
                list.performItemClick(rows.getView(i, null, list), i, i);
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " to choose");
    }

    /** Picks a date in a date picker dialog and confirms it. */
    static void pickDate(DatePickerDialog dialog, int year, int month, int day) {
        dialog.show();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    /** Fills the personal details of an adult (born 1990) working for a salary, and goes on: the address form shows. */
    static EkycAddressFragment toAddress(AppHost.Backend backend) throws Exception {
        EkycPersonalFragment personal = toPersonal(backend);
        EkycActivity ekyc = (EkycActivity) personal.requireActivity();
        pickDate(personal.datePickerDialog, 1990, 5, 17);
        ((EditText) ekyc.findViewById(R.id.edit_text_place_of_birth_city)).setText("Quezon City");
        choose(personal.incomeSourceDialog, "Salary");
        ((EditText) ekyc.findViewById(R.id.edit_text_employment_detail)).setText("Acme Trading");
        choose(personal.natureOfWorkDialog, "Office work");
        tap(ekyc, R.id.button_ekyc_personal_next);
        AppHost.await(() -> AppHost.shown(ekyc, EkycAddressFragment.class) != null
                && AppHost.shown(ekyc, EkycAddressFragment.class).mPresentCountryDialog != null);
        return AppHost.shown(ekyc, EkycAddressFragment.class);
    }

    /** Enters Maria's present address (the permanent one is the same) and goes on: the IDs step shows. */
    static EkycIdentificationFragment toIdentification(AppHost.Backend backend) throws Exception {
        EkycActivity ekyc = (EkycActivity) toAddress(backend).requireActivity();
        type(ekyc, R.id.edit_text_present_address_line_1, "12 Mabini St.");
        type(ekyc, R.id.edit_text_present_address_locality, "Barangay Uno");
        type(ekyc, R.id.edit_text_present_address_city, "Quezon City");
        type(ekyc, R.id.edit_text_present_address_state, "Metro Manila");
        type(ekyc, R.id.edit_text_present_address_zip_code, "1100");
        tap(ekyc, R.id.next_button);
        AppHost.await(() -> AppHost.shown(ekyc, EkycIdentificationFragment.class) != null
                && !AppHost.shown(ekyc, EkycIdentificationFragment.class).presenter.getFirstIdTypes().isEmpty());
        return AppHost.shown(ekyc, EkycIdentificationFragment.class);
    }

    /** Opens the ID type picker of {@code field} and taps the row of {@code name}. */
    static void pickIdType(EkycActivity ekyc, int field, String name) {
        tap(ekyc, field);
        EkycAccountTypePickerDialogFragment picker = AppHost.shown(ekyc, EkycAccountTypePickerDialogFragment.class);
        EkycAccountTypeAdapter rows = picker.adapter;
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (!rows.items.get(i).isHeader() && name.equals(rows.items.get(i).accountType.getDisplayName())) {
                RecyclerView.ViewHolder row = rows.createViewHolder(picker.mRecyclerView, rows.getItemViewType(i));
                rows.bindViewHolder(row, i);
                row.itemView.performClick();
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no ID type " + name);
    }

    /**
     * Takes the photos the capture screen that {@code ekyc} opened asks for, each shot used, and
     * hands its result back. Returns the capture screen, which has finished.
     */
    static EKycPhotoCaptureActivity takePhotos(EkycActivity ekyc) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(ekyc).getNextStartedActivityForResult();
        leave(ekyc);
        EKycPhotoCaptureActivity capture = (EKycPhotoCaptureActivity) AppHost.start(request.intent);
        DialogFragment tutorial = (DialogFragment) capture.getSupportFragmentManager()
                .findFragmentByTag("ekyc_photo_capture_tutorial_dialog");
        if (tutorial != null) {
            tutorial.requireDialog().findViewById(R.id.button_close_photo_tutorial).performClick();
            AppHost.idle();
        }
        while (!capture.isFinishing()) {
            capture.findViewById(R.id.image_view_capture_photo).performClick();
            AppHost.idle();
            capture.findViewById(R.id.button_use_photo).performClick();
            AppHost.idle();
        }
        shadowOf(ekyc).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        comeBack(ekyc);
        return capture;
    }

    /** The screen goes to the background, as when it opens another over it. */
    static void leave(EkycActivity activity) {
        flow.pause().stop();
        AppHost.idle();
    }

    /** The screen is back in front. */
    static void comeBack(EkycActivity activity) {
        flow.restart().resume();
        AppHost.idle();
    }

    /**
     * Records the liveness video on the screen that {@code ekyc} opened, uses it, and hands the
     * result back. Robolectric's recorder writes no file, so the test puts the clip the device's
     * recorder would have written in its place before Use.
     */
    static EKycLivenessVideoActivity recordVideo(EkycActivity ekyc) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(ekyc).getNextStartedActivityForResult();
        leave(ekyc);
        EKycLivenessVideoActivity liveness = Robolectric.buildActivity(EKycLivenessVideoActivity.class, request.intent)
                .setup().get();
        AppHost.idle();
        EKycLivenessCaptureFragment recorder = AppHost.shown(liveness, EKycLivenessCaptureFragment.class);
        // The display made the preview's surface.
        recorder.surfaceCreated(recorder.mSurfaceViewVideoPreview.getHolder());
        liveness.findViewById(R.id.image_view_start_record).performClick();
        for (int second = 0; second < 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Files.write(recorder.videoFile.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        liveness.findViewById(R.id.button_use_video).performClick();
        AppHost.idle();
        shadowOf(ekyc).receiveResult(request.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        comeBack(ekyc);
        return liveness;
    }

    /** Adds a driver's license photographed on both sides and the liveness video, and goes on: the summary shows. */
    static EkycConfirmationFragment toConfirmation(AppHost.Backend backend) throws Exception {
        EkycIdentificationFragment identification = toIdentification(backend);
        EkycActivity ekyc = (EkycActivity) identification.requireActivity();
        allowCamera();
        pickIdType(ekyc, R.id.editTextFirstIdType, "Driver's License");
        type(ekyc, R.id.editTextFirstIdNumber, "N01-23-456789");
        tap(ekyc, R.id.textViewTakePhotoFirstId);
        takePhotos(ekyc);
        tap(ekyc, R.id.textViewRecordLiveness);
        recordVideo(ekyc);
        AppHost.await(() -> AppHost.shown(ekyc, EkycIdentificationFragment.class).livenessFile != null);
        tap(ekyc, R.id.buttonNext);
        AppHost.await(() -> AppHost.shown(ekyc, EkycConfirmationFragment.class) != null);
        return AppHost.shown(ekyc, EkycConfirmationFragment.class);
    }

    static void type(EkycActivity ekyc, int id, String text) {
        ((EditText) ekyc.findViewById(id)).setText(text);
    }

    static void tap(EkycActivity ekyc, int id) {
        ekyc.findViewById(id).performClick();
        AppHost.idle();
    }

    /**
     * The phone has a back and a front camera, with the recording profile of a cheap one, and the
     * user allowed the app the camera.
     */
    static void allowCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        ShadowCamcorderProfile.addProfile(1, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                3, CamcorderProfile.QUALITY_LOW, 2, 192000, 15, 176, 144, 3, 12200, 8000, 1, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }
}
