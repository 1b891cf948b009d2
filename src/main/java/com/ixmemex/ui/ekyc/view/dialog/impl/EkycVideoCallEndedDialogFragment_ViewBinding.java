/*
 * Wires the two buttons of the video-call-ended dialog to their actions, logging each tap as a
 * user-initiated TAP analytics event under the VIDEO_CALL source before acting. Done asks the
 * listener of the EkycVideoCallFragment held in the dialog's listener field to cancel the video
 * call. Call again asks that fragment's presenter to start a new call and then dismisses the
 * dialog. The constructor keeps both views so that unbind can later detach their click listeners,
 * and unbind may run only once.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycVideoCallFragment;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class EkycVideoCallEndedDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind treats null as a sign that the bindings were already
   * cleared.
   */
  public EkycVideoCallEndedDialogFragment target;

  public View doneView;

  public View callAgainView;

  @UiThread
  public EkycVideoCallEndedDialogFragment_ViewBinding(final EkycVideoCallEndedDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string if the layout has no
    // such view.
    view = Utils.findRequiredView(source, R.id.text_view_done, "method 'onDoneClicked'");
    doneView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create(AnalyticsEvent.EventSource.VIDEO_CALL);
        analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
        analyticsEvent.userInitiated = true;
        analyticsEvent.setLabel(AnalyticsEvent.EventLabel.DONE);
        // The tap is tracked before the cast and cancel, so it is logged even if those steps
        // throw.
        analyticsTracker.track(activity, analyticsEvent);
        ((EkycVideoCallFragment) target.listener).listener.cancelVideoCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_call_again, "method 'onCallAgainClicked'");
    callAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create(AnalyticsEvent.EventSource.VIDEO_CALL);
        analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
        analyticsEvent.userInitiated = true;
        analyticsEvent.setLabel(AnalyticsEvent.EventLabel.CALL_AGAIN);
        analyticsTracker.track(activity, analyticsEvent);
        ((EkycVideoCallFragment) target.listener).presenter.startVideoCall();
        // Dismissal comes after the new call is requested, so the dialog stays open if the cast or
        // the start throws.
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the views' references to the handlers, which hold the dialog.
    doneView.setOnClickListener(null);
    doneView = null;
    callAgainView.setOnClickListener(null);
    callAgainView = null;
  }
}
