/*
 * Exercises the My favorites screen, opened from home through the app navigator. The list helper
 * waits until the favorites fragment has rows, then lays its RecyclerView out so the rows can be
 * clicked. The first test seeds a send-money favorite through the repository, dismisses the
 * first-use interstitial, checks the grouping and opens the wallet favorite in send money. It then
 * reopens the screen, where no interstitial stands in the way, and follows the bill favorite
 * through pay bills to its filled account field. The second test deletes the only stored favorite
 * through its row menu and a confirmation dialog.
 */
package com.ixmemex.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.ui.favorite.view.activity.impl.FavoriteActivity;
import com.ixmemex.ui.favorite.view.fragment.impl.FavoriteFragment;
import com.ixmemex.ui.favorite.view.fragment.impl.FavoriteInterstitialFragment;
import com.ixmemex.ui.favorite.view.viewholder.impl.FavoriteItemViewHolder;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import core.app.feature.favorite.view.fragment.impl.FavoriteEmptyFragment;
import core.app.di.component.AppComponent;

/**
 * My favorites: the first-use interstitial, the list by service, a favorite opened in its service,
 * and a delete after its confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * A fresh backend for each test, taken by AppHost.logIn.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * The condition checks the fragment, then its adapter, then the row count, so short-circuiting
     * skips a null adapter while the list loads. Measuring and laying the view out at 1080 by 5000
     * pixels makes the RecyclerView bind its rows; without a layout pass,
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView list(FavoriteActivity favorites) throws Exception {
        AppHost.await(() -> AppHost.shown(favorites, FavoriteFragment.class) != null
                && AppHost.shown(favorites, FavoriteFragment.class).adapter != null
                && AppHost.shown(favorites, FavoriteFragment.class).adapter.getItemCount() > 0);
        RecyclerView rows = AppHost.shown(favorites, FavoriteFragment.class).mRecyclerViewFavorites;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows;
    }

    @Test
    public void theInterstitialShowsOnceThenTheListOpensAFavoriteInItsService() throws Exception {
        Activity home = AppHost.logIn(backend);
        FavoriteDetails wallet = new FavoriteDetails();
        wallet.type = "send_money";
        wallet.accountNumber = "09281234567";
        wallet.accountName = "Maria Santos";
        // blockingGet makes the add complete before the screen loads the list.
        AppComponent.getFavoriteRepository(ComponentProvider.getAppComponent()).addFavorite(wallet, "Sis").blockingGet();

        FavoriteActivity favorites = (FavoriteActivity) AppHost.open(home, ActivityNavigator::showMyFavorites);
        assertNotNull(AppHost.shown(favorites, FavoriteInterstitialFragment.class));
        // On the first opening the interstitial stands in front of the list; Got it dismisses it.
        favorites.findViewById(R.id.btn_got_it).performClick();
        AppHost.idle();
        RecyclerView rows = list(favorites);
        // Each service under its label: bills first, then send money.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The four rows are two labels, each followed by its one favorite: 0 Pay bills, 1 Home
        // power, 2 Send money, 3 Sis.
        List<String> shown = AppHost.screen(favorites);
        assertTrue(shown.toString(), shown.indexOf("Pay bills") < shown.indexOf("Home power")
                && shown.indexOf("Home power") < shown.indexOf("Send money") && shown.contains("Sis"));

        // A wallet opens in send money, with the favorite.
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_favorite_container).performClick();
        AppHost.idle();
        // The click only records a start; getNextStartedActivity reads and removes the recorded
        // intent.
        Intent sendMoney = shadowOf(favorites).getNextStartedActivity();
        assertEquals(ActivityNavigator.SEND_MONEY_ACTIVITY, sendMoney.getComponent().getClassName());
        // The favorite travels as a parcelable under "favorite" and keeps the account number it
        // was added with.
        assertEquals("09281234567", ((Favorite) sendMoney.getParcelableExtra("favorite")).accountNumber);

        // Open again: the interstitial is not shown twice; a bill opens in pay bills on its biller's form.
        FavoriteActivity again = (FavoriteActivity) AppHost.open(home, ActivityNavigator::showMyFavorites);
        // There is no Got it click here, because the list is expected straight away on the second
        // opening.
        rows = list(again);
        // Position 1 is the bill favorite under the Pay bills label.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_favorite_container).performClick();
        AppHost.idle();
        Intent payBills = shadowOf(again).getNextStartedActivity();
        assertEquals(PayBillsActivity.class.getName(), payBills.getComponent().getClassName());
        assertTrue(payBills.getBooleanExtra("is_from_my_favorites", false));
        // The pay-bills intent is actually started, to see the favorite fill in its biller's form.
        PayBillsActivity bills = (PayBillsActivity) AppHost.start(payBills);
        // Waits until the current fragment is the pay-bills form and its account field is filled,
        // which happens only after the screen has started.
        AppHost.await(() -> bills.currentFragment instanceof PayBillsFragment
                && ((PayBillsFragment) bills.currentFragment).mEditTextAccountNumber.getText().length() > 0);
        assertEquals("1234567890", ((PayBillsFragment) bills.currentFragment).mEditTextAccountNumber.getText().toString());
    }

    @Test
    public void aFavoriteIsDeletedAfterItsConfirmation() throws Exception {
        Activity home = AppHost.logIn(backend);
        FavoriteActivity favorites = (FavoriteActivity) AppHost.open(home, ActivityNavigator::showMyFavorites);
        favorites.findViewById(R.id.btn_got_it).performClick();
        AppHost.idle();
        // Without the seeded wallet the list holds two rows, the Pay bills label and its favorite,
        // so position 1 is the only favorite.
        FavoriteItemViewHolder row = (FavoriteItemViewHolder) list(favorites).findViewHolderForAdapterPosition(1);

        row.mImageViewOptions.performClick();
        AppHost.idle();
        // The first entry in the row's menu leads to the confirmation dialog.
        row.optionsPopup.performItemClick(0);
        AppHost.idle();
        // getLatestDialog returns the most recent dialog shown, here the confirmation.
        AlertDialog confirm = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The delete is confirmed from the view whose id is negative_button.
        confirm.findViewById(R.id.negative_button).performClick();
        // Once the last favorite is gone, the empty-state fragment replaces the list and the
        // delete-success text is visible.
        AppHost.await(() -> AppHost.shown(favorites, FavoriteEmptyFragment.class) != null);
        assertEquals(View.VISIBLE, favorites.mTextViewDeleteSuccessful.getVisibility());
        // Asked with a null type, the repository reports no favorites left.
        assertEquals(0, AppComponent.getFavoriteRepository(ComponentProvider.getAppComponent())
                .getFavorites(null).blockingGet().count);
    }
}
