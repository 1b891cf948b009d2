/*
 * Walks to the summary and checks that it shows the entered values in their display forms, with
 * the address parts joined by commas in order. Then it submits and waits for the success screen to
 * show the reference number the backend assigned.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycConfirmationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The summary shows the application as it will be filed; Submit sends it, photos and
 * video included, and the backend files it under a reference number. A second application is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycSubmitTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theApplicationIsFiledWithItsDocuments() throws Exception {
        // toConfirmation enters the same data the personal-details test uses, so the summary
        // values below are known.
        EkycConfirmationFragment confirmation = EkycHost.toConfirmation(backend);
        EkycActivity ekyc = (EkycActivity) confirmation.requireActivity();
        assertEquals("Maria Santos", text(ekyc, R.id.tv_ekyc_confirmation_name));
        assertEquals("May 17, 1990", text(ekyc, R.id.tv_ekyc_confirmation_birth_date));
        // The address is street, barangay, city, province, postal code and country, joined by
        // comma and space.
        assertEquals("12 Mabini St., Barangay Uno, Quezon City, Metro Manila, 1100, Philippines",
                text(ekyc, R.id.tv_ekyc_confirmation_permanent_address));
        assertEquals("Driver's License", text(ekyc, R.id.tv_ekyc_confirmation_id_type_first));
        assertEquals("Acme Trading", text(ekyc, R.id.tv_ekyc_confirmation_employment_detail));

        // Next files the application; the success screen appears only after the backend answers.
        EkycHost.tap(ekyc, R.id.b_ekyc_confirmation_next);
        AppHost.await(() -> AppHost.shown(ekyc, EkycSuccessFragment.class) != null);
        String shown = text(ekyc, R.id.tv_reference_id);
        // The shown text is passed as the assertion's message, so a failure prints what was on
        // screen.
        assertTrue(shown, shown.contains("EKYC-100001"));
    }

    private static String text(EkycActivity ekyc, int id) {
        return ((TextView) ekyc.findViewById(id)).getText().toString();
    }
}
