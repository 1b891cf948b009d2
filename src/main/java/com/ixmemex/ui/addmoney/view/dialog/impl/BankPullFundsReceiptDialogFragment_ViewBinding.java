/*
 * Connects the bank receipt fragment's fields to views in its layout and routes clicks on the
 * close image to onCloseClick. The constructor looks up each view by id and keeps the close view
 * for unbind. unbind sets every reference back to null and may run only once.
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

public class BankPullFundsReceiptDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    public BankPullFundsReceiptDialogFragment target;

    /**
     * Held only so that unbind can remove its click listener.
     */
    public View closeButton;

    @UiThread
    public BankPullFundsReceiptDialogFragment_ViewBinding(
            BankPullFundsReceiptDialogFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent or the view is not a
        // TextView.
        target.mTextViewAmount = Utils.findRequiredViewAsType(
                source, R.id.text_view_bank_receipt_amount, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewReferenceId = Utils.findRequiredViewAsType(
                source, R.id.text_view_bank_receipt_reference, "field 'mTextViewReferenceId'", TextView.class);
        target.mImageViewStatus = Utils.findRequiredViewAsType(
                source, R.id.image_view_bank_receipt_status, "field 'mImageViewStatus'", ImageView.class);
        target.mTextViewStatus = Utils.findRequiredViewAsType(
                source, R.id.text_view_bank_receipt_status, "field 'mTextViewStatus'", TextView.class);
        target.mTextViewAddMoneyReceipt = Utils.findRequiredViewAsType(
                source, R.id.text_view_bank_receipt_title, "field 'mTextViewAddMoneyReceipt'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.image_view_bank_receipt_close, "method 'onCloseClick'");
        closeButton = view;
        // The debouncing listener lets one click through and drops quick repeats, so the dialog
        // closes once per tap burst.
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
        // A repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewAmount = null;
        target.mTextViewReferenceId = null;
        target.mImageViewStatus = null;
        target.mTextViewStatus = null;
        target.mTextViewAddMoneyReceipt = null;

        // Clearing the listener releases the anonymous class, which captured target.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
