/*
 * Drives the voucher hub under Robolectric against the stub backend that the AppHost.Backend rule
 * provides. Its stages must run in this order because each one relies on what the previous one
 * left behind. With a maintenance message set, the hub opens on the unavailable screen. Once that
 * is cleared, following the vouchers link twice shows the introduction the first time and the
 * collection the second. Then the help menu item and, for an account with no vouchers, the
 * empty-deals button are checked through the intents they ask to start.
 */
package com.ixmemex.ui.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersCollectionFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersTutorialFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.common.navigation.ActivityNavigator;

/** The hub opens on the maintenance screen, the introduction or the vouchers; its links. */
@RunWith(RobolectricTestRunner.class)
public class VouchersHubTest {

    /**
     * The rule brings the stub backend up for this test; backend.backend is the stub whose
     * vouchers maintenance setting the steps below change.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void opensOnMaintenanceTheIntroductionOnceThenTheVouchersAndOpensItsLinks() throws Exception {
        // Down for maintenance: the backend's message, and Retry leaves the hub.
        backend.backend.setVouchersMaintenance("Vouchers are down for maintenance until 6 AM.");
        VouchersActivity hub = VouchersHost.open(backend);
        // The hub's fragment may not be in place when open returns, so the check polls through
        // AppHost.await instead of asserting at once.
        AppHost.await(() -> VouchersHost.shown(hub) instanceof ServiceUnavailableFragment);
        assertEquals("Vouchers are down for maintenance until 6 AM.",
                ((TextView) hub.findViewById(R.id.text_view_unavailable_description)).getText().toString());
        // Retry on the maintenance screen should finish the hub; idle runs the work the click
        // posted, so isFinishing reflects it.
        hub.findViewById(R.id.button_unavailable_retry).performClick();
        AppHost.idle();
        assertTrue(hub.isFinishing());

        // Up again: the introduction the first time, the vouchers after that.
        backend.backend.setVouchersMaintenance(null);
        // follow opens a new hub as the link would; the maintenance message is now cleared, so
        // this first opening lands on the introduction.
        VouchersActivity first = VouchersHost.follow(VouchersHost.VOUCHERS_LINK);
        AppHost.await(() -> VouchersHost.shown(first) instanceof VouchersTutorialFragment);
        VouchersActivity second = VouchersHost.follow(VouchersHost.VOUCHERS_LINK);
        AppHost.await(() -> VouchersHost.shown(second) instanceof VouchersCollectionFragment);

        // Help in the toolbar, and the deals page of an account with no vouchers.
        shadowOf(second).clickMenuItem(R.id.menu_vouchers_help);
        // nextStarted yields the intent the hub asked to start; help is expected as an ACTION_VIEW
        // of the help URL, not as a screen inside the app.
        Intent help = VouchersHost.nextStarted(second);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(ActivityNavigator.HELP_URL, help.getDataString());

        // Logging in as another account gives a user with no vouchers, whose first page shows the
        // empty-deals group.
        AppHost.logInAs(backend, "09281234567", "Secret123");
        VouchersActivity empty = VouchersHost.follow(VouchersHost.VOUCHERS_LINK);
        AppHost.await(() -> VouchersHost.shown(empty) instanceof VouchersCollectionFragment);
        VouchersCollectionFragment collection = (VouchersCollectionFragment) VouchersHost.shown(empty);
        // The collection creates its pages as child fragments; waiting for all three keeps get(0)
        // from reading a list that is still being filled.
        AppHost.await(() -> collection.getChildFragmentManager().getFragments().size() == 3);
        VouchersPageFragment all = (VouchersPageFragment) collection.getChildFragmentManager().getFragments().get(0);
        // The empty group is read straight from the page's field and may become visible only after
        // its data arrives, hence the wait.
        AppHost.await(() -> all.mConstraintGroupEmptyVoucherDeals.getVisibility() == android.view.View.VISIBLE);
        all.getView().findViewById(R.id.button_empty_vouchers_deals).performClick();
        // The deals button is expected to open the deals page by URL, checked on the started
        // intent's data string.
        Intent deals = VouchersHost.nextStarted(empty);
        assertEquals("https://www.wallet.example/deals/", deals.getDataString());
    }
}
