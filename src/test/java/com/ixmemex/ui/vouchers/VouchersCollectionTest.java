/*
 * Opens the vouchers with notifications turned off and checks the collection screen end to end:
 * three tabs, a one-time prompt to enable notifications, the All tab's paging, the Available and
 * Used lists, and copying a claimed promo code. A second visit through the vouchers link then
 * checks the prompt is not shown again.
 */
package com.ixmemex.ui.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersCollectionFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.VoucherItem;
import app.core.storage.prefs.AppPreferences;

/**
 * The tabs list the backend's vouchers a page at a time; a claimed promo voucher's code is
 * copied; with notifications off the screen asks once to turn them on.
 */
@RunWith(RobolectricTestRunner.class)
public class VouchersCollectionTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Each voucher becomes campaign/status, so one string checks both name and state, in the
     * adapter's order.
     */
    private static List<String> campaigns(VouchersPageFragment page) {
        List<String> names = new ArrayList<>();
        for (VoucherItem item : page.adapter.items) {
            names.add(item.voucher.campaignName() + "/" + item.voucher.status());
        }
        return names;
    }

    @Test
    public void tabsPageTheBackendsVouchersCopyAPromoCodeAndAskForNotificationsOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are disabled before the vouchers open so the prompt below appears on this
        // first visit.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        VouchersActivity hub = VouchersHost.openCollection(backend);

        TabLayout tabs = ((VouchersCollectionFragment) VouchersHost.shown(hub)).mTabLayoutTypes;
        assertEquals(3, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Available", tabs.getTabAt(1).getText().toString());
        assertEquals("Used", tabs.getTabAt(2).getText().toString());

        // Notifications are off: asked once, and "Not now" closes the ask.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.prompt_notification_button_skip).performClick();
        assertFalse(prompt.isShowing());
        // Skipping also clears the preference that says the voucher prompt should show.
        assertFalse(new AppPreferences(app).shouldShowVoucherPromptNotification());

        // All: ten on the first page, the other two once the list reaches its end.
        VouchersPageFragment all = VouchersHost.tab(hub, 0);
        // The first page holds ten items; requesting row 9 scrolls to the last loaded one, which
        // makes the list load the remaining two.
        assertEquals(10, all.adapter.items.size());
        VouchersHost.row(all, 9);
        AppHost.await(() -> all.adapter.items.size() == 12);
        // The twelfth item is the expired Book Fair voucher, so expired vouchers are listed under
        // All.
        assertEquals("Book Fair/expired", campaigns(all).get(11));

        VouchersPageFragment available = VouchersHost.tab(hub, 1);
        assertEquals(7, available.adapter.items.size());
        assertEquals("Summer Cashback/available", campaigns(available).get(0));

        VouchersPageFragment used = VouchersHost.tab(hub, 2);
        // Used holds just the two claimed vouchers, in this order.
        assertEquals(List.of("Birthday Gift/claimed", "Food Delivery/claimed"), campaigns(used));
        View promo = VouchersHost.row(used, 1);
        // Row 1 is the promo one: its claimed code view is shown and its copy button puts the code
        // on the clipboard.
        assertEquals(View.VISIBLE, promo.findViewById(R.id.text_view_claimed_promo_code).getVisibility());
        promo.findViewById(R.id.text_view_claimed_copy_promo_code).performClick();
        AppHost.idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FEAST100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", VouchersHost.snackbar(hub));

        // Asked once only: a later visit does not ask again.
        ShadowDialog.reset();
        // follow skips the login in VouchersHost.open, relying on the session from the first
        // visit.
        VouchersActivity again = VouchersHost.follow(VouchersHost.VOUCHERS_LINK);
        VouchersHost.tab(again, 0);
        // tab waits for the vouchers to load first, so the check runs after the point where the
        // prompt was shown on the first visit.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
