package com.ixmemex.ui.negosyo.view.dialog.impl;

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
		target.mTextViewAmount = Utils.findRequiredViewAsType(source, 2131362160, "field 'mTextViewAmount'", TextView.class);
		target.mTextViewCommission = Utils.findRequiredViewAsType(source, 2131362801, "field 'mTextViewCommission'", TextView.class);
		target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, 2131366477, "field 'mTextViewTransferFee'", TextView.class);
		target.mTextViewReferenceNo = Utils.findRequiredViewAsType(source, 2131365545, "field 'mTextViewReferenceNo'", TextView.class);
		target.mTextViewBalance = Utils.findRequiredViewAsType(source, 2131362320, "field 'mTextViewBalance'", TextView.class);
		view = Utils.findRequiredView(source, 2131362755, "method 'onClose'");
		closeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.dismiss();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PadalaSuccessDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTextViewAmount = null;
		target.mTextViewCommission = null;
		target.mTextViewTransferFee = null;
		target.mTextViewReferenceNo = null;
		target.mTextViewBalance = null;

		closeView.setOnClickListener(null);
		closeView = null;
	}
}
