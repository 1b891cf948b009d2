/*
 * Drives the personal-details step of the upgrade flow in Robolectric against the backend rule.
 * The first test reaches the form through EkycHost, fills it field by field, and reads each error
 * off its TextInputLayout. The second test sets a maintenance message before the choice lists load
 * and then retries. Each test gets its own backend, because JUnit builds a new instance of the
 * class for every test method.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycAddressFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycPersonalFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycReminderFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal details start from the account's name and the backend's choice lists; Next
 * names what is missing, and "Others" and a salary ask for more.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycPersonalTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theFormChecksWhatIsMissingAndGoesOnToTheAddress() throws Exception {
        EkycPersonalFragment personal = EkycHost.toPersonal(backend);
        EkycActivity ekyc = (EkycActivity) personal.requireActivity();
        // The names are already filled from the signed-in account, and the nationality from the
        // loaded list, before anything is typed.
        assertEquals("Maria", text(ekyc, R.id.edit_text_first_name));
        assertEquals("Santos", text(ekyc, R.id.edit_text_last_name));
        assertEquals("Filipino", text(ekyc, R.id.edit_text_nationality));
        // The employer field stays hidden until Salary is picked.
        assertEquals(View.GONE, ekyc.findViewById(R.id.text_input_layout_employment_detail).getVisibility());

        // Next on the empty form is stopped on the device: each missing required field gets its
        // own message, and the address step is not shown.
        EkycHost.tap(ekyc, R.id.button_ekyc_personal_next);
        assertEquals("Please enter your date of birth.", error(ekyc, R.id.text_input_layout_birth_date));
        assertEquals("Please enter your source of income.", error(ekyc, R.id.text_input_layout_income_source));
        // AppHost.shown gives null when the fragment is not on screen, which is how the blocked
        // navigation is proved.
        assertNull(AppHost.shown(ekyc, EkycAddressFragment.class));

        // A salary comes with the employer; "Others" asks what work it is.
        EkycHost.pickDate(personal.datePickerDialog, 1990, 5, 17);
        // The picker's month 5 shows here as May and is stored below as month 05, so the month
        // passed to pickDate counts from one for this form.
        assertEquals("May 17, 1990", text(ekyc, R.id.edit_text_date_of_birth));
        ((EditText) ekyc.findViewById(R.id.edit_text_place_of_birth_city)).setText("Quezon City");
        EkycHost.choose(personal.incomeSourceDialog, "Salary");
        assertEquals(View.VISIBLE, ekyc.findViewById(R.id.text_input_layout_employment_detail).getVisibility());
        EkycHost.choose(personal.natureOfWorkDialog, "Others");
        assertEquals(View.VISIBLE, ekyc.findViewById(R.id.text_input_layout_work_nature_other).getVisibility());
        // This Next still fails because the employer, required once Salary is chosen, is empty;
        // only that message is checked.
        EkycHost.tap(ekyc, R.id.button_ekyc_personal_next);
        assertEquals("Please enter your employer or business name.", error(ekyc, R.id.text_input_layout_employment_detail));

        ((EditText) ekyc.findViewById(R.id.edit_text_employment_detail)).setText("Acme Trading");
        ((EditText) ekyc.findViewById(R.id.edit_text_other_work_nature)).setText("Baker");
        EkycHost.tap(ekyc, R.id.button_ekyc_personal_next);
        // The address step appears only after the whole form passes, and the switch needs the main
        // looper to run, hence the wait.
        AppHost.await(() -> AppHost.shown(ekyc, EkycAddressFragment.class) != null);
        // The presenter keeps the free-text work nature and the birth date in year-month-day form,
        // not in the displayed form.
        assertEquals("Baker", ekyc.presenter.getEkyc().otherWorkNature);
        assertEquals("1990-05-17", ekyc.presenter.getEkyc().birthDate);
    }

    /** The choice lists did not load: the error says why, and Retry loads them once the backend is back. */
    @Test
    public void choiceListsThatDidNotLoadAreAskedForAgain() throws Exception {
        EkycActivity ekyc = EkycHost.toBenefits(backend);
        EkycHost.tap(ekyc, R.id.button_ekyc_benefits_next);
        AppHost.await(() -> AppHost.shown(ekyc, EkycReminderFragment.class) != null);
        // Maintenance is switched on only after the reminder shows, so the earlier steps load
        // normally and only the choice-list request made by Next fails.
        backend.backend.setMaintenance("Back in an hour.");
        EkycHost.tap(ekyc, R.id.button_ekyc_reminder_next);
        // The helper is given the text the error must show; the nationality check below proves the
        // retry loaded the lists.
        AppHost.retryWhenBack(backend, ekyc, "Back in an hour.");
        // The nationality dialog exists only once the lists have arrived, so its being non-null
        // marks the finished load.
        AppHost.await(() -> AppHost.shown(ekyc, EkycPersonalFragment.class).nationalityDialog != null);
        assertEquals("Filipino", text(ekyc, R.id.edit_text_nationality));
    }

    /**
     * Reads an EditText's current text; the id must name an EditText, or the cast throws.
     */
    private static String text(EkycActivity ekyc, int id) {
        return ((EditText) ekyc.findViewById(id)).getText().toString();
    }

    /**
     * Gives null when the layout has no error set, so a missing message can be checked with
     * assertNull.
     */
    private static String error(EkycActivity ekyc, int id) {
        CharSequence error = ((TextInputLayout) ekyc.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
