/*
 * Opens the shop tab from the bottom navigation and checks its ViewPager pages, each a
 * ShopPageFragment found by its category argument. Rows come from the page's RecyclerView: a
 * heading row by text_view_header, a product row by text_view_product_name. The test goes in
 * order: the empty Load page, then paging to Treats to check prices, discount and stock, a refresh
 * triggered through the swipe layout's listener, and finally a tap that starts the product screen
 * with the Product as a parcelable extra.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopPageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop tab: a page per category lists its products as the backend has them (or says it has
 * none); pulling a page down asks again; a tap opens the product in the shop's product screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopTabTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Matches an added page by its category argument; requireArguments throws if a page has no
     * arguments. The last match in the list wins, and the AssertionError names a missing category.
     */
    private static ShopPageFragment page(ShopFragment shop, String category) {
        ShopPageFragment found = null;
        for (Fragment fragment : shop.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ShopPageFragment && fragment.isAdded()
                    && category.equals(fragment.requireArguments().getString("category"))) {
                found = (ShopPageFragment) fragment;
            }
        }
        if (found == null) {
            throw new AssertionError("no shop page " + category);
        }
        return found;
    }

    /** The texts each row of a page shows. */
    private static List<String> rows(ShopPageFragment page) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = page.mRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row with text_view_header is the category heading; any other row must have
            // text_view_product_name, or the cast and getText fail with NullPointerException.
            TextView header = row.findViewById(R.id.text_view_header);
            rows.add(header != null ? header.getText().toString()
                    : ((TextView) row.findViewById(R.id.text_view_product_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Returns the whole row rather than one view, so callers can read its price, previous price
     * and stock views; headings are skipped by the null check.
     */
    private static View product(ShopPageFragment page, String name) {
        RecyclerView list = page.mRecyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text_view_product_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no product " + name);
    }

    @Test
    public void theShopListsEachCategorysProductsRefreshesAndOpensOne() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.shop_fragment);
        AppHost.idle();
        ShopFragment shop = (ShopFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();

        // Load has no products: the page says so.
        ShopPageFragment load = page(shop, "Load");
        // Only once the refresh indicator has stopped is an item count of 0 a finished empty
        // result rather than a load still running.
        AppHost.await(() -> !load.mSwipeRefreshLayout.isRefreshing());
        assertEquals(0, load.adapter.getItemCount());
        assertEquals(View.VISIBLE, load.getView().findViewById(R.id.text_view_shop_page_empty).getVisibility());

        // Treats: the heading, then each product with its price; a discount shows the old price
        // struck through, a product out of stock says so.
        ((ViewPager) home.findViewById(R.id.shop_view_pager)).setCurrentItem(1);
        AppHost.idle();
        ShopPageFragment treats = page(shop, "Treats");
        // The heading plus two products makes three rows.
        AppHost.await(() -> rows(treats).size() == 3);
        assertEquals(List.of("Treats products", "Donut box", "Coffee voucher"), rows(treats));
        View donuts = product(treats, "Donut box");
        assertEquals("PHP 199.00", ((TextView) donuts.findViewById(R.id.text_view_price)).getText().toString());
        TextView previous = donuts.findViewById(R.id.text_view_previous_price);
        assertEquals("PHP 250.00", previous.getText().toString());
        // STRIKE_THRU_TEXT_FLAG is one bit of the paint flags, so the mask is nonzero only when
        // the old price is drawn struck through.
        assertTrue((previous.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, donuts.findViewById(R.id.text_view_not_available_spiel).getVisibility());
        View coffee = product(treats, "Coffee voucher");
        // Coffee voucher is the opposite case: out of stock and not discounted, so its previous
        // price is hidden.
        assertEquals(View.VISIBLE, coffee.findViewById(R.id.text_view_not_available_spiel).getVisibility());
        assertEquals(View.GONE, coffee.findViewById(R.id.text_view_previous_price).getVisibility());
        assertEquals(View.GONE, treats.getView().findViewById(R.id.text_view_shop_page_empty).getVisibility());

        // Pulling the page down asks the backend again.
        SwipeRefreshLayout pull = treats.mSwipeRefreshLayout;
        // setRefreshing never calls the OnRefreshListener, so the listener is read from
        // SwipeRefreshLayout's private mListener field and called as a pull would;
        // getDeclaredField throws NoSuchFieldException if the class has no such field.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Refreshing is already true when onRefresh returns, before the backend answers; the await
        // then waits for it to clear.
        assertTrue(pull.isRefreshing());
        AppHost.await(() -> !pull.isRefreshing());
        // The backend returns the same two products, so the rows match the first load.
        assertEquals(List.of("Treats products", "Donut box", "Coffee voucher"), rows(treats));

        // A tap opens the product in the shop's product screen.
        product(treats, "Donut box").findViewById(R.id.view_shop_item).performClick();
        AppHost.idle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("com.ixmemex.ui.shop.view.activity.impl.ShopActivity", opened.getComponent().getClassName());
        Product product = opened.getParcelableExtra("product");
        assertEquals("donuts", product.id);
        assertEquals("Donut box", product.name);
        // Opening the product leaves the home running.
        assertFalse(home.isFinishing());
    }
}
