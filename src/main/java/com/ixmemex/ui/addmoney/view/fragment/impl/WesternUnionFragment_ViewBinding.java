/*
 * Binds the control-number field of WesternUnionFragment and wires three inputs: the field's
 * editor action, the continue button and the help link. Each view is kept in a field so unbind can
 * remove its listener.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class WesternUnionFragment_ViewBinding implements Unbinder {
  public WesternUnionFragment target;

  public View editorActionView;
  public View continueButton;
  public View whatsMtcnButton;

  @UiThread
  public WesternUnionFragment_ViewBinding(WesternUnionFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the editor-action method; castView throws if the view
    // there is not an EditText.
    view = Utils.findRequiredView(source, R.id.edit_text_mtcn, "field 'mEditTextMtcn' and method 'onAmountEditorAction'");
    target.mEditTextMtcn = Utils.castView(view, R.id.edit_text_mtcn, "field 'mEditTextMtcn'", EditText.class);
    editorActionView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The result depends only on the IME action id; textView and keyEvent are not passed on.
        return target.onAmountEditorAction(actionId);
      }
    });

    view = Utils.findRequiredView(source, R.id.button_western_union_continue, "method 'onContinueButtonClick'");
    continueButton = view;
    // Debounced, so a click arriving right after another is ignored. It logs a CONTINUE tap before
    // calling the presenter, which is the same call the Done key reaches without the log.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        WesternUnionFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.WESTERN_UNION);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
        analyticsTracker.track(activity, event);
        fragment.presenter.onContinueClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.text_view_whats_mtcn, "method 'onWhatsMtcnClick'");
    whatsMtcnButton = view;
    // Logs a WHATS_MTCN tap, then goes straight to the host without involving the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        WesternUnionFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.WESTERN_UNION);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.WHATS_MTCN);
        analyticsTracker.track(activity, event);
        fragment.host.openWesternUnionMtcnInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternUnionFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextMtcn = null;

    ((TextView) editorActionView).setOnEditorActionListener(null);
    editorActionView = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
    whatsMtcnButton.setOnClickListener(null);
    whatsMtcnButton = null;
  }
}
