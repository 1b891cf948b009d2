/*
 * Binds the success dialog's message view into the fragment and attaches click handlers to its two
 * buttons. Each handler logs a TAP event from INVITE_CODE with its own label, dismisses the
 * dialog, then calls the fragment's listener. unbind detaches everything and may run only once.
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
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class InviteCodeSuccessDialogFragment_ViewBinding implements Unbinder {

	public InviteCodeSuccessDialogFragment target;

	public View upgradeLaterView;
	public View upgradeView;

	@UiThread
	public InviteCodeSuccessDialogFragment_ViewBinding(final InviteCodeSuccessDialogFragment target, View source) {
		this.target = target;
		// A required lookup that throws if the layout lacks the view or it is not an HtmlTextView.
		target.mHtmlTextViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.text_view_success_message, "field 'mHtmlTextViewSuccessMessage'", HtmlTextView.class);
		upgradeLaterView = Utils.findRequiredView(source, R.id.text_view_upgrade_later, "method 'onTextViewUpgradeLaterClicked'");
		// Debouncing drops repeat taps that arrive while an earlier one is still being handled, so
		// the listener is not called twice.
		upgradeLaterView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				AnalyticsTracker tracker = target.analyticsTracker;
				FragmentActivity activity = target.getActivity();
				AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INVITE_CODE);
				event.action = AnalyticsEvent.EventAction.TAP;
				event.userInitiated = true;
				event.setLabel(AnalyticsEvent.EventLabel.UPGRADE_LATER);
				tracker.track(activity, event);
				// Dismissing comes before the listener, because onUpgradeClicked can finish the
				// host activity.
				target.dismiss();
				target.listener.onUpgradeLaterClicked();
			}
		});
		upgradeView = Utils.findRequiredView(source, R.id.button_upgrade, "method 'onUpgradeClick'");
		upgradeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				AnalyticsTracker tracker = target.analyticsTracker;
				FragmentActivity activity = target.getActivity();
				AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INVITE_CODE);
				event.action = AnalyticsEvent.EventAction.TAP;
				event.userInitiated = true;
				event.setLabel(AnalyticsEvent.EventLabel.UPGRADE);
				tracker.track(activity, event);
				target.dismiss();
				target.listener.onUpgradeClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		InviteCodeSuccessDialogFragment target = this.target;
		// A second unbind throws, since target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mHtmlTextViewSuccessMessage = null;

		// Removing the listeners drops their references to target along with the views.
		upgradeLaterView.setOnClickListener(null);
		upgradeLaterView = null;
		upgradeView.setOnClickListener(null);
		upgradeView = null;
	}

}
