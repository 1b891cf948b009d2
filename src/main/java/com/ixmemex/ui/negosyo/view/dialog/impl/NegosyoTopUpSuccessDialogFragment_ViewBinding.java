/*
 * Wires the top-up success dialog's views into its fragment. The constructor looks up six required
 * TextViews in the inflated source view, stores them on the target's fields, and attaches a
 * debounced click handler to the close button. unbind reverses this by clearing those fields and
 * the handler. It may run only once per binding.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NegosyoTopUpSuccessDialogFragment_ViewBinding implements Unbinder {
    public NegosyoTopUpSuccessDialogFragment target;

    public View closeView;

    @UiThread
    public NegosyoTopUpSuccessDialogFragment_ViewBinding(final NegosyoTopUpSuccessDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so the layout must contain every id and each view must be a
        // TextView, or binding fails here with an exception.
        target.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_recipient, "field 'mTextViewRecipient'", TextView.class);
        target.mTextViewAccountType = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_account_type, "field 'mTextViewAccountType'", TextView.class);
        target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_success_amount, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_success_fee, "field 'mTextViewTransferFee'", TextView.class);
        target.mTextViewReferenceNumber = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_reference, "field 'mTextViewReferenceNumber'", TextView.class);
        target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_updated_balance, "field 'mTextViewUpdatedBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_top_up_close, "method 'onCloseClick'");
        // The close button is kept in a field so that unbind can remove its click listener later.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The host is told before the dialog is dismissed. target.listener must be
                // non-null by the time the button is tapped, or this call throws a
                // NullPointerException.
                target.listener.closeDialog();
                target.dismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NegosyoTopUpSuccessDialogFragment target = this.target;
        // A second unbind fails here instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewRecipient = null;
        target.mTextViewAccountType = null;
        target.mTextViewAmount = null;
        target.mTextViewTransferFee = null;
        target.mTextViewReferenceNumber = null;
        target.mTextViewUpdatedBalance = null;

        // Detaching the handler drops the anonymous listener's captured reference to the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
