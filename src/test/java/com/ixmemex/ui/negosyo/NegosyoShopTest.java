/*
 * Walks an agent through selling load in the shop, starting from the dashboard's Sell Load button.
 * The shop activity shows a tab fragment, a search fragment, page fragments, an item dialog, a
 * payment fragment and a confirmation fragment in turn. Each step waits with AppHost.await for the
 * next fragment, adapter or dialog before touching it, because they attach and fill their data
 * asynchronously. The test ends by buying, then checks the paid amount in the backend's agent
 * balance and in the receipt dialog, so the two must agree.
 */
package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity;
import com.ixmemex.ui.negosyo.view.activity.impl.NegosyoShopActivity;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopPageFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopPaymentFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

/** The agent shop, from the dashboard's Sell Load: tabs, search, a tab's paged products, buy with receipt. */
@RunWith(RobolectricTestRunner.class)
public class NegosyoShopTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void sellLoad() throws Exception {
        // The agent's wallet, whose balance the end of the test checks, belongs to the agent this
        // helper logs in.
        NegosyoDashboardActivity dashboard = NegosyoHost.logInAgent(backend);
        dashboard.findViewById(R.id.button_negosyo_sell_load).performClick();
        AppHost.idle();
        // AppHost.next gives the activity the click started; the cast throws if Sell Load opens
        // any other screen.
        NegosyoShopActivity shop = (NegosyoShopActivity) AppHost.next(dashboard);

        // The fragment can be shown before its pager adapter is set, so both are awaited before
        // the search menu is used.
        AppHost.await(() -> AppHost.shown(shop, NegosyoShopFragment.class) != null
                && AppHost.shown(shop, NegosyoShopFragment.class).pagerAdapter != null);

        // Search runs once typing stops; back leaves it for the tabs.
        shop.onOptionsItemSelected(new RoboMenuItem(R.id.nshop_menu_search));
        AppHost.await(() -> AppHost.shown(shop, NegosyoShopSearchFragment.class) != null
                && AppHost.shown(shop, NegosyoShopSearchFragment.class).searchView != null);
        NegosyoShopSearchFragment search = AppHost.shown(shop, NegosyoShopSearchFragment.class);
        search.searchView.setQuery("beep", false);
        // The query is applied after typing stops, so the result is awaited rather than read at
        // once; beep matches exactly one product.
        AppHost.await(() -> search.adapter.products.size() == 1);
        assertEquals("Beep card 100", search.adapter.products.get(0).product.name);
        // Back returns to the tab fragment, which must be resumed again before its pages are read.
        shop.onBackPressed();

        // A tab per product type; the first tab's products come a page at a time.
        AppHost.await(() -> AppHost.shown(shop, NegosyoShopFragment.class) != null
                && AppHost.shown(shop, NegosyoShopFragment.class).pagerAdapter != null
                && AppHost.shown(shop, NegosyoShopFragment.class).isResumed());
        // One title per product type, in this order.
        assertEquals(Arrays.asList("Load", "Beep", "Gift"),
                AppHost.shown(shop, NegosyoShopFragment.class).pagerAdapter.titles);
        // The pager's first child fragment is the Load tab's page.
        NegosyoShopPageFragment load = (NegosyoShopPageFragment) AppHost.shown(shop, NegosyoShopFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        // The first page holds two products; loadMore fetches the next page, which adds one for
        // three in all.
        AppHost.await(() -> load.adapter != null && load.adapter.products.size() == 2);
        load.presenter.loadMore();
        AppHost.await(() -> load.adapter.products.size() == 3);

        // Buy shows the product's details, whose Buy opens its payment: the customer's number, paid
        // from the agent's wallet.
        load.mRecyclerView.measure(0, 0);
        // Without a size the list binds no rows, and findViewHolderForAdapterPosition would return
        // null, so the Buy click below would fail.
        load.mRecyclerView.layout(0, 0, 1080, 1920);
        load.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_buy).performClick();
        AppHost.await(() -> AppHost.shownDialog(shop, "shop_item_dialog") != null);
        // The active price in the details dialog acts as its Buy and opens the payment fragment.
        AppHost.shownDialog(shop, "shop_item_dialog").getDialog().findViewById(R.id.nshop_item_active_price).performClick();
        // The payment fragment fills selectedFundSource after it shows, so both are awaited before
        // the form is used.
        AppHost.await(() -> AppHost.shown(shop, NegosyoShopPaymentFragment.class) != null
                && AppHost.shown(shop, NegosyoShopPaymentFragment.class).selectedFundSource != null);
        NegosyoShopPaymentFragment payment = AppHost.shown(shop, NegosyoShopPaymentFragment.class);
        assertEquals("Regular Load 50", payment.mTextViewPackageName.getText().toString());
        ((EditText) shop.findViewById(R.id.autoCompleteTextViewMobileNumber)).setText("0917123");
        // The seven digits of 0917123 are refused, so Continue raises the invalid-number error
        // instead of moving on.
        shop.findViewById(R.id.continueButton).performClick();
        AppHost.await(() -> AppHost.shownError(shop) != null);
        assertEquals("Please enter a valid mobile number.", AppHost.shownError(shop));
        // Dismissed before the retry so the error dialog no longer sits over the form.
        AppHost.shownDialog(shop, "error_dialog").dismiss();

        ((EditText) shop.findViewById(R.id.autoCompleteTextViewMobileNumber)).setText("09171234567");
        // An eleven-digit number passes and leads to the confirmation, which must show the number.
        shop.findViewById(R.id.continueButton).performClick();
        AppHost.await(() -> AppHost.shown(shop, NegosyoShopConfirmationFragment.class) != null
                && AppHost.shown(shop, NegosyoShopConfirmationFragment.class).isResumed());
        assertTrue(AppHost.screen(shop).toString(), AppHost.screen(shop).contains("09171234567"));

        shop.findViewById(R.id.button_buy).performClick();
        AppHost.await(() -> AppHost.shownDialog(shop, "purchase_dialog") != null);
        // Worked: the agent's 5000.00 less the 50.00 load leaves 4950.00; the receipt shows that
        // balance with PHP after it and the paid value with PHP before it.
        assertEquals("4950.00", backend.backend.balanceOf(NegosyoHost.AGENT));
        Dialog receipt = AppHost.shownDialog(shop, "purchase_dialog").getDialog();
        assertEquals("PHP 50.00", ((TextView) receipt.findViewById(R.id.nshop_receipt_paid_value)).getText().toString());
        assertEquals("4950.00 PHP",
                ((TextView) receipt.findViewById(R.id.nshop_receipt_current_balance)).getText().toString());
        assertEquals("09171234567", ((TextView) receipt.findViewById(R.id.nshop_receipt_recipient)).getText().toString());
    }
}
