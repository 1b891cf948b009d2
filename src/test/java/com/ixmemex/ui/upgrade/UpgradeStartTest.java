/*
 * Checks that a profile not on the "v2" flow lands on the benefits screen, and that its Next opens
 * the personal details form.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusPersonalFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A profile not on the "v2" flow opens Upgrade Plus on its benefits; Next asks for the personal details. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeStartTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theBenefitsLeadToThePersonalDetails() throws Exception {
        UpgradePlusActivity upgrade = UpgradeHost.open(backend);
        // Joins all the visible text with "|" and looks for the benefits heading in it.
        assertTrue(String.join("|", AppHost.screen(upgrade)).contains("Upgrade Plus: higher limits"));

        UpgradeHost.tap(upgrade, R.id.button_next_benefits);
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusPersonalFragment.class) != null);
        // The first-name field exists once the personal step shows.
        assertNotNull(upgrade.findViewById(R.id.edit_text_first_name));
    }
}
