/*
 * Looks up RegistrationFragment's views under a root view, fills its fields, and attaches three
 * listeners. Password focus changes go straight to the presenter, editor actions on the backup
 * field go to onBackUpEditorAction, and debounced continue taps record a TAP analytics event, set
 * continueClicked, then call the presenter. The listeners read target.mPresenter when an event
 * fires, so the presenter must already exist by then. unbind nulls the view fields and detaches
 * the three listeners, and it can run only once.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, any further unbind call throws.
   */
  public RegistrationFragment target;

  /**
   * These three views are kept only so unbind can detach the listeners set on them.
   */
  public View passwordView;

  public View backUpView;

  public View continueButtonView;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    target.mBackgroundImage = Utils.findRequiredViewAsType(source, R.id.image_view_bg_registration, "field 'mBackgroundImage'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbarBackgroundImage = Utils.findRequiredViewAsType(source, R.id.image_view_toolbar_background, "field 'mToolbarBackgroundImage'", ImageView.class);
    target.mTextInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_first_name, "field 'mTextInputLayoutFirstName'", TextInputLayout.class);
    target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_first_name, "field 'mEditTextFirstName'", EditText.class);
    target.mTextInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_last_name, "field 'mTextInputLayoutLastName'", TextInputLayout.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.edit_text_last_name, "field 'mEditTextLastName'", EditText.class);
    target.mEditTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile_number_registration, "field 'mEditTextMobileNumber'", EditText.class);
    target.mTextViewMobileNumberError = Utils.findRequiredViewAsType(source, R.id.text_view_mobile_number_error_registration, "field 'mTextViewMobileNumberError'", TextView.class);
    target.mTextInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password_registration, "field 'mTextInputLayoutPassword'", TextInputLayout.class);
    // Looked up once as a plain View so the same instance both fills mEditTextPassword and gets
    // the focus listener.
    view = Utils.findRequiredView(source, R.id.edit_text_password_registration, "field 'mEditTextPassword' and method 'onFocusChangedPassword'");
    target.mEditTextPassword = Utils.castView(view, R.id.edit_text_password_registration, "field 'mEditTextPassword'", EditText.class);
    passwordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is true when the field gains focus and false when it loses it; both changes are
        // forwarded to the presenter unfiltered.
        target.mPresenter.onPasswordFocusChanged(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_backup, "field 'mEditTextBackUp' and method 'onBackUpEditorAction'");
    target.mEditTextBackUp = Utils.castView(view, R.id.edit_text_backup, "field 'mEditTextBackUp'", EditText.class);
    backUpView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value tells the keyboard framework whether the action was
        // consumed; it is true only for IME_ACTION_DONE.
        return target.onBackUpEditorAction(actionId);
      }
    });
    target.mTextViewCountryCode = Utils.findRequiredViewAsType(source, R.id.text_view_country_code, "field 'mTextViewCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'mContinueButton' and method 'onButtonContinueClick'");
    target.mContinueButton = Utils.castView(view, R.id.button_continue, "field 'mContinueButton'", Button.class);
    continueButtonView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so one burst of
    // taps submits the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Track the tap, then let the presenter validate and submit the form
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        // The event is seeded from the fragment's event source, then marked as a user-initiated
        // TAP labelled CONTINUE before tracking.
        AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
        analyticsTracker.track(activity, event);
        // Set before the presenter call, so any text watcher that fires during or after submission
        // already allows field errors to appear.
        target.continueClicked = true;
        target.mPresenter.onContinueClicked();
      }
    });
    target.mHtmlTextViewPasswordCriteria = Utils.findRequiredViewAsType(source, R.id.html_text_view_password_criteria, "field 'mHtmlTextViewPasswordCriteria'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // target is nulled before the fields, which makes a second call fail here instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImage = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbarBackgroundImage = null;
    target.mTextInputLayoutFirstName = null;
    target.mEditTextFirstName = null;
    target.mTextInputLayoutLastName = null;
    target.mEditTextLastName = null;
    target.mEditTextMobileNumber = null;
    target.mTextViewMobileNumberError = null;
    target.mTextInputLayoutPassword = null;
    target.mEditTextPassword = null;
    target.mEditTextBackUp = null;
    target.mHtmlTextViewPasswordCriteria = null;

    // Removing the anonymous listeners drops their captured reference to the fragment.
    passwordView.setOnFocusChangeListener(null);
    passwordView = null;
    ((TextView) backUpView).setOnEditorActionListener(null);
    backUpView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
