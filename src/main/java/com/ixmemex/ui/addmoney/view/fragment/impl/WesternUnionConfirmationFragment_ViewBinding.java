/*
 * Binds the confirmation fragment's three text views and its terms view, and wires the receive
 * button, which logs a tap event and then asks the presenter to receive the transfer. The button
 * reference is kept so unbind can remove its listener.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class WesternUnionConfirmationFragment_ViewBinding implements Unbinder {
  public WesternUnionConfirmationFragment target;

  public View receiveButton;

  @UiThread
  public WesternUnionConfirmationFragment_ViewBinding(WesternUnionConfirmationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there has another type.
    target.mTextViewMtcn = Utils.findRequiredViewAsType(source, R.id.text_view_western_union_mtcn, "field 'mTextViewMtcn'", TextView.class);
    target.mTextViewSender = Utils.findRequiredViewAsType(source, R.id.text_view_western_union_sender, "field 'mTextViewSender'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_western_union_amount, "field 'mTextViewAmount'", TextView.class);
    target.mHtmlTextViewTermsAndPolicy = Utils.findRequiredViewAsType(source, R.id.html_text_view_western_union_terms, "field 'mHtmlTextViewTermsAndPolicy'", HtmlTextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.button_western_union_receive, "method 'onReceiveButtonClick'");
    receiveButton = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid taps
    // trigger a single receive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        WesternUnionConfirmationFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.WESTERN_UNION);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.RECEIVE);
        // Tracking runs before onReceiveClick, so the tap is recorded even if the presenter call
        // fails; the tracker is the one onCreate assigned, which exists by the time the view can
        // be clicked.
        analyticsTracker.track(activity, event);
        fragment.presenter.onReceiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternUnionConfirmationFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMtcn = null;
    target.mTextViewSender = null;
    target.mTextViewAmount = null;
    target.mHtmlTextViewTermsAndPolicy = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    receiveButton.setOnClickListener(null);
    receiveButton = null;
  }
}
