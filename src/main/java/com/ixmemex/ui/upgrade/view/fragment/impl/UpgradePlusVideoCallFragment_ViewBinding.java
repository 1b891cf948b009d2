/*
 * Binds the video-call fragment's views. It assigns three required HTML text views to the
 * fragment's fields and attaches debounced click handlers to the start and call-later buttons.
 * Tapping start records a TAP analytics event labelled START and then asks the presenter to start
 * the call; tapping call-later goes to the host. unbind clears the fields and handlers and can run
 * only once.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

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

public class UpgradePlusVideoCallFragment_ViewBinding implements Unbinder {

  /**
   * Non-null while bound. unbind sets it to null, and a second unbind then throws.
   */
  public UpgradePlusVideoCallFragment fragment;

  public View startVideoCallButton;
  public View callLaterButton;

  @UiThread
  public UpgradePlusVideoCallFragment_ViewBinding(UpgradePlusVideoCallFragment target,
      View source) {
    fragment = target;

    // Each lookup throws if the id is missing from the layout or has the wrong type; the quoted
    // text only names the field in that error.
    target.mHtmlTextViewDownloadForm = Utils.findRequiredViewAsType(
        source,
        R.id.htmlTextView_download_form,
        "field 'mHtmlTextViewDownloadForm'",
        HtmlTextView.class);
    target.mHtmlTextViewCheckList = Utils.findRequiredViewAsType(
        source,
        R.id.htmlTextView_check_list,
        "field 'mHtmlTextViewCheckList'",
        HtmlTextView.class);
    target.mHtmlTextViewListId = Utils.findRequiredViewAsType(
        source,
        R.id.htmlTextView_list_id,
        "field 'mHtmlTextViewListId'",
        HtmlTextView.class);

    View start = Utils.findRequiredView(source, R.id.button_start_video_call,
        "method 'onStartVideoCallClicked'");
    startVideoCallButton = start;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so one tap cannot start two calls.
    start.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tracker and presenter are read from the fragment at click time, so they must already
        // have been set in onCreate.
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(target.getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.START);
        analyticsTracker.track(activity, event);
        // The tap is tracked before the presenter starts the call.
        target.presenter.startVideoCall();
      }
    });

    View later = Utils.findRequiredView(source, R.id.button_call_later,
        "method 'onCallLaterClicked'");
    callLaterButton = later;
    later.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.host.onCallLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradePlusVideoCallFragment target = fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is cleared before the fields are released, so a repeated unbind hits the
    // exception above.
    fragment = null;

    target.mHtmlTextViewDownloadForm = null;
    target.mHtmlTextViewCheckList = null;
    target.mHtmlTextViewListId = null;

    // Detaches the handlers so the released views no longer keep the fragment reachable.
    startVideoCallButton.setOnClickListener(null);
    startVideoCallButton = null;

    callLaterButton.setOnClickListener(null);
    callLaterButton = null;
  }
}
