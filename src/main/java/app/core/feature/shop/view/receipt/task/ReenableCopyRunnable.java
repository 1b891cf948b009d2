package app.core.feature.shop.view.receipt.task;

import android.view.View;

import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryReceiptFragment;

/** Hides the history receipt's "copied" note once it has shown, so the next copy can show it again. */
public class ReenableCopyRunnable implements Runnable {

    public final ShopPurchaseHistoryReceiptFragment fragment;

    public ReenableCopyRunnable(ShopPurchaseHistoryReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mTextViewSnackbar != null) {
            fragment.mTextViewSnackbar.setVisibility(View.GONE);
        }
        fragment.copyFeedbackEnabled = true;
    }
}
