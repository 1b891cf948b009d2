/*
 * Checks the saved cards screen that the add money list leads to under Robolectric. The test opens
 * add money and taps the Debit or credit card row. It then waits for the backend's two cards and
 * checks their names and masked numbers on screen. Next it swipes the first card away to a confirm
 * dialog, and finally taps Remove and waits for the list to drop it. The cards list and the
 * adapter's item count differ by one extra row, and the final asserts rely on this.
 */
package com.ixmemex.ui.addmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.VaultedCardsFragment;
import com.ixmemex.ui.addmoney.view.viewholder.impl.AddMoneyMethodViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.mobile.features.common.ui.swipe.CardSwipeCallback;

/** The saved cards of an upgraded user, from the add money list: listed by the backend, and forgotten there. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {

    /**
     * JUnit rebuilds this rule for each test, so the backend starts with the same two saved cards
     * each time.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Fixes the list at 1080 by 6000 pixels and lays it out, so that its rows exist as children
     * and are found by the on-screen text read.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    @Test
    public void theSavedCardsAreListedAndASwipedCardIsForgottenOnceConfirmed() throws Exception {
        Activity home = AppHost.logIn(backend);
        AddMoneyActivity addMoney = (AddMoneyActivity) AppHost.open(home, (navigator, activity) ->
                navigator.navigateToCashIn(activity, true));
        LoadUpPartnerFragment methods = AppHost.shown(addMoney, LoadUpPartnerFragment.class);
        // The method list is filled from the backend, so this waits for at least one row before
        // laying it out.
        AppHost.await(() -> methods.adapter.getItemCount() > 0);
        layOut(methods.mRecyclerViewLoadUpPartnerList);
        RecyclerView rows = methods.mRecyclerViewLoadUpPartnerList;
        // Clicks each row whose title reads Debit or credit card, without stopping at the first
        // match.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            if (holder instanceof AddMoneyMethodViewHolder
                    && "Debit or credit card".equals(((AddMoneyMethodViewHolder) holder).mTextViewTitle.getText().toString())) {
                holder.itemView.performClick();
            }
        }
        AppHost.idle();
        VaultedCardsFragment cards = AppHost.shown(addMoney, VaultedCardsFragment.class);
        assertNotNull(cards);
        // The saved cards arrive asynchronously. This polls until exactly the two from the backend
        // are held.
        AppHost.await(() -> cards.adapter.cards.size() == 2);
        layOut(cards.mRecyclerViewVaultedCards);
        List<String> screen = AppHost.screen(addMoney);
        for (String shown : new String[] {"My Visa", "•••• 4242", "Work Mastercard", "•••• 5454", "Use a new card"}) {
            // On failure the message lists the whole screen, so a missing text can be told apart
            // from a changed one.
            assertTrue(shown + " in " + screen, screen.contains(shown));
        }

        // Swiped away, the card asks first: Remove forgets it on the backend, then in the list.
        RecyclerView.ViewHolder first = cards.mRecyclerViewVaultedCards.findViewHolderForAdapterPosition(0);
        // Calls the swipe callback directly with a left swipe instead of simulating a touch
        // gesture. It is handed the same adapter the list uses.
        new CardSwipeCallback(cards.adapter).onSwiped(first, ItemTouchHelper.LEFT);
        AppHost.idle();
        assertNotNull(AppHost.shownDialog(addMoney, "delete_card_dialog"));
        // The confirm dialog names the swiped card, which is the first card, My Visa.
        assertEquals("Remove My Visa from your saved cards?",
                ((TextView) AppHost.shownDialog(addMoney, "delete_card_dialog").getDialog()
                        .findViewById(R.id.text_view_spiel)).getText().toString());
        AppHost.shownDialog(addMoney, "delete_card_dialog").getDialog().findViewById(R.id.button_delete).performClick();
        // Removal ends only after the backend answers, so this polls until one card is left.
        AppHost.await(() -> cards.adapter.cards.size() == 1);
        assertEquals("Work Mastercard", cards.adapter.cards.get(0).name);
        // One card plus the extra new-card row makes 2 adapter items.
        assertEquals(2, cards.adapter.getItemCount());
    }
}
