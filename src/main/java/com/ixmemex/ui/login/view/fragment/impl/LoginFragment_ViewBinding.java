/*
 * Looks up the login screen's views under a root view, stores them in a LoginFragment's fields,
 * and attaches three listeners: one for editor actions on the password field, and debounced taps
 * on the forgot-password text and the login button. Each tap first records a user-initiated TAP
 * analytics event through the fragment's tracker, then hands control to the fragment's presenter.
 * The three listener views are kept in fields so unbind can detach them, and unbind can succeed
 * only once per binding.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  public LoginFragment target;

  /**
   * Held only so unbind can remove the editor-action listener from the same view it was attached
   * to.
   */
  public View passwordView;

  public View forgotPasswordView;

  public View loginButtonView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id under source and casts it, failing with an exception
    // that quotes the description if the view is missing or of the wrong type.
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.image_view_bg, "field 'mBackgroundImage'", ImageView.class);
    target.mEditTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile_number, "field 'mEditTextMobileNumber'", EditText.class);
    target.mLoginInputLayout = Utils.findRequiredViewAsType(source, R.id.inputs, "field 'mLoginInputLayout'", ConstraintLayout.class);
    target.mTextViewMobileNumberError = Utils.findRequiredViewAsType(source, R.id.text_view_mobile_number_error, "field 'mTextViewMobileNumberError'", TextView.class);
    target.mTextInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password, "field 'mTextInputLayoutPassword'", TextInputLayout.class);
    // Looked up once as a plain View because the same instance both fills mEditTextPassword and
    // receives the editor-action listener.
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'mEditTextPassword' and method 'onPasswordEditorAction'");
    target.mEditTextPassword = Utils.castView(view, R.id.edit_text_password, "field 'mEditTextPassword'", EditText.class);
    passwordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The boolean goes back to the keyboard framework: true means the action was consumed,
        // false lets default handling continue.
        return target.onPasswordEditorAction(actionId);
      }
    });
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.text_view_forgot_password, "method 'onForgotPasswordClick'");
    forgotPasswordView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a double tap
    // does not start the flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Track the tap, then let the presenter handle the forgot password flow
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        // The event is seeded from the fragment's event source, then marked as a user-initiated
        // TAP with its own label before being tracked.
        AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.FORGOT_PASSWORD);
        analyticsTracker.track(activity, event);
        target.presenter.onForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onButtonLoginClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Track the tap, then let the presenter handle the login
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.LOGIN);
        analyticsTracker.track(activity, event);
        // Set before the presenter runs, so anything the presenter triggers already sees
        // passwordCleared as true.
        target.passwordCleared = true;
        target.presenter.onLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target is cleared before any field, so a repeated call hits this check instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImage = null;
    target.mEditTextMobileNumber = null;
    target.mLoginInputLayout = null;
    target.mTextViewMobileNumberError = null;
    target.mTextInputLayoutPassword = null;
    target.mEditTextPassword = null;
    target.mScrollLayout = null;

    ((TextView) passwordView).setOnEditorActionListener(null);
    passwordView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
