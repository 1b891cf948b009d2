/*
 * Connects the card receipt fragment's fields to views in its inflated layout, and routes clicks
 * on the close image to onCloseClick. The constructor looks up each view by id and keeps the close
 * view so that unbind can remove its listener. unbind sets every reference it assigned back to
 * null, and it may run only once.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMoneyViaCardReceiptDialogFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null also marks the bindings as already cleared.
     */
    public AddMoneyViaCardReceiptDialogFragment target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    public View closeButton;

    @UiThread
    public AddMoneyViaCardReceiptDialogFragment_ViewBinding(
            AddMoneyViaCardReceiptDialogFragment target, View source) {
        this.target = target;

        // If the id is not in the layout or the view has another type, findRequiredViewAsType
        // throws IllegalStateException, and the quoted field name appears in the message.
        target.mTextViewFundSource = Utils.findRequiredViewAsType(
                source, R.id.text_view_receipt_fund_source, "field 'mTextViewFundSource'", TextView.class);
        target.mTextViewAmount = Utils.findRequiredViewAsType(
                source, R.id.text_view_receipt_amount, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewConvenienceFee = Utils.findRequiredViewAsType(
                source, R.id.text_view_receipt_fee, "field 'mTextViewConvenienceFee'", TextView.class);
        target.mTextViewReferenceId = Utils.findRequiredViewAsType(
                source, R.id.text_view_receipt_reference, "field 'mTextViewReferenceId'", TextView.class);
        target.mImageViewStatus = Utils.findRequiredViewAsType(
                source, R.id.image_view_receipt_status, "field 'mImageViewStatus'", ImageView.class);
        target.mTextViewStatus = Utils.findRequiredViewAsType(
                source, R.id.text_view_receipt_status, "field 'mTextViewStatus'", TextView.class);
        target.mImageViewCardScheme = Utils.findRequiredViewAsType(
                source, R.id.image_view_receipt_card_scheme, "field 'mImageViewCardScheme'", ImageView.class);
        target.mTextViewAddMoneyReceipt = Utils.findRequiredViewAsType(
                source, R.id.text_view_add_money_receipt_title, "field 'mTextViewAddMoneyReceipt'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.image_view_receipt_close, "method 'onCloseClick'");
        closeButton = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onCloseClick once.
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
        // A second call fails here instead of clearing the fields again.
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

        // Removing the listener drops the anonymous class, which captured target, so the view no
        // longer holds the fragment.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
