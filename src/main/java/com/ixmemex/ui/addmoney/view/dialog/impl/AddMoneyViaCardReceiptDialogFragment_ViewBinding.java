package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMoneyViaCardReceiptDialogFragment_ViewBinding implements Unbinder {
    public AddMoneyViaCardReceiptDialogFragment target;

    public View closeButton;

    @UiThread
    public AddMoneyViaCardReceiptDialogFragment_ViewBinding(
            AddMoneyViaCardReceiptDialogFragment target, View source) {
        this.target = target;

        target.mTextViewFundSource = Utils.findRequiredViewAsType(
                source, 2131363613, "field 'mTextViewFundSource'", TextView.class);
        target.mTextViewAmount = Utils.findRequiredViewAsType(
                source, 2131362154, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewConvenienceFee = Utils.findRequiredViewAsType(
                source, 2131363069, "field 'mTextViewConvenienceFee'", TextView.class);
        target.mTextViewReferenceId = Utils.findRequiredViewAsType(
                source, 2131365524, "field 'mTextViewReferenceId'", TextView.class);
        target.mImageViewStatus = Utils.findRequiredViewAsType(
                source, 2131366090, "field 'mImageViewStatus'", ImageView.class);
        target.mTextViewStatus = Utils.findRequiredViewAsType(
                source, 2131366104, "field 'mTextViewStatus'", TextView.class);
        target.mImageViewCardScheme = Utils.findRequiredViewAsType(
                source, 2131362672, "field 'mImageViewCardScheme'", ImageView.class);
        target.mTextViewAddMoneyReceipt = Utils.findRequiredViewAsType(
                source, 2131362001, "field 'mTextViewAddMoneyReceipt'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, 2131362742, "method 'onCloseClick'");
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
        AddMoneyViaCardReceiptDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewFundSource = null;
        target.mTextViewAmount = null;
        target.mTextViewConvenienceFee = null;
        target.mTextViewReferenceId = null;
        target.mImageViewStatus = null;
        target.mTextViewStatus = null;
        target.mImageViewCardScheme = null;
        target.mTextViewAddMoneyReceipt = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
