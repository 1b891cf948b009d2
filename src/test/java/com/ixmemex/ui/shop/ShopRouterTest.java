package com.ixmemex.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import org.robolectric.annotation.Config;

import app.core.common.navigation.ActivityNavigator;

/**
 * The shop's host opens at the screen its intent asks for: a product's payment (a tap in the Shop
 * tab), the search, or the purchase history at the tab asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopRouterTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theIntentPicksTheShopsFirstScreen() throws Exception {
        DashboardActivity home = ShopHost.shopTab(backend);

        ShopActivity product = ShopHost.tapProduct(home, "Treats", "Donut box");
        assertNotNull(AppHost.shown(product, ShopPaymentFragment.class));
        assertEquals("Donut box", ShopHost.text(product, R.id.text_view_package_name));
        assertEquals("PHP 199.00", ShopHost.text(product, R.id.text_view_package_value));

        ShopActivity search = (ShopActivity) AppHost.open(home, ActivityNavigator::openShopSearch);
        assertNotNull(AppHost.shown(search, ShopSearchFragment.class));

        ShopActivity history = (ShopActivity) AppHost.open(home, (navigator, from) ->
                navigator.openShopPurchaseHistory(from, "pending"));
        ShopPurchaseHistoryFragment tabs = AppHost.shown(history, ShopPurchaseHistoryFragment.class);
        assertEquals(1, tabs.mViewPagerContainer.getCurrentItem());
        assertEquals("Purchase History", history.getSupportActionBar().getTitle().toString());
    }
}
