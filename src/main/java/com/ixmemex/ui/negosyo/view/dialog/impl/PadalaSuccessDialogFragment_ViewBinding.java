/*
 * Binds the padala success dialog's five TextViews onto the fragment's fields and makes the close
 * button dismiss the dialog. The button's click handler is debounced against rapid repeat taps.
 * unbind clears those fields and the handler, and throws if it is called a second time.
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

public class PadalaSuccessDialogFragment_ViewBinding implements Unbinder {
	public PadalaSuccessDialogFragment target;

	public View closeView;

	@UiThread
	public PadalaSuccessDialogFragment_ViewBinding(final PadalaSuccessDialogFragment target, View source) {
		this.target = target;

		View view;
		// Every lookup is required, so a missing id or a view that is not a TextView fails at bind
		// time.
		target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_padala_amount, "field 'mTextViewAmount'", TextView.class);
		target.mTextViewCommission = Utils.findRequiredViewAsType(source, R.id.text_view_padala_commission, "field 'mTextViewCommission'", TextView.class);
		target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.text_view_padala_fee, "field 'mTextViewTransferFee'", TextView.class);
		target.mTextViewReferenceNo = Utils.findRequiredViewAsType(source, R.id.text_view_padala_reference, "field 'mTextViewReferenceNo'", TextView.class);
		target.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.text_view_padala_balance, "field 'mTextViewBalance'", TextView.class);
		// The description string is used only to label the error if this id is missing.
		view = Utils.findRequiredView(source, R.id.button_padala_close, "method 'onClose'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// No listener is called here. The host learns of the close through the fragment's
				// onDismiss, which dismiss triggers.
				target.dismiss();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PadalaSuccessDialogFragment target = this.target;
		// Guards against a second unbind on the same binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTextViewAmount = null;
		target.mTextViewCommission = null;
		target.mTextViewTransferFee = null;
		target.mTextViewReferenceNo = null;
		target.mTextViewBalance = null;

		// Removing the handler stops the button from holding the fragment through the anonymous
		// class.
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
