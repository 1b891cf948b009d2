package e.a.a.e.c.d.h;

import android.view.View;

import com.ixmemex.ui.shop.view.fragment.impl.ShopReceiptFragment;

/** Hides the receipt's "copied" note once it has shown, so the next copy can show it again. */
public class SnackbarDismissTask implements Runnable {

    public final ShopReceiptFragment fragment;

    public SnackbarDismissTask(ShopReceiptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mTextViewSnackbar != null) {
            fragment.mTextViewSnackbar.setVisibility(View.GONE);
        }
        fragment.mAutoLoad = true;
    }
}
