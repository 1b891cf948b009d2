/*
 * Binds BankTransferV2SuccessDialogFragment to its layout. The constructor finds the nine receipt
 * views, assigns them to the fragment's public fields and wires the close image to
 * presenter.onClose. unbind clears those fields and removes the listener. Only closeButton is kept
 * in a field here, since it is the single view whose listener unbind must remove.
 */
package com.ixmemex.ui.banktransferv2.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BankTransferV2SuccessDialogFragment_ViewBinding implements Unbinder
{
	public BankTransferV2SuccessDialogFragment target;

	public View closeButton;

	@UiThread
	public BankTransferV2SuccessDialogFragment_ViewBinding(final BankTransferV2SuccessDialogFragment target, View source)
	{
		this.target = target;

		// Each lookup throws an exception naming the field when the layout lacks the id or the
		// view has a different type, so a layout mismatch shows up as soon as the view is bound.
		target.mTextViewAccountType = Utils.findRequiredViewAsType(source, R.id.text_view_account_type, "field 'mTextViewAccountType'", TextView.class);
		target.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.text_view_account_number, "field 'mTextViewAccountNumber'", TextView.class);
		target.mTextViewAccountName = Utils.findRequiredViewAsType(source, R.id.text_view_account_name, "field 'mTextViewAccountName'", TextView.class);
		target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'mTextViewAmount'", TextView.class);
		target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.text_view_transfer_fee, "field 'mTextViewTransferFee'", TextView.class);
		target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.text_view_reference_id, "field 'mTextViewReferenceId'", TextView.class);
		target.mTextViewPurpose = Utils.findRequiredViewAsType(source, R.id.text_view_purpose, "field 'mTextViewPurpose'", TextView.class);
		target.mTextViewRecipientMobileNumber = Utils.findRequiredViewAsType(source, R.id.textview_recipient_mobile_number, "field 'mTextViewRecipientMobileNumber'", TextView.class);
		target.mGroupRecipientMobileNumber = Utils.findRequiredViewAsType(source, R.id.group_recipient_mobile_number, "field 'mGroupRecipientMobileNumber'", Group.class);

		closeButton = Utils.findRequiredView(source, R.id.imageview_close, "method 'onImageCloseClicked'");
		// Debouncing ignores a second tap that comes before the first has been handled, so a
		// double tap does not send onClose twice.
		closeButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.presenter.onClose();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		BankTransferV2SuccessDialogFragment target = this.target;
		// Unbinding twice throws, because the first pass sets target to null.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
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

		// Removing the listener drops the anonymous class that captured the fragment, so the close
		// view no longer holds it.
		closeButton.setOnClickListener(null);
		closeButton = null;
	}
}
