/*
 * Binds ChangeMinFragment's current-number label and three tappable views: the change-mobile
 * button and two help links. Each tap first records a user-initiated TAP event from the
 * MOBILE_NUMBER source, labeled CHANGE_MOBILE, NO_ACCESS or GUIDE, through the fragment's tracker
 * and activity. It then acts: the button goes to the presenter and the links go to the navigator.
 * unbind clears the label and removes all three listeners, and may run only once.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class ChangeMinFragment_ViewBinding implements Unbinder {
  public ChangeMinFragment target;

  /**
   * These views are held only so unbind can detach their click listeners.
   */
  public View viewNoAccessLink;

  public View viewChangeMobile;

  public View viewGuideLink;

  @UiThread
  public ChangeMinFragment_ViewBinding(final ChangeMinFragment target, View source) {
    this.target = target;

    View view;
    target.mCurrentMobileNumberText = Utils.findRequiredViewAsType(source,
        R.id.text_current_mobile_number, "field 'mCurrentMobileNumberText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_change_mobile,
        "method 'onChangeMobileNumberClick'");
    viewChangeMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        // The fragment's tracker, activity and presenter are read when the click happens, so
        // onCreate must have set them. The event is tracked before the presenter acts.
        ChangeMinFragment fragment = target;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        // The source matches ChangeMinFragment.getEventSource, MOBILE_NUMBER.
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MOBILE_NUMBER);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CHANGE_MOBILE);
        tracker.track(activity, event);
        fragment.presenter.onChangeMobileSelected();
      }
    });
    // The no-access link bypasses the presenter and opens SIM-lost help straight through the
    // navigator.
    view = Utils.findRequiredView(source, R.id.text_no_access_useful_link,
        "method 'onNoAccessUsefulLinkClick'");
    viewNoAccessLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        ChangeMinFragment fragment = target;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MOBILE_NUMBER);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.NO_ACCESS);
        tracker.track(activity, event);
        fragment.navigator.openSimLostHelp();
      }
    });
    // The guide link follows the same pattern with the GUIDE label and opens the change-mobile
    // help.
    view = Utils.findRequiredView(source, R.id.text_guide_changing_number_useful_link,
        "method 'onGuideChangingNumberUsefulLinkClick'");
    viewGuideLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        ChangeMinFragment fragment = target;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MOBILE_NUMBER);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.GUIDE);
        tracker.track(activity, event);
        fragment.navigator.openChangeMobileHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMinFragment target = this.target;
    // target is cleared first, so a second call fails here instead of touching listeners that were
    // already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentMobileNumberText = null;

    viewChangeMobile.setOnClickListener(null);
    viewChangeMobile = null;
    viewNoAccessLink.setOnClickListener(null);
    viewNoAccessLink = null;
    viewGuideLink.setOnClickListener(null);
    viewGuideLink = null;
  }
}
