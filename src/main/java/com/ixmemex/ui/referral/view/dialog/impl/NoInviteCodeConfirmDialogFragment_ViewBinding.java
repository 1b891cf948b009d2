/*
 * Wires the confirm dialog's two buttons. "Enter code" only dismisses the dialog and returns to
 * the screen underneath. "No invite" logs a NO_CODE tap, dismisses the dialog and tells the host
 * activity. unbind clears the handlers and may run only once.
 */
package com.ixmemex.ui.referral.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class NoInviteCodeConfirmDialogFragment_ViewBinding implements Unbinder {

	public NoInviteCodeConfirmDialogFragment target;

	public View enterCodeView;
	public View noInviteView;

	@UiThread
	public NoInviteCodeConfirmDialogFragment_ViewBinding(final NoInviteCodeConfirmDialogFragment target, View source) {
		this.target = target;
		enterCodeView = Utils.findRequiredView(source, R.id.text_view_enter_code, "method 'onEnterCodeClick'");
		enterCodeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// No event is tracked and no listener call is made, since the user goes back to
				// entering a code.
				target.dismiss();
			}
		});
		noInviteView = Utils.findRequiredView(source, R.id.text_view_no_invite_code, "method 'onNoInviteClick'");
		noInviteView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The same TAP event shape as the success dialog's buttons, but labelled NO_CODE.
				AnalyticsTracker tracker = target.analyticsTracker;
				FragmentActivity activity = target.getActivity();
				AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INVITE_CODE);
				event.action = AnalyticsEvent.EventAction.TAP;
				event.userInitiated = true;
				event.setLabel(AnalyticsEvent.EventLabel.NO_CODE);
				tracker.track(activity, event);
				target.dismiss();
				// Called after dismiss, so the dialog is closing before the host activity
				// navigates home.
				target.listener.onNoInviteConfirmed();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind throws, since target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		enterCodeView.setOnClickListener(null);
		enterCodeView = null;
		noInviteView.setOnClickListener(null);
		noInviteView = null;
	}

}
