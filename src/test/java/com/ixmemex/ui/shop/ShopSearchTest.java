package com.ixmemex.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.shop.view.activity.impl.ShopActivity;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPaymentFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.core.common.navigation.ActivityNavigator;
import e.a.a.e.a.a.SearchPresenter;
import e.a.k.a.ProductItem;

/**
 * The search asks the backend once the query settles, a page at a time as the list is scrolled to
 * its end; a product that cannot be bought now is not opened, one that can opens its payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopSearchTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    private static List<String> names(ShopSearchFragment search) {
        List<String> names = new ArrayList<>();
        for (ProductItem item : search.searchAdapter.items) {
            names.add(item.product.name);
        }
        return names;
    }

    @Test
    public void theSearchFindsProductsPageByPageAndOpensOne() throws Exception {
        ShopActivity shop = (ShopActivity) AppHost.open(ShopHost.shopTab(backend), ActivityNavigator::openShopSearch);
        ShopSearchFragment search = AppHost.shown(shop, ShopSearchFragment.class);
        AppHost.await(() -> search.searchView != null);

        // Nothing matches: the screen says so.
        search.searchView.setQuery("zzz", false);
        SearchPresenter presenter = (SearchPresenter) search.shopPresenter;
        // The content view (the first of the screen's states) shows again once the answer is in.
        AppHost.await(() -> "zzz".equals(presenter.query)
                && ((ViewGroup) search.getView()).getChildAt(0).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.mEmptyGroup.getVisibility());
        assertEquals(0, search.searchAdapter.getItemCount());

        // Each name holds an "o": the first page has two, scrolling to its end brings the third.
        search.searchView.setQuery("o", false);
        AppHost.await(() -> search.searchAdapter.items.size() == 2);
        assertEquals(View.VISIBLE, search.mRecyclerViewSearchResults.getVisibility());
        Method scrolled = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        scrolled.setAccessible(true);
        scrolled.invoke(search.mRecyclerViewSearchResults, 0, 1);
        AppHost.await(() -> search.searchAdapter.items.size() == 3 && !search.searchAdapter.isLoading);
        assertEquals(List.of("Donut box", "Coffee voucher", "Movie ticket"), names(search));

        // Out of stock: the tap opens nothing.
        RecyclerView list = search.mRecyclerViewSearchResults;
        AppHost.await(() -> ShopHost.row(list, "Movie ticket") != null);
        ShopHost.row(list, "Coffee voucher").findViewById(R.id.view_shop_item).performClick();
        AppHost.idle();
        assertNull(AppHost.shown(shop, ShopPaymentFragment.class));

        ShopHost.row(list, "Movie ticket").findViewById(R.id.view_shop_item).performClick();
        AppHost.await(() -> AppHost.shown(shop, ShopPaymentFragment.class) != null);
        assertNotNull(AppHost.shown(shop, ShopPaymentFragment.class));
        assertEquals("Movie ticket", ShopHost.text(shop, R.id.text_view_package_name));
    }
}
