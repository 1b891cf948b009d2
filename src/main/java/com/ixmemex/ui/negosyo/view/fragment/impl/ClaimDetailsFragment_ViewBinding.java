/*
 * Binds the claim form's three TextInputLayouts and three EditTexts onto the fragment and wires up
 * the verify button. Each debounced tap first tracks an analytics TAP event labelled VERIFY and
 * then calls presenter.verify. unbind clears the six fields and the button's handler, and throws
 * if it is called twice.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import app.core.common.util.AnalyticsEvent;

public class ClaimDetailsFragment_ViewBinding implements Unbinder {
	public ClaimDetailsFragment target;

	public View verifyView;

	@UiThread
	public ClaimDetailsFragment_ViewBinding(final ClaimDetailsFragment target, View source) {
		this.target = target;

		View view;
		// Every lookup is required, so a layout missing any of these ids, or holding a view of
		// another type, fails at bind time.
		target.mPhoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_claim_phone, "field 'mPhoneNumberInputLayout'", TextInputLayout.class);
		target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_claim_phone, "field 'mPhoneNumberEditText'", EditText.class);
		target.mLastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_claim_last_name, "field 'mLastNameInputLayout'", TextInputLayout.class);
		target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_claim_last_name, "field 'mLastNameEditText'", EditText.class);
		target.mReferenceNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_claim_reference, "field 'mReferenceNumberInputLayout'", TextInputLayout.class);
		target.mReferenceNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_claim_reference, "field 'mReferenceNumberEditText'", EditText.class);
		view = Utils.findRequiredView(source, R.id.button_claim_verify, "method 'onVerifyClicked'");
		verifyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The event is built from the fragment's event source and marked as user-initiated
				// before it is tracked.
				AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
				event.action = AnalyticsEvent.EventAction.TAP;
				event.userInitiated = true;
				event.setLabel(AnalyticsEvent.EventLabel.VERIFY);
				target.trackEvent(event);
				// Verification runs only after tracking, so the tap is tracked whatever the
				// outcome. presenter must already be set, which onCreate does.
				target.presenter.verify();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ClaimDetailsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPhoneNumberInputLayout = null;
		target.mPhoneNumberEditText = null;
		target.mLastNameInputLayout = null;
		target.mLastNameEditText = null;
		target.mReferenceNumberInputLayout = null;
		target.mReferenceNumberEditText = null;

		// Removing the handler ends the button's reference to the fragment, and clearing the field
		// lets the button view be released.
		verifyView.setOnClickListener(null);
		verifyView = null;
	}
}
