/*
 * Checks the shop purchase history against purchases made through the shop itself. page selects a
 * tab of the history pager and returns its resumed page fragment. rows turns a page's laid-out
 * rows into product names, with processing rows marked. buy runs a purchase with
 * ShopPurchaseTest's helpers. The test first sees the empty message, buys two items, checks the
 * order in All and the content of Pending, then opens the completed item's receipt and closes it
 * back to the list.
 */
package com.ixmemex.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.shop.view.activity.impl.ShopActivity;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryPageFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase history: All lists every purchase, newest first, Pending only those still
 * processing; an empty tab says so; a row opens its receipt, which closes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopPurchaseHistoryTest {

    /**
     * Supplies the backend that records the purchases the history lists.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Position 0 is All and 1 is Pending, as the assertions below use them.
     */
    private static ShopPurchaseHistoryPageFragment page(ShopPurchaseHistoryFragment tabs, int position) {
        ViewPager pager = tabs.mViewPagerContainer;
        // Switches without smooth scrolling, so one idle is enough for the page to settle.
        pager.setCurrentItem(position, false);
        AppHost.idle();
        // Returns the first resumed page found; if none is resumed, it throws naming the position.
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (fragment instanceof ShopPurchaseHistoryPageFragment && fragment.isResumed()) {
                return (ShopPurchaseHistoryPageFragment) fragment;
            }
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Reads only laid-out rows, which the tall screen in the config gives room for.
     */
    private static List<String> rows(ShopPurchaseHistoryPageFragment page) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = page.mRecyclerViewItems;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Completed rows carry textView_productName; others use the processing layout and are
            // listed as, for example, Movie ticket (processing).
            View name = list.getChildAt(i).findViewById(R.id.textView_productName);
            rows.add(name != null ? ShopHost.text(list.getChildAt(i), R.id.textView_productName)
                    : ShopHost.text(list.getChildAt(i), R.id.textView_productName_processing) + " (processing)");
        }
        return rows;
    }

    /** Buys {@code product} for the user through the shop, as in the purchase test. */
    private static void buy(DashboardActivity home, String category, String product) throws Exception {
        ShopActivity shop = ShopHost.tapProduct(home, category, product);
        // The payment form, reached the same way the purchase test reaches it.
        com.ixmemex.ui.shop.view.fragment.impl.ShopPaymentFragment form = ShopPurchaseTest.payment(shop);
        // If the product asks for extra fields, the first one is a TextInputLayout and gets an
        // email address.
        if (form.mLinearLayoutDynamicFields.getChildCount() > 0) {
            ((com.google.android.material.textfield.TextInputLayout) form.mLinearLayoutDynamicFields.getChildAt(0))
                    .getEditText().setText("juan@mail.example");
        }
        ShopPurchaseTest.continueToConfirmation(shop);
        shop.findViewById(R.id.btn_buy).performClick();
        // Either outcome counts, the purchase dialog or the receipt, since only the recorded
        // purchase matters here.
        AppHost.await(() -> AppHost.shownDialog(shop, "purchase_dialog") != null
                || AppHost.shown(shop, com.ixmemex.ui.shop.view.fragment.impl.ShopReceiptFragment.class) != null);
        // Closes the shop, so each purchase starts again from the home activity.
        shop.finish();
    }

    @Test
    public void theHistoryListsThePurchasesByStatusAndOpensAReceipt() throws Exception {
        DashboardActivity home = ShopHost.shopTab(backend);
        // Opened before any purchase, so both tabs start empty.
        ShopActivity empty = (ShopActivity) AppHost.open(home, (navigator, from) ->
                navigator.openShopPurchaseHistory(from, null));
        ShopPurchaseHistoryPageFragment none = page(AppHost.shown(empty, ShopPurchaseHistoryFragment.class), 0);
        // The empty group is shown once the page learns there are no purchases.
        AppHost.await(() -> none.mConstraintGroupEmptyShopPurchaseHistorySpiels.getVisibility() == View.VISIBLE);
        assertEquals("No purchases here yet.", none.mTextViewEmptyShopPurchaseHistory.getText().toString());
        // Finished so the later history screen is opened anew and loads the purchases.
        empty.finish();

        // Donut box ends completed and Movie ticket ends processing, as the row checks below show.
        buy(home, "Treats", "Donut box");
        buy(home, "Others", "Movie ticket");

        ShopActivity shop = (ShopActivity) AppHost.open(home, (navigator, from) ->
                navigator.openShopPurchaseHistory(from, null));
        ShopPurchaseHistoryFragment tabs = AppHost.shown(shop, ShopPurchaseHistoryFragment.class);
        ShopPurchaseHistoryPageFragment all = page(tabs, 0);
        AppHost.await(() -> rows(all).size() == 2);
        // Newest first: Movie ticket, bought second, is listed above Donut box.
        assertEquals(List.of("Movie ticket (processing)", "Donut box"), rows(all));
        ShopPurchaseHistoryPageFragment pending = page(tabs, 1);
        // Pending holds only the purchase still processing.
        AppHost.await(() -> rows(pending).size() == 1);
        assertEquals(List.of("Movie ticket (processing)"), rows(pending));

        // Back to All, waiting again because the page may reload its rows.
        ShopPurchaseHistoryPageFragment back = page(tabs, 0);
        AppHost.await(() -> rows(back).size() == 2);
        // Index 1 is Donut box, following the order asserted above.
        View donuts = back.mRecyclerViewItems.getChildAt(1);
        // The completed row shows the coupon code issued for the purchase.
        assertTrue(ShopHost.text(donuts, R.id.textView_gamingPinCode).startsWith("CPN"));
        // Only the completed row's area is tapped to open the receipt.
        donuts.findViewById(R.id.shopItem_completed).performClick();
        AppHost.await(() -> AppHost.shown(shop, ShopPurchaseHistoryReceiptFragment.class) != null
                && AppHost.shown(shop, ShopPurchaseHistoryReceiptFragment.class).getView() != null);
        assertEquals("PHP 199.00", ShopHost.text(shop, R.id.tv_paid_value));
        assertEquals("Donut box", ShopHost.text(shop, R.id.tv_transaction_details_product_name));
        // The receipt shows the same coupon code as the list row.
        assertEquals(ShopHost.text(donuts, R.id.textView_gamingPinCode), ShopHost.text(shop, R.id.tv_order_coupon_code));

        shop.findViewById(R.id.iv_close_purchase_history_receipt).performClick();
        AppHost.idle();
        // Closing removes the receipt fragment and leaves the history tabs in place.
        assertNull(AppHost.shown(shop, ShopPurchaseHistoryReceiptFragment.class));
        assertNotNull(AppHost.shown(shop, ShopPurchaseHistoryFragment.class));
    }
}
