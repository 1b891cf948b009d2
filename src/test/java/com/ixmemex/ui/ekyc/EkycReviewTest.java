/*
 * Files an application to reach the success screen, then opens the upgrade again from that
 * activity. The backend now holds a pending application, so the flow shows the review screen and
 * no consent. The validation code is read before and after Resend to show that a new one was
 * issued.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycReviewApplicationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ui.ekyc.view.screen.consent.ConsentScreenFragment;

/**
 * With an application under review the flow opens on it, as the backend holds it, with
 * the validation code for the video call; Resend makes a new code.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycReviewTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aPendingApplicationIsReviewedAndItsCodeResent() throws Exception {
        // toConfirmation fills every earlier step, and Next on the summary files the application.
        EkycActivity filed = (EkycActivity) EkycHost.toConfirmation(backend).requireActivity();
        EkycHost.tap(filed, R.id.b_ekyc_confirmation_next);
        AppHost.await(() -> AppHost.shown(filed, EkycSuccessFragment.class) != null);

        // The second activity is started from the first through the app's navigator, the way the
        // upgrade link opens it.
        EkycActivity ekyc = (EkycActivity) AppHost.open(filed, (navigator, from) -> navigator.navigateToUpgrade(from, true));
        // The code line fills in after the backend answers, so the wait requires its prefix and
        // not just the fragment.
        AppHost.await(() -> AppHost.shown(ekyc, EkycReviewApplicationFragment.class) != null
                && text(ekyc, R.id.text_view_validation_code).startsWith("Your validation code: "));
        assertNull(AppHost.shown(ekyc, ConsentScreenFragment.class));
        assertEquals("Maria Santos", text(ekyc, R.id.text_view_name));
        assertEquals("Driver's License", text(ekyc, R.id.text_view_id_type_first_id));
        // The code is kept so it can be compared after Resend.
        String code = text(ekyc, R.id.text_view_validation_code);

        EkycHost.tap(ekyc, R.id.text_view_resend_validation_code);
        // The tagged success dialog marks the resend as finished before the text is compared.
        AppHost.await(() -> AppHost.shownDialog(ekyc, "success_dialog") != null);
        assertNotEquals(code, text(ekyc, R.id.text_view_validation_code));
    }

    private static String text(EkycActivity ekyc, int id) {
        return ((TextView) ekyc.findViewById(id)).getText().toString();
    }
}
