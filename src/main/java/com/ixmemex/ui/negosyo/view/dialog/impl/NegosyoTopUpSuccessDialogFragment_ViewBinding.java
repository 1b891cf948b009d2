package com.ixmemex.ui.negosyo.view.dialog.impl;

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
        target.mTextViewRecipient = Utils.findRequiredViewAsType(source, 2131365465, "field 'mTextViewRecipient'", TextView.class);
        target.mTextViewAccountType = Utils.findRequiredViewAsType(source, 2131361948, "field 'mTextViewAccountType'", TextView.class);
        target.mTextViewAmount = Utils.findRequiredViewAsType(source, 2131362159, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, 2131366476, "field 'mTextViewTransferFee'", TextView.class);
        target.mTextViewReferenceNumber = Utils.findRequiredViewAsType(source, 2131365551, "field 'mTextViewReferenceNumber'", TextView.class);
        target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source, 2131366532, "field 'mTextViewUpdatedBalance'", TextView.class);
        view = Utils.findRequiredView(source, 2131362754, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listener.closeDialog();
                target.dismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NegosyoTopUpSuccessDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewRecipient = null;
        target.mTextViewAccountType = null;
        target.mTextViewAmount = null;
        target.mTextViewTransferFee = null;
        target.mTextViewReferenceNumber = null;
        target.mTextViewUpdatedBalance = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
