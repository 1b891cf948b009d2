/*
 * Handles the done and call-again buttons of UpgradePlusVideoCallEndedDialogFragment. Each tap
 * first records a user-initiated TAP analytics event from the VIDEO_CALL source, with its own
 * label. It then acts through the fragment's callbacks, which must be an
 * UpgradePlusVideoCallFragment. Done moves that fragment's host to the next step; call again asks
 * its presenter to call again and closes the dialog.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusVideoCallFragment;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class UpgradePlusVideoCallEndedDialogFragment_ViewBinding implements Unbinder {
  public UpgradePlusVideoCallEndedDialogFragment target;

  public View doneView;
  public View callAgainView;

  @UiThread
  public UpgradePlusVideoCallEndedDialogFragment_ViewBinding(final UpgradePlusVideoCallEndedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textview_upgrade_plus_video_call_ended_dialog_done, "method 'onDoneClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // analyticsTracker is set in the fragment's onCreate, so it is present by the time a tap
        // arrives.
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VIDEO_CALL);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.DONE);
        // Tracking runs before navigation. Done does not dismiss this dialog, and a callbacks
        // object of any other type throws ClassCastException on the following cast.
        analyticsTracker.track(activity, event);
        ((UpgradePlusVideoCallFragment) target.callbacks).host.showNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_upgrade_plus_video_call_ended_dialog_call_again, "method 'onCallAgainClicked'");
    callAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VIDEO_CALL);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CALL_AGAIN);
        analyticsTracker.track(activity, event);
        ((UpgradePlusVideoCallFragment) target.callbacks).presenter.callAgain();
        // The dialog closes only after callAgain has been requested on the video call fragment's
        // presenter.
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradePlusVideoCallEndedDialogFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    doneView.setOnClickListener(null);
    doneView = null;
    callAgainView.setOnClickListener(null);
    callAgainView = null;
  }
}
