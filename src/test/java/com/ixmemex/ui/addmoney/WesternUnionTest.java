/*
 * Covers receiving a Western Union transfer through the add money screen, under Robolectric, in
 * one test. It logs in, opens add money and taps the partner whose name is Western Union. It then
 * tries three MTCNs in turn on the same form: one that the form rejects itself, one that the
 * backend cannot match, and one the backend finds. Each error dialog is dismissed before the next
 * try. Receiving the found transfer credits the wallet and shows a success dialog that cannot be
 * cancelled.
 */
package com.ixmemex.ui.addmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.WesternUnionConfirmationFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.WesternUnionFragment;
import com.ixmemex.ui.addmoney.view.viewholder.impl.LoadUpPartnerViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/** Receiving a Western Union transfer into the wallet, from the add money list, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class WesternUnionTest {

    /**
     * JUnit rebuilds this rule for each test, so the balance starts at the 1500.00 that the final
     * sum assumes.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theMtcnFindsTheTransferAndReceiveCreditsTheWallet() throws Exception {
        Activity home = AppHost.logIn(backend);
        AddMoneyActivity addMoney = (AddMoneyActivity) AppHost.open(home, (navigator, activity) ->
                navigator.navigateToCashIn(activity, true));
        LoadUpPartnerFragment list = AppHost.shown(addMoney, LoadUpPartnerFragment.class);
        // Partners come from the backend. The list is polled for at least one item before it is
        // measured and laid out.
        AppHost.await(() -> list.adapter.getItemCount() > 0);
        RecyclerView rows = list.mRecyclerViewLoadUpPartnerList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        // Partner rows match on the bound partner's name, not on displayed text. Their image view
        // takes the click rather than the row itself.
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            if (holder instanceof LoadUpPartnerViewHolder
                    && "Western Union".equals(((LoadUpPartnerViewHolder) holder).partner.name)) {
                ((LoadUpPartnerViewHolder) holder).mLoadUpPartnerImageView.performClick();
            }
        }
        AppHost.idle();
        assertNotNull(AppHost.shown(addMoney, WesternUnionFragment.class));
        // Opening the partner also sets the action bar title.
        assertEquals("Western Union", String.valueOf(addMoney.getSupportActionBar().getTitle()));

        // Not an MTCN: the screen says what one is, and nothing reaches the backend.
        ((EditText) addMoney.findViewById(R.id.edit_text_mtcn)).setText("123");
        addMoney.findViewById(R.id.button_western_union_continue).performClick();
        AppHost.idle();
        assertEquals("The MTCN (Money Transfer Control Number) is the 10-digit number the sender got from Western Union.",
                AppHost.dialogMessage(addMoney, "error_dialog"));
        AppHost.shownDialog(addMoney, "error_dialog").dismiss();

        // An MTCN of no transfer to this user: the backend says so.
        ((EditText) addMoney.findViewById(R.id.edit_text_mtcn)).setText("5555555555");
        addMoney.findViewById(R.id.button_western_union_continue).performClick();
        AppHost.await(() -> AppHost.shownError(addMoney) != null);
        assertEquals("We could not find a transfer to you with this MTCN.", AppHost.shownError(addMoney));
        AppHost.shownDialog(addMoney, "error_dialog").dismiss();

        ((EditText) addMoney.findViewById(R.id.edit_text_mtcn)).setText("1234567890");
        addMoney.findViewById(R.id.button_western_union_continue).performClick();
        // The confirmation can appear before its data is bound, so the wait also requires the
        // sender text to be non-empty.
        AppHost.await(() -> AppHost.shown(addMoney, WesternUnionConfirmationFragment.class) != null
                && AppHost.shown(addMoney, WesternUnionConfirmationFragment.class).mTextViewSender.getText().length() > 0);
        WesternUnionConfirmationFragment confirmation = AppHost.shown(addMoney, WesternUnionConfirmationFragment.class);
        assertEquals("1234567890", confirmation.mTextViewMtcn.getText().toString());
        assertEquals("Jose Rizal", confirmation.mTextViewSender.getText().toString());
        assertEquals("PHP 3,000.00", confirmation.mTextViewAmount.getText().toString());

        // Receive credits the wallet; the success dialog shows the reference and the new balance.
        addMoney.findViewById(R.id.button_western_union_receive).performClick();
        AppHost.await(() -> AppHost.shownDialog(addMoney, "receive_money_success") != null);
        // Receiving credits the 3000.00 transfer onto the 1500.00 balance, giving 4500.00.
        assertEquals("4500.00", backend.backend.balanceOf("09171234567"));
        DialogFragment success = AppHost.shownDialog(addMoney, "receive_money_success");
        assertEquals("PHP 4,500.00",
                ((TextView) success.getDialog().findViewById(R.id.text_view_updated_balance)).getText().toString());
        // The success dialog cannot be dismissed by back or an outside touch.
        assertEquals(false, success.isCancelable());
    }
}
