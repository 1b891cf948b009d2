/*
 * Drives the pay bills screens under Robolectric against the backend rule. The tests cover the
 * all-billers list, one category's billers and the biller search. Each test reaches its screen
 * through PayBillsHost, either by a link or by login and home. It then waits with AppHost.await
 * until the expected fragment is on top and its adapter holds the expected count, and acts through
 * toolbar menu items and list taps. Every tap goes through PayBillsHost.tap, which lays the list
 * out at a fixed size so the holder at the position exists, and then idles the main looper.
 */
package com.ixmemex.ui.paybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersCategoryFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersV2Fragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsBIRFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** All billers (tiles or list, live filter), a category's billers, and the biller search. */
@RunWith(RobolectricTestRunner.class)
public class BillersTest {

    /**
     * JUnit builds a new test object for each method, so every test gets its own backend instance.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void allBillersFilterAsTypedAndSwitchBetweenTilesAndList() throws Exception {
        PayBillsActivity bills = PayBillsHost.openLink(backend, "exampleapp://paybills");
        // The link lands on the all-billers fragment. Waiting for all three items keeps the filter
        // checks from running before the list has loaded.
        AppHost.await(() -> PayBillsHost.top(bills) instanceof BillersFragment
                && ((BillersFragment) PayBillsHost.top(bills)).listAdapter.getItemCount() == 3);
        BillersFragment billers = (BillersFragment) PayBillsHost.top(bills);
        // Tiles are the starting layout, which is a GridLayoutManager.
        assertTrue(billers.mRecyclerViewBillersList.getLayoutManager() instanceof GridLayoutManager);

        MenuItem search = bills.toolbar.getMenu().findItem(R.id.menu_search);
        ((SearchView) search.getActionView()).setQuery("may", false);
        // setQuery with submit false only changes the text, and idling lets the filter listener
        // run before the count is read. Of the three billers, only one matches "may".
        AppHost.idle();
        assertEquals(1, billers.listAdapter.getItemCount());
        assertEquals("Maynilad", billers.listAdapter.items.get(0).name());

        // performIdentifierAction runs the toggle item's handler as a tap on it would.
        bills.toolbar.getMenu().performIdentifierAction(R.id.menu_toggle, 0);
        AppHost.idle();
        // GridLayoutManager extends LinearLayoutManager, so a plain instanceof check would pass
        // for tiles too. The grid must be ruled out explicitly.
        assertTrue(billers.mRecyclerViewBillersList.getLayoutManager() instanceof LinearLayoutManager
                && !(billers.mRecyclerViewBillersList.getLayoutManager() instanceof GridLayoutManager));
        // After the switch, the toggle's title offers the other mode.
        assertEquals("Show as tiles", bills.toolbar.getMenu().findItem(R.id.menu_toggle).getTitle().toString());

        // A biller picked opens its payment form.
        PayBillsHost.tap(billers.mRecyclerViewBillersList, 0, R.id.biller_card_logo);
        assertEquals("Maynilad", PayBillsHost.form(bills).mTextViewBiller.getText().toString());
    }

    @Test
    public void aCategoryListsItsBillersAndATaxBillerOpensTheTaxForm() throws Exception {
        // open logs in and goes through home, and it returns only once the categories list has
        // items.
        PayBillsActivity bills = PayBillsHost.open(backend);
        BillersCategoryFragment categories = PayBillsHost.categories(bills);
        // The category at index 2 holds one biller, and the action bar then takes the category's
        // title, Government.
        PayBillsHost.tap(categories.mRecyclerViewBillersCategoryList, 2, R.id.biller_category_container);
        AppHost.await(() -> PayBillsHost.top(bills) instanceof BillersV2Fragment
                && ((BillersV2Fragment) PayBillsHost.top(bills)).adapter.getItemCount() == 1);
        BillersV2Fragment government = (BillersV2Fragment) PayBillsHost.top(bills);
        assertEquals("Government", bills.getSupportActionBar().getTitle().toString());

        PayBillsHost.tap(government.mRecyclerViewBillersList, 0, R.id.biller_card_logo);
        // This biller opens the separate PayBillsBIRFragment rather than the generic payment form.
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsBIRFragment);
    }

    @Test
    public void searchAsksTheBackendOnlyForMoreThanTwoCharacters() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        // The search category item puts the search fragment on top. Its query field is a different
        // menu item, menu_search_billers.
        bills.toolbar.getMenu().performIdentifierAction(R.id.menu_search_category, 0);
        AppHost.idle();
        PayBillsSearchFragment search = (PayBillsSearchFragment) PayBillsHost.top(bills);
        SearchView field = (SearchView) bills.toolbar.getMenu().findItem(R.id.menu_search_billers).getActionView();

        field.setQuery("me", false);
        // A two-character query must not search. Sleeping 700 ms and then idling gives any delayed
        // search time to run, so a count of zero shows that none was made.
        Thread.sleep(700);
        AppHost.idle();
        assertEquals(0, search.billerAdapter.getItemCount());

        field.setQuery("mer", false);
        // Three characters are enough to search. await covers the backend's asynchronous answer.
        AppHost.await(() -> search.billerAdapter.getItemCount() == 1);
        assertEquals("Meralco", search.billerAdapter.billers.get(0).name());

        field.setQuery("water company", false);
        // A query with no match shows the empty group instead of the results list.
        AppHost.await(() -> search.mEmptyGroup.getVisibility() == android.view.View.VISIBLE);

        field.setQuery("meralco", false);
        // After an empty result, a matching query must bring the results list back into view, not
        // only refill the adapter.
        AppHost.await(() -> search.billerAdapter.getItemCount() == 1
                && search.mRecyclerViewSearchResults.getVisibility() == android.view.View.VISIBLE);
        // Search rows listen on billerClickView rather than on the item view.
        PayBillsHost.tap(search.mRecyclerViewSearchResults, 0, R.id.billerClickView);
        assertEquals("Meralco", PayBillsHost.form(bills).mTextViewBiller.getText().toString());
    }
}
