/*
 * EkycHost.toAddress drives the flow as Maria from the consent step through the personal details
 * to the address form. The test then types into its fields and taps Next. After each tap it checks
 * either the error texts and the step that follows, or the values the presenter's Ekyc holds. Each
 * field is filled through setText, so the errors it checks are the ones the form shows as text
 * changes once Next has been tried.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycAddressFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdentificationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The present address, and the permanent one unless it is the same; the countries come
 * from the backend. Next checks the form, and from then on the fields show their errors as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycAddressTest {

    /**
     * A fresh backend for each test, since JUnit makes a new instance per test.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void thePresentAndPermanentAddressesAreCheckedAndSubmitted() throws Exception {
        EkycAddressFragment address = EkycHost.toAddress(backend);
        EkycActivity ekyc = (EkycActivity) address.requireActivity();
        // The present address country already holds Philippines before anything is typed.
        assertEquals("Philippines", text(ekyc, R.id.edit_text_present_address_country));
        // The permanent section stays hidden until the checkbox is ticked.
        assertEquals(View.GONE, ekyc.findViewById(R.id.view_permanent_address).getVisibility());

        // Another permanent address: its section shows, and Next checks it too.
        ekyc.findViewById(R.id.check_box_compat_permanent_address).performClick();
        assertEquals(View.VISIBLE, ekyc.findViewById(R.id.view_permanent_address).getVisibility());
        EkycHost.type(ekyc, R.id.edit_text_present_address_line_1, "12 Mabini St.");
        EkycHost.type(ekyc, R.id.edit_text_present_address_locality, "Barangay Uno");
        EkycHost.type(ekyc, R.id.edit_text_present_address_city, "Quezon City");
        EkycHost.type(ekyc, R.id.edit_text_present_address_state, "Metro Manila");
        // The zip code 11000 has five digits and is rejected on purpose; it is corrected to 1100
        // further down.
        EkycHost.type(ekyc, R.id.edit_text_present_address_zip_code, "11000");
        EkycHost.tap(ekyc, R.id.next_button);
        assertEquals("Please enter your 4-digit zip code.", error(ekyc, R.id.text_input_layout_present_address_zip_code));
        assertEquals("Please enter your house number and street.", error(ekyc, R.id.text_input_layout_permanent_address_line_1));
        // After the failed Next the flow stays on the address step: the IDs fragment is not shown.
        assertNull(AppHost.shown(ekyc, EkycIdentificationFragment.class));

        // Validation is on now: clearing a field shows its error at once.
        EkycHost.type(ekyc, R.id.edit_text_present_address_city, "");
        assertEquals("Please enter your city or municipality.", error(ekyc, R.id.text_input_layout_present_address_city));

        // Restores the city that was cleared above, so it passes again on the final Next.
        EkycHost.type(ekyc, R.id.edit_text_present_address_city, "Quezon City");
        EkycHost.type(ekyc, R.id.edit_text_present_address_zip_code, "1100");
        EkycHost.type(ekyc, R.id.edit_text_permanent_address_line_1, "3 Rizal Ave.");
        EkycHost.type(ekyc, R.id.edit_text_permanent_address_locality, "Poblacion");
        EkycHost.type(ekyc, R.id.edit_text_permanent_address_city, "Iloilo City");
        EkycHost.type(ekyc, R.id.edit_text_permanent_address_state, "Iloilo");
        EkycHost.type(ekyc, R.id.edit_text_permanent_address_zip_code, "5000");
        // The handler is called directly, so it builds the country dialog that choose then shows
        // and taps.
        address.onPermanentCountryClick();
        EkycHost.choose(address.mPermanentCountryDialog, "Japan");
        EkycHost.tap(ekyc, R.id.next_button);
        // The IDs step is awaited because the move to it happens after the tap returns.
        AppHost.await(() -> AppHost.shown(ekyc, EkycIdentificationFragment.class) != null);
        // Reads the application from the activity's presenter, to check the typed values that
        // reached it, not only what the fields show.
        Ekyc application = ekyc.presenter.getEkyc();
        assertEquals("1100", application.presentZipCode);
        assertEquals("Iloilo City", application.permanentCity);
        assertEquals("Japan", application.permanentCountry);
    }

    private static String text(EkycActivity ekyc, int id) {
        return ((EditText) ekyc.findViewById(id)).getText().toString();
    }

    private static String error(EkycActivity ekyc, int id) {
        CharSequence error = ((TextInputLayout) ekyc.findViewById(id)).getError();
        // A field with no error gives null, so assertNull can test for "no error" directly.
        return error == null ? null : error.toString();
    }
}
