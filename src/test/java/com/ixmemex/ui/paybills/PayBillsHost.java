package com.ixmemex.ui.paybills;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersCategoryFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;


/** Reaches the pay bills screens as a user does, from the home screen after a real login. */
final class PayBillsHost {

    private PayBillsHost() {
    }

    /** Logs in and opens pay bills from home's pay bills service; waits for the categories. */
    static PayBillsActivity open(AppHost.Backend backend) throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        home.openBillsPayment();
        PayBillsActivity bills = (PayBillsActivity) AppHost.next(home);
        AppHost.await(() -> categories(bills) != null
                && categories(bills).mRecyclerViewBillersCategoryList.getAdapter().getItemCount() > 0);
        return bills;
    }

    /** Pay bills opened with a link, as the home screen's pay bills service opens it. */
    static PayBillsActivity openLink(AppHost.Backend backend, String link) throws Exception {
        AppHost.logIn(backend);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName("com.ixmemex", PayBillsActivity.class.getName());
        return (PayBillsActivity) AppHost.start(intent);
    }

    static BillersCategoryFragment categories(PayBillsActivity bills) {
        return AppHost.shown(bills, BillersCategoryFragment.class);
    }

    /** The fragment on top of the pay bills container. */
    static Fragment top(PayBillsActivity bills) {
        return bills.currentFragment;
    }

    /** Waits for the payment form of a biller, loaded. */
    static PayBillsFragment form(PayBillsActivity bills) throws Exception {
        AppHost.await(() -> top(bills) instanceof PayBillsFragment
                && ((PayBillsFragment) top(bills)).mTextViewBiller.getText().length() > 0);
        return (PayBillsFragment) top(bills);
    }

    /** Taps the row at {@code position} of a list (its item view, or the view the holder listens on). */
    static void tap(RecyclerView list, int position, int clickId) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (clickId == 0 ? holder.itemView : holder.itemView.findViewById(clickId)).performClick();
        AppHost.idle();
    }

    static void type(EditText field, String text) {
        field.setText(text);
        AppHost.idle();
    }
}
