/*
 * Binds this fragment's step bar, next button, back text and gallery text into its fields, and
 * attaches debounced click handlers to those three controls and the travel banner. Next and back
 * go straight to the presenter. The gallery and banner handlers first track a user-initiated tap
 * event and then call the host Listener. unbind releases all of this.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.travel.view.widget.StepProgressBar;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class TravelSelectionFragment_ViewBinding implements Unbinder {
  public TravelSelectionFragment target;

  /**
   * These view references are kept only so that unbind can remove the click listeners they carry.
   */
  public View view2131364501;

  public View view2131362255;

  public View view2131366674;

  public View view2131362351;

  @UiThread
  public TravelSelectionFragment_ViewBinding(final TravelSelectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the layout lacks this id or the view
    // has another type, so a layout change surfaces when the view is created.
    target.mStepProgressBar = Utils.findRequiredViewAsType(source, R.id.step_progress_bar_travel, "field 'mStepProgressBar'", StepProgressBar.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'onClickNext'");
    target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
    view2131364501 = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after a handled one, so a
    // double tap does not advance two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here target is the final constructor parameter, not the field, so these handlers keep
        // working even after unbind clears the field.
        target.mPresenter.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_back, "field 'mTextViewBack' and method 'onClickBack'");
    target.mTextViewBack = Utils.castView(view, R.id.text_view_back, "field 'mTextViewBack'", TextView.class);
    view2131362255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mPresenter.previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_view_gallery, "field 'mTextViewViewGallery' and method 'onClickViewGallery'");
    target.mTextViewViewGallery = Utils.castView(view, R.id.text_view_view_gallery, "field 'mTextViewViewGallery'", TextView.class);
    view2131366674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TravelSelectionFragment fragment = target;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        // The gallery tap always uses the transport source, while the banner handler below uses
        // the fragment's own getEventSource.
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.TRANSPORT);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.ACCESS_PHOTOS);
        tracker.track(activity, event);
        fragment.mListener.onPhotosAccessRequested();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_clickable_travel_banner, "method 'onClickTravelBanner'");
    view2131362351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TravelSelectionFragment fragment = target;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        // A free-text label is used here instead of an EventLabel value.
        event.setCustomLabel("FAQ");
        tracker.track(activity, event);
        fragment.mListener.onFaqClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelSelectionFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepProgressBar = null;
    target.mButtonNext = null;
    target.mTextViewBack = null;
    target.mTextViewViewGallery = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // handlers that reach the fragment.
    view2131364501.setOnClickListener(null);
    view2131364501 = null;
    view2131362255.setOnClickListener(null);
    view2131362255 = null;
    view2131366674.setOnClickListener(null);
    view2131366674 = null;
    view2131362351.setOnClickListener(null);
    view2131362351 = null;
  }
}
