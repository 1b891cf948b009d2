/*
 * Binds the recovery email fragment's view fields from an inflated layout and installs two click
 * handlers, and unbind undoes both. The verify button logs a user-initiated tap event and then
 * calls the presenter. The use-different-email text calls the host directly. unbind works once per
 * binding and clears the fragment's fields and both listeners.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class AccountRecoveryEmailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  public AccountRecoveryEmailFragment target;

  public View view2131364944;

  public View view2131364939;

  @UiThread
  public AccountRecoveryEmailFragment_ViewBinding(final AccountRecoveryEmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_account_recovery_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextViewRefreshError = Utils.findRequiredViewAsType(source, R.id.fragment_account_recovery_text_view_refresh_error, "field 'mTextViewRefreshError'", TextView.class);
    target.mRecoveryEmailText = Utils.findRequiredViewAsType(source, R.id.recovery_email_text_view, "field 'mRecoveryEmailText'", TextView.class);
    target.mVerificationStatusText = Utils.findRequiredViewAsType(source, R.id.verification_status_text_view, "field 'mVerificationStatusText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mDescriptionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verification_button, "field 'mVerifyNowButton' and method 'sendEmailVerificationClick'");
    target.mVerifyNowButton = Utils.castView(view, R.id.verification_button, "field 'mVerifyNowButton'", Button.class);
    // Kept only so unbind can remove the listener from this view.
    view2131364944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The event is tracked before the presenter call, so the tap is logged even if
        // onVerifyNowClicked throws.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.VERIFY);
        target.trackEvent(event);
        target.presenter.onVerifyNowClicked();
      }
    });
    // No fragment field holds this view; it is looked up only to carry the click listener.
    view = Utils.findRequiredView(source, R.id.text_view_use_different_email, "method 'useDifferentEmailClick'");
    view2131364939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes straight to the host, skipping the presenter, and depends on host having been set
        // in onCreate.
        target.host.onUseDifferentEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecoveryEmailFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTextViewRefreshError = null;
    target.mRecoveryEmailText = null;
    target.mVerificationStatusText = null;
    target.mDescriptionText = null;
    target.mVerifyNowButton = null;

    // The listeners hold the constructor's target directly, not this.target, so removing them here
    // is what releases the fragment from these views.
    view2131364944.setOnClickListener(null);
    view2131364944 = null;
    view2131364939.setOnClickListener(null);
    view2131364939 = null;
  }
}
