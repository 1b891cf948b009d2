/*
 * Binds the video call screen to EkycVideoCallFragment: the validation-code text view and the
 * start and call-later buttons. A start tap first records a TAP analytics event labelled START for
 * the fragment's current analytics screen, then asks the presenter to start the call. A call-later
 * tap goes straight to the host activity. unbind clears the text view and both click handlers, and
 * can run only once.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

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

public class EkycVideoCallFragment_ViewBinding implements Unbinder {
  public EkycVideoCallFragment target;

  public View startCallButton;

  public View callLaterButton;

  @UiThread
  public EkycVideoCallFragment_ViewBinding(final EkycVideoCallFragment target, View source) {
    this.target = target;

    target.mTextViewValidationCode = Utils.findRequiredViewAsType(source, R.id.tv_video_call_validation_code, "field 'mTextViewValidationCode'", HtmlTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_video_call, "method 'onStartVideoCallClicked'");
    startCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // These fields are read at tap time, so the analyticsTracker and presenter set in the
        // fragment's onCreate are the ones used.
        EkycVideoCallFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.START);
        // Tracking happens before startVideoCall, so the tap is logged even if starting the call
        // then fails.
        analyticsTracker.track(activity, event);

        fragment.presenter.startVideoCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_call_later, "method 'onCallLaterClicked'");
    callLaterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.onCallLater();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    EkycVideoCallFragment target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewValidationCode = null;

    startCallButton.setOnClickListener(null);
    startCallButton = null;
    callLaterButton.setOnClickListener(null);
    callLaterButton = null;
  }
}
