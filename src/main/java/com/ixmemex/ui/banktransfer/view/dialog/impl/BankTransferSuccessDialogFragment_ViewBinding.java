/*
 * Connects the success dialog's fields and its close button to the views in its inflated layout.
 * The constructor looks up each view by id and stores it on the target fragment, and it gives the
 * close image a click handler. unbind undoes all of this and can run only once.
 */
package com.ixmemex.ui.banktransfer.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BankTransferSuccessDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then finds it null and throws.
     */
    public BankTransferSuccessDialogFragment target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View closeButton;

    @UiThread
    public BankTransferSuccessDialogFragment_ViewBinding(final BankTransferSuccessDialogFragment target, final View source) {
        this.target = target;
        // Each required lookup fails with an exception if the id is missing from the view or has a
        // different type, so a layout change breaks binding at once and not later at a setText
        // call.
        target.mTextViewAccountType = Utils.findRequiredViewAsType(source, R.id.textview_account_type, "field 'mTextViewAccountType'", TextView.class);
        target.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.textview_account_number, "field 'mTextViewAccountNumber'", TextView.class);
        target.mTextViewAccountName = Utils.findRequiredViewAsType(source, R.id.textview_account_name, "field 'mTextViewAccountName'", TextView.class);
        target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textview_amount, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.textview_transfer_fee, "field 'mTextViewTransferFee'", TextView.class);
        target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.textview_reference_id, "field 'mTextViewReferenceId'", TextView.class);
        target.mTextViewPurpose = Utils.findRequiredViewAsType(source, R.id.textview_purpose, "field 'mTextViewPurpose'", TextView.class);
        target.mTextViewRecipientMobileNumber = Utils.findRequiredViewAsType(source, R.id.textview_recipient_mobile_number, "field 'mTextViewRecipientMobileNumber'", TextView.class);
        target.mGroupRecipientMobileNumber = Utils.findRequiredViewAsType(source, R.id.group_recipient_mobile_number, "field 'mGroupRecipientMobileNumber'", Group.class);
        (this.closeButton = Utils.findRequiredView(source, R.id.image_view_close, "method 'onImageCloseClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                // Dismisses before notifying the listener, so the dialog is already going away
                // when the activity rebuilds the transfer screen.
                target.dismiss();
                target.listener.onCloseClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final BankTransferSuccessDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target and every view field means the fragment holds no views once they are
        // released, and any later presenter call to a show method would fail instead of drawing on
        // stale views.
        this.target = null;
        target.mTextViewAccountType = null;
        target.mTextViewAccountNumber = null;
        target.mTextViewAccountName = null;
        target.mTextViewAmount = null;
        target.mTextViewTransferFee = null;
        target.mTextViewReferenceId = null;
        target.mTextViewPurpose = null;
        target.mTextViewRecipientMobileNumber = null;
        target.mGroupRecipientMobileNumber = null;
        // Removes the handler, which holds the target fragment, so the close view no longer refers
        // back to it.
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
    }
}
