/*
 * Test helper that reaches shop screens the way a user does. shopTab logs in and selects the Shop
 * tab. tapProduct moves the tab's pager to a category, waits until that category's resumed page
 * lists the product, taps its row and returns the ShopActivity it started. row and the two text
 * methods read laid-out list rows and text views.
 */
package com.ixmemex.ui.shop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopPageFragment;
import com.ixmemex.ui.shop.view.activity.impl.ShopActivity;

import java.util.List;

/** Reaches the shop as a user does: log in, the home screen's Shop tab, a category, a product. */
final class ShopHost {

    /**
     * Only static helpers, so no instances.
     */
    private ShopHost() {
    }

    /** Logs the seeded user in and opens the Shop tab. */
    static DashboardActivity shopTab(AppHost.Backend backend) throws Exception {
        // AppHost.logIn returns the activity shown after login, cast here to the dashboard.
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.shop_fragment);
        AppHost.idle();
        return home;
    }

    /** Taps {@code product} on the {@code category} page of the Shop tab; returns the shop it opened. */
    static ShopActivity tapProduct(DashboardActivity home, String category, String product) throws Exception {
        // The shop tab is found as the primary navigation fragment of the container's child
        // manager.
        ShopFragment shop = (ShopFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        ((ViewPager) home.findViewById(R.id.shop_view_pager)).setCurrentItem(List.of("Load", "Treats", "Others").indexOf(category));
        // Lets the page change settle before its fragments are searched.
        AppHost.idle();
        // A one-element array, because the lambda cannot assign to a local variable.
        ShopPageFragment[] page = new ShopPageFragment[1];
        AppHost.await(() -> {
            for (Fragment fragment : shop.getChildFragmentManager().getFragments()) {
                // Pages are matched by their category argument and by being resumed, so a page the
                // pager keeps alive but is not showing is skipped.
                if (fragment instanceof ShopPageFragment && fragment.isResumed()
                        && category.equals(fragment.requireArguments().getString("category"))) {
                    page[0] = (ShopPageFragment) fragment;
                }
            }
            // Waits for the product row too, since the list can fill after the page appears.
            return page[0] != null && row(page[0].mRecyclerView, product) != null;
        });
        row(page[0].mRecyclerView, product).findViewById(R.id.view_shop_item).performClick();
        AppHost.idle();
        // Returns the activity the tap started, as ShopActivity.
        return (ShopActivity) AppHost.next(home);
    }

    /** The row of a product list that names {@code product}, or null. */
    static View row(RecyclerView list, String product) {
        // Only laid-out children are checked, so a product scrolled out of view gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text_view_product_name);
            // contentEquals compares with the CharSequence directly, so rows without the name view
            // are skipped rather than failing.
            if (name != null && product.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Casts whatever view has the id to TextView, so the id must name a text view on the current
     * screen.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
