/*
 * Checks that each way into ShopActivity opens the screen its intent names. The ways covered are a
 * product tap in the Shop tab, the toolbar's search, the navigator's purchase-history call with a
 * status, and the Shop tab's purchase notices. Each check starts from the dashboard and takes the
 * ShopActivity the action started, so each activity is collected right after its own tap and
 * before the next one.
 */
package com.ixmemex.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.shop.view.activity.impl.ShopActivity;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPaymentFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The shop's host opens at the screen its intent asks for: a product's payment (a tap in the Shop
 * tab), the search (the Shop tab's toolbar), or the purchase history at the tab asked for (the Shop
 * tab's notices).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopRouterTest {

    /**
     * Each test gets its own backend, so the second account's purchases are there from the start.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theIntentPicksTheShopsFirstScreen() throws Exception {
        DashboardActivity home = ShopHost.shopTab(backend);

        // Tapping a product opens ShopActivity directly at the payment form, which shows that
        // product's name and price.
        ShopActivity product = ShopHost.tapProduct(home, "Treats", "Donut box");
        assertNotNull(AppHost.shown(product, ShopPaymentFragment.class));
        assertEquals("Donut box", ShopHost.text(product, R.id.text_view_package_name));
        assertEquals("PHP 199.00", ShopHost.text(product, R.id.text_view_package_value));

        // The search opens from the Shop tab's toolbar.
        home.findViewById(R.id.shop_toolbar).findViewById(R.id.nshop_menu_search).performClick();
        AppHost.idle();
        // The toolbar search starts a separate ShopActivity, which opens at the search fragment
        // and not the payment form.
        ShopActivity search = (ShopActivity) AppHost.next(home);
        assertNotNull(AppHost.shown(search, ShopSearchFragment.class));

        // The status string picks the pager's page: pending opens index 1, and the next test shows
        // completed opening index 0.
        ShopActivity history = (ShopActivity) AppHost.open(home, (navigator, from) ->
                navigator.openShopPurchaseHistory(from, "pending"));
        ShopPurchaseHistoryFragment tabs = AppHost.shown(history, ShopPurchaseHistoryFragment.class);
        assertEquals(1, tabs.mViewPagerContainer.getCurrentItem());
        // The history screen sets the action bar title, so the host's toolbar reflects the screen
        // it opened.
        assertEquals("Purchase History", history.getSupportActionBar().getTitle().toString());
    }

    /** Each notice shows while the account has purchases in its state; its tap opens their history. */
    @Test
    public void theNoticesOfPurchasesOpenTheHistoryOfTheirStatus() throws Exception {
        // The second account has both processing and completed purchases, so both notices should
        // show once the Shop tab has loaded them.
        AppHost.logInAs(backend, "09281234567", "Secret123");
        DashboardActivity home = (DashboardActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.shop_fragment);
        AppHost.idle();
        View processing = home.findViewById(R.id.shop_purchase_processing);
        View completed = home.findViewById(R.id.shop_purchase_completed);
        // The notices start hidden and only turn visible after the tab's data arrives, so the test
        // waits for both.
        AppHost.await(() -> processing.getVisibility() == View.VISIBLE && completed.getVisibility() == View.VISIBLE);

        processing.performClick();
        AppHost.idle();
        ShopActivity pending = (ShopActivity) AppHost.next(home);
        // The processing notice puts pending, not processing, in the intent extra named status,
        // and the pager page follows from that value.
        assertEquals("pending", pending.getIntent().getStringExtra("status"));
        assertEquals(1, AppHost.shown(pending, ShopPurchaseHistoryFragment.class).mViewPagerContainer.getCurrentItem());

        completed.performClick();
        AppHost.idle();
        ShopActivity done = (ShopActivity) AppHost.next(home);
        // The completed notice sends the status completed, which opens the history at its first
        // tab.
        assertEquals("completed", done.getIntent().getStringExtra("status"));
        assertEquals(0, AppHost.shown(done, ShopPurchaseHistoryFragment.class).mViewPagerContainer.getCurrentItem());
    }
}
