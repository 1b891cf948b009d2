/*
 * Opens the upgrade flow for the first time, ticks the consent box and accepts, then opens the
 * flow again from the first activity. The second activity must show the benefits directly, which
 * proves the accepted consent was remembered.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycBenefitsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ui.ekyc.view.screen.consent.ConsentScreenFragment;

/** The flow opens on the data privacy consent, which is asked once, then on the benefits. */
@RunWith(RobolectricTestRunner.class)
public class EkycStartTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theConsentComesFirstAndOnlyOnce() throws Exception {
        EkycActivity ekyc = EkycHost.open(backend);
        AppHost.await(() -> AppHost.shown(ekyc, ConsentScreenFragment.class) != null);
        // The screen text is checked as well as the fragment, so the consent's title is actually
        // on show.
        assertTrue(AppHost.screen(ekyc).contains("Data privacy consent"));

        // Agree stays off until the box is ticked.
        assertFalse(ekyc.findViewById(R.id.button_ekyc_consent_accept).isEnabled());
        // The accept click comes only after the tick; the test never clicks Agree while it is off.
        ekyc.findViewById(R.id.check_box_ekyc_consent).performClick();
        ekyc.findViewById(R.id.button_ekyc_consent_accept).performClick();
        // The switch to the benefits happens on a later pass of the main looper, hence the wait.
        AppHost.await(() -> AppHost.shown(ekyc, EkycBenefitsFragment.class) != null);
        assertNull(AppHost.shown(ekyc, ConsentScreenFragment.class));

        // Opened again, the flow skips the consent given.
        EkycActivity again = (EkycActivity) AppHost.open(ekyc, (navigator, from) -> navigator.navigateToUpgrade(from, true));
        AppHost.await(() -> AppHost.shown(again, EkycBenefitsFragment.class) != null);
        assertNull(AppHost.shown(again, ConsentScreenFragment.class));
        // The benefits screen has its Next button, so it came up in full rather than empty.
        assertNotNull(again.findViewById(R.id.button_ekyc_benefits_next));
    }
}
