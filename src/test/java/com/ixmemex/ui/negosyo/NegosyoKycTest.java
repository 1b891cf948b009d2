/*
 * Drives the customer registration screen that padala opens for a sender the backend does not
 * know: personal details, address, identification with two photos, then a summary. Each test
 * starts from padala's Register and builds the KYC screen itself through a Robolectric controller
 * kept in a field. Each then waits for the screen's choice lists to load before filling them. For
 * photos, a registered camera activity answers: the test stops the screen, writes the image file
 * the screen points at, returns OK and resumes it. The other tests check each step's validation
 * order, the ID viewer on the summary, and retrying lists that failed under maintenance.
 */
package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.negosyo.view.activity.impl.NegosyoKycActivity;
import com.ixmemex.ui.negosyo.view.activity.impl.PadalaActivity;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycAddressFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycIdentificationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycPersonalFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaRecipientDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.util.List;

import stubs.device.CameraFeed;

/** The customer KYC, opened from padala for a sender who is not registered; and the ID viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class NegosyoKycTest {

    /**
     * This is the sender verified with the last name Garcia; fillPersonal checks that this last
     * name is already on the form.
     */
    private static final String SENDER = "09170000001";

    /** The KYC screen's lifecycle, which the camera app covers while it takes a photo. */
    private ActivityController<NegosyoKycActivity> screen;

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void registeredSenderGoesOnToTheRecipient() throws Exception {
        PadalaActivity padala = PadalaHost.openPadala(backend);
        NegosyoKycActivity kyc = openKyc(padala);
        fillPersonal(kyc);
        next(kyc, R.id.button_next, NegosyoKycAddressFragment.class);
        fillAddress(kyc);
        next(kyc, R.id.button_next, NegosyoKycIdentificationFragment.class);
        fillIdentification(kyc);
        next(kyc, R.id.buttonNext, NegosyoKycConfirmationFragment.class);
        List<String> summary = AppHost.screen(kyc);
        assertTrue(summary.toString(), summary.contains("Maria Garcia"));
        assertTrue(summary.toString(), summary.contains("12 Rizal St, Quezon City, 1100, Philippines"));

        kyc.findViewById(R.id.text_view_button_next).performClick();
        AppHost.await(() -> AppHost.shownDialog(kyc, "negosyo_kyc_success_dialog") != null);
        assertEquals("Maria Garcia is now registered.", AppHost.dialogMessage(kyc, "negosyo_kyc_success_dialog"));
        ((AlertDialog) AppHost.shownDialog(kyc, "negosyo_kyc_success_dialog").getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(kyc.isFinishing());
        // The result code and intent are handed to padala by hand below, since Robolectric does
        // not deliver them.
        assertEquals(4, shadowOf(kyc).getResultCode());

        // The registration comes back to padala, which goes on to the recipient.
        shadowOf(padala).receiveResult(shadowOf(padala).getNextStartedActivityForResult().intent,
                shadowOf(kyc).getResultCode(), shadowOf(kyc).getResultIntent());
        // The recipient fields belong to this fragment, so they are typed only once it is shown.
        AppHost.await(() -> AppHost.shown(padala, PadalaRecipientDetailFragment.class) != null);
        // The padala goes on from the registered customer: the backend quotes it for the customer's new id.
        type(padala, R.id.fragment_padala_recipient_detail_editText_customer_mobile_number, "09281234567");
        type(padala, R.id.fragment_padala_recipient_detail_editText_customer_last_name, "Santos");
        type(padala, R.id.fragment_padala_recipient_detail_editText_customer_first_name, "Jose");
        type(padala, R.id.fragment_padala_recipient_detail_editText_amount, "500");
        type(padala, R.id.fragment_padala_recipient_detail_editText_receiving_agent_account_number, "1234567890123456");
        padala.findViewById(R.id.fragment_padala_recipient_detail_button_next).performClick();
        AppHost.await(() -> AppHost.shown(padala, PadalaConfirmationFragment.class) != null);
    }

    @Test
    public void governmentIdViewerShowsTheIdTaken() throws Exception {
        NegosyoKycActivity kyc = openKyc(PadalaHost.openPadala(backend));
        fillPersonal(kyc);
        next(kyc, R.id.button_next, NegosyoKycAddressFragment.class);
        fillAddress(kyc);
        next(kyc, R.id.button_next, NegosyoKycIdentificationFragment.class);
        fillIdentification(kyc);
        next(kyc, R.id.buttonNext, NegosyoKycConfirmationFragment.class);

        // The ID image on the summary opens a viewer that shows the number and the photo taken in
        // fillIdentification. Its close button must remove the dialog.
        kyc.findViewById(R.id.image_view_gov_id).performClick();
        AppHost.await(() -> AppHost.shownDialog(kyc, "government_id_details_dialog") != null);
        android.app.Dialog viewer = AppHost.shownDialog(kyc, "government_id_details_dialog").getDialog();
        assertEquals("P1234567A", ((TextView) viewer.findViewById(
                R.id.textview_account_validation_government_id_detail_government_id_name)).getText().toString());
        assertNotNull(((ImageView) viewer.findViewById(
                R.id.imageview_account_validation_government_id_detail_government_id_image_view)).getDrawable());
        viewer.findViewById(R.id.imagebutton_account_validation_government_id_detail_close).performClick();
        AppHost.idle();
        assertNull(AppHost.shownDialog(kyc, "government_id_details_dialog"));
    }

    /** Each step names what is missing and stays until it is filled. */
    @Test
    public void stepsCheckTheirFields() throws Exception {
        // Each tap on next reports only the first missing field. So the fields are filled one at a
        // time, in the order the checks run, and assertError clears each dialog before the next
        // tap.
        NegosyoKycActivity kyc = openKyc(PadalaHost.openPadala(backend));
        // Personal: the first name, then the place of birth, then the source of income and the work.
        kyc.findViewById(R.id.button_next).performClick();
        assertError(kyc, "Please enter the customer's first name.");
        type(kyc, R.id.edit_text_first_name, "Maria");
        kyc.findViewById(R.id.button_next).performClick();
        assertError(kyc, "Please enter the customer's city of birth.");
        type(kyc, R.id.edit_text_place_of_birth_city, "Manila");
        kyc.findViewById(R.id.button_next).performClick();
        assertError(kyc, "Please choose the customer's source of income.");
        NegosyoKycPersonalFragment personal = AppHost.shown(kyc, NegosyoKycPersonalFragment.class);
        // Position 0 is the salary case, which asks for an employer. fillPersonal picks position 2
        // and types no employer.
        choose(personal.incomeSourceDialog, 0);
        // A salary needs the employer.
        kyc.findViewById(R.id.button_next).performClick();
        assertError(kyc, "Please enter the customer's employer or business.");
        type(kyc, R.id.edit_text_employment_detail, "Acme");
        kyc.findViewById(R.id.button_next).performClick();
        assertError(kyc, "Please choose the customer's nature of work.");
        choose(personal.natureOfWorkDialog, 1);
        next(kyc, R.id.button_next, NegosyoKycAddressFragment.class);

        // Address: line 1, city and zip code, then a four-digit zip code.
        kyc.findViewById(R.id.button_next).performClick();
        assertError(kyc, "Please enter address line 1, the city and the zip code.");
        fillAddress(kyc);
        // The five-digit 11000 passes the empty check but fails the zip check; 1100 then lets the
        // step go on.
        type(kyc, R.id.et_present_address_zip_code, "11000");
        kyc.findViewById(R.id.button_next).performClick();
        assertError(kyc, "Please check the address and try again.");
        type(kyc, R.id.et_present_address_zip_code, "1100");
        next(kyc, R.id.button_next, NegosyoKycIdentificationFragment.class);

        // Identification: the type, the number, then both photos.
        kyc.findViewById(R.id.buttonNext).performClick();
        assertError(kyc, "Please choose the type of the customer's ID.");
        choose(AppHost.shown(kyc, NegosyoKycIdentificationFragment.class).idTypeDialog, 0);
        kyc.findViewById(R.id.buttonNext).performClick();
        assertError(kyc, "Please enter the ID number.");
        type(kyc, R.id.editTextGovernmentIdNumber, "P1234567A");
        kyc.findViewById(R.id.buttonNext).performClick();
        assertError(kyc, "Please take a photo of the customer's ID.");
        // Only the ID photo is taken, so the last check reports the customer photo as missing.
        takePhoto(kyc, R.id.constraintLayoutTakeIDPictureFirst);
        kyc.findViewById(R.id.buttonNext).performClick();
        assertError(kyc, "Please take a photo of the customer.");
    }

    /** The choice lists did not load: the error says why, and Retry loads them once the backend is back. */
    @Test
    public void choiceListsThatDidNotLoadAreAskedForAgain() throws Exception {
        // The maintenance message is set before the KYC screen is built, so its choice lists fail
        // to load with that message.
        NegosyoKycActivity kyc = startKyc(PadalaHost.openPadala(backend), "Back in an hour.");
        AppHost.retryWhenBack(backend, kyc, "Back in an hour.");
        // The nature-of-work dialog existing is the same sign openKyc waits on that the lists have
        // loaded.
        AppHost.await(() -> AppHost.shown(kyc, NegosyoKycPersonalFragment.class).natureOfWorkDialog != null);
    }

    /** The not-registered sender's Register: the KYC screen padala asks for, started while the backend has {@code maintenance}. */
    private NegosyoKycActivity startKyc(PadalaActivity padala, String maintenance) throws Exception {
        // Checking the sender with this phone and last name brings the not-registered dialog,
        // whose OK gives the KYC intent.
        AlertDialog notRegistered = PadalaHost.verifySender(padala, SENDER, "Garcia", "customer_not_registered_dialog");
        Intent intent = PadalaHost.tap(padala, notRegistered, DialogInterface.BUTTON_POSITIVE);
        // Set after padala's own calls and before the KYC screen exists, so only the KYC screen's
        // loads meet it. openKyc passes null and then sees the lists load.
        backend.backend.setMaintenance(maintenance);
        // setup takes the screen through to resumed. The controller is kept so that takePhoto can
        // stop and restart the screen around the camera.
        screen = Robolectric.buildActivity(NegosyoKycActivity.class, intent).setup();
        return screen.get();
    }

    /** The KYC screen, its choice lists loaded. */
    private NegosyoKycActivity openKyc(PadalaActivity padala) throws Exception {
        NegosyoKycActivity kyc = startKyc(padala, null);
        // The personal fragment alone is not enough: its choice dialogs exist only after the lists
        // load, and fillPersonal uses them.
        AppHost.await(() -> AppHost.shown(kyc, NegosyoKycPersonalFragment.class) != null
                && AppHost.shown(kyc, NegosyoKycPersonalFragment.class).natureOfWorkDialog != null);
        return kyc;
    }

    private static void fillPersonal(NegosyoKycActivity kyc) throws Exception {
        NegosyoKycPersonalFragment personal = AppHost.shown(kyc, NegosyoKycPersonalFragment.class);
        assertEquals("Garcia", ((EditText) kyc.findViewById(R.id.edit_text_last_name)).getText().toString());
        type(kyc, R.id.edit_text_first_name, "Maria");
        // The date field opens the picker stored in personal.datePickerDialog, which is then set
        // and confirmed.
        kyc.findViewById(R.id.edit_text_date_of_birth).performClick();
        DatePickerDialog date = personal.datePickerDialog;
        // DatePicker months count from zero, so 4 is May and the date is 15 May 1990.
        date.updateDate(1990, 4, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(kyc, R.id.edit_text_place_of_birth_city, "Manila");
        choose(personal.incomeSourceDialog, 2);
        choose(personal.natureOfWorkDialog, 1);
    }

    private static void fillAddress(NegosyoKycActivity kyc) throws Exception {
        NegosyoKycAddressFragment address = AppHost.shown(kyc, NegosyoKycAddressFragment.class);
        // Waits for the country dialog to exist before typing; the country itself is never chosen
        // here.
        AppHost.await(() -> address.presentCountryDialog != null);
        type(kyc, R.id.et_present_address_line_1, "12 Rizal St");
        type(kyc, R.id.et_present_address_city, "Quezon City");
        type(kyc, R.id.et_present_address_zip_code, "1100");
    }

    /**
     * Chooses the first ID type, types the number, then takes the ID photo and then the customer
     * photo. This is the order in which stepsCheckTheirFields shows the step checks them.
     */
    private void fillIdentification(NegosyoKycActivity kyc) throws Exception {
        choose(AppHost.shown(kyc, NegosyoKycIdentificationFragment.class).idTypeDialog, 0);
        type(kyc, R.id.editTextGovernmentIdNumber, "P1234567A");
        takePhoto(kyc, R.id.constraintLayoutTakeIDPictureFirst);
        takePhoto(kyc, R.id.imageViewTakeCustomerPhotoFirst);
    }

    /**
     * Taps a photo: the device's camera app (a stand-in here) writes what the camera sees where the
     * screen asked and answers OK; the screen then shows the photo.
     */
    private void takePhoto(NegosyoKycActivity kyc, int photoButton) throws Exception {
        // Grants the camera permission and registers an activity that answers ACTION_IMAGE_CAPTURE
        // in the default category, so the capture intent has somewhere to resolve.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(kyc.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(kyc.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        kyc.findViewById(photoButton).performClick();
        AppHost.idle();
        // The camera app covers the screen, so the screen is paused and stopped before the result
        // comes, as on a device.
        screen.pause().stop();
        Intent capture = shadowOf(kyc).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // EXTRA_OUTPUT must be set, since the photo reaches the screen only through that address.
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The file behind the screen's output address (content resolvers' streams cannot close on this JVM).
        Files.write(kyc.photoFile.toPath(), CameraFeed.develop(null));
        // There is no data intent: with EXTRA_OUTPUT, the photo is in the file written above.
        shadowOf(kyc).receiveResult(capture, Activity.RESULT_OK, null);
        // Restarted and resumed after the result, matching Android's order of delivering a result
        // before resume.
        screen.restart().resume();
        AppHost.idle();
    }

    private static void next(NegosyoKycActivity kyc, int button, Class<? extends Fragment> step) throws Exception {
        kyc.findViewById(button).performClick();
        // Waits for the step to be resumed, not only added, so its views and listeners are in
        // place before the next fields are typed.
        AppHost.await(() -> AppHost.shown(kyc, step) != null && AppHost.shown(kyc, step).isResumed());
    }

    private static void choose(AlertDialog dialog, int position) {
        dialog.show();
        // Clicks the list row as a user would, with no row view and the position as its id, then
        // idles so the choice is applied.
        dialog.getListView().performItemClick(null, position, position);
        AppHost.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles first so the error dialog the tap posted is shown. Dismissing it and idling again
     * leaves the form clear for the next tap.
     */
    private static void assertError(NegosyoKycActivity kyc, String message) {
        AppHost.idle();
        assertEquals(message, AppHost.shownError(kyc));
        AppHost.shownDialog(kyc, "error_dialog").dismiss();
        AppHost.idle();
    }
}
