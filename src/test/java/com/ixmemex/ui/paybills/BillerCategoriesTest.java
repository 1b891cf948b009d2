/*
 * Tests the pay bills category screen against the fake backend, opened through PayBillsHost or
 * from a logged-in home. It checks that categories and the favorites strip load, and that saved
 * favorites beyond what the strip holds bring a view-all link to the favorites screen. It also
 * checks that maintenance puts both parts in their error states until a retry after maintenance is
 * cleared. Favorites for the view-all test are saved through the app component's repository before
 * the screen opens, so the screen loads them when it starts.
 */
package com.ixmemex.ui.paybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersCategoryFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsSearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import core.app.di.component.AppComponent;

/** The biller categories with the favorites strip, its states, view all and search. */
@RunWith(RobolectricTestRunner.class)
public class BillerCategoriesTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void categoriesAndFavoritesStripLoadFromTheBackend() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        BillersCategoryFragment categories = PayBillsHost.categories(bills);

        // Three categories come from the backend; the strip loads separately, so its visibility is
        // awaited.
        assertEquals(3, categories.mRecyclerViewBillersCategoryList.getAdapter().getItemCount());
        AppHost.await(() -> categories.mRecyclerViewFavorites.getVisibility() == View.VISIBLE);
        assertEquals(1, categories.mRecyclerViewFavorites.getAdapter().getItemCount());
        // One favorite saved with nine still allowed, ten in all.
        assertEquals("My Favorites (1 saved, 9 left)", categories.mTextViewMyFavoritesLabel.getText().toString());
        // With a single favorite there is nothing more to show, so view all stays gone.
        assertEquals(View.GONE, categories.mTextViewViewAllFavorites.getVisibility());
        assertEquals(View.GONE, categories.mCardViewFavoritesError.getVisibility());

        // Search opens the biller search with the favorites count.
        bills.toolbar.getMenu().performIdentifierAction(R.id.menu_search_category, 0);
        // The toolbar's search action is run directly; after idling, the search fragment is on
        // top.
        AppHost.idle();
        assertTrue(PayBillsHost.top(bills) instanceof PayBillsSearchFragment);
    }

    @Test
    public void moreFavoritesThanTheStripHoldsOfferViewAll() throws Exception {
        android.app.Activity home = AppHost.logIn(backend);
        AppComponent root = ComponentProvider.getAppComponent();
        // Five favorites for one biller with distinct account numbers, 10000000 through 10000004.
        for (int i = 0; i < 5; i++) {
            FavoriteDetails details = new FavoriteDetails();
            details.type = "bills";
            details.billerId = "maynilad";
            details.accountNumber = "1000000" + i;
            // blockingGet waits for each save to finish, so all five are stored before pay bills
            // opens.
            AppComponent.getFavoriteRepository(root).addFavorite(details, "Water " + i).blockingGet();
        }
        PayBillsActivity bills = (PayBillsActivity) AppHost.open(home, ActivityNavigator::openPayBills);
        BillersCategoryFragment categories = PayBillsHost.categories(bills);
        // With five favorites the view-all link appears, and all five are in the strip's adapter.
        AppHost.await(() -> categories.mTextViewViewAllFavorites.getVisibility() == View.VISIBLE);
        assertEquals(5, categories.mRecyclerViewFavorites.getAdapter().getItemCount());

        categories.mTextViewViewAllFavorites.performClick();
        AppHost.idle();
        Intent started = shadowOf(bills).getNextStartedActivity();
        assertEquals(ActivityNavigator.FAVORITES_ACTIVITY, started.getComponent().getClassName());
    }

    /** Under maintenance the categories show their error with a retry, and the strip its maintenance card. */
    @Test
    public void maintenanceShowsTheErrorStateAndRetryLoadsAgain() throws Exception {
        android.app.Activity home = AppHost.logIn(backend);
        // Set before opening, so the first loads already fail.
        backend.backend.setMaintenance("Pay bills is under maintenance.");
        PayBillsActivity bills = (PayBillsActivity) AppHost.open(home, ActivityNavigator::openPayBills);
        BillersCategoryFragment categories = PayBillsHost.categories(bills);
        AppHost.await(() -> categories.mCardViewFavoritesMaintenance.getVisibility() == View.VISIBLE);
        // The retry button's parent is the error view, whose visibility and message are read
        // through it.
        View error = categories.getView().findViewById(R.id.button_retry);
        AppHost.await(() -> ((View) error.getParent()).getVisibility() == View.VISIBLE);
        assertEquals("Pay bills is under maintenance.",
                ((TextView) ((View) error.getParent()).findViewById(R.id.text_view_error_message)).getText().toString());

        // Cleared before the retry, so the reload gets all three categories.
        backend.backend.setMaintenance(null);
        error.performClick();
        AppHost.await(() -> categories.mRecyclerViewBillersCategoryList.getAdapter().getItemCount() == 3);
        assertNotNull(categories.mRecyclerViewBillersCategoryList.getAdapter());
    }
}
