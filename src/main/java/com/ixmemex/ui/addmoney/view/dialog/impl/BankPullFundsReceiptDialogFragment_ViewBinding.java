package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankPullFundsReceiptDialogFragment_ViewBinding implements Unbinder {
    public BankPullFundsReceiptDialogFragment target;

    public View closeButton;

    @UiThread
    public BankPullFundsReceiptDialogFragment_ViewBinding(
            BankPullFundsReceiptDialogFragment target, View source) {
        this.target = target;

        target.mTextViewAmount = Utils.findRequiredViewAsType(
                source, 2131362155, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewReferenceId = Utils.findRequiredViewAsType(
                source, 2131365525, "field 'mTextViewReferenceId'", TextView.class);
        target.mImageViewStatus = Utils.findRequiredViewAsType(
                source, 2131366091, "field 'mImageViewStatus'", ImageView.class);
        target.mTextViewStatus = Utils.findRequiredViewAsType(
                source, 2131366105, "field 'mTextViewStatus'", TextView.class);
        target.mTextViewAddMoneyReceipt = Utils.findRequiredViewAsType(
                source, 2131362002, "field 'mTextViewAddMoneyReceipt'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, 2131362743, "method 'onCloseClick'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankPullFundsReceiptDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewAmount = null;
        target.mTextViewReferenceId = null;
        target.mImageViewStatus = null;
        target.mTextViewStatus = null;
        target.mTextViewAddMoneyReceipt = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
