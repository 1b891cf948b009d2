/*
 * Binds ChangeMinFormFragment's four widgets from its layout and routes taps on the continue
 * button to the fragment's presenter. unbind reverses this and may run only once.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ChangeMinFormFragment_ViewBinding implements Unbinder {
  public ChangeMinFormFragment target;

  public View viewContinueButton;

  @UiThread
  public ChangeMinFormFragment_ViewBinding(final ChangeMinFormFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout.
    target.mNewMobileNumberEditText = Utils.findRequiredViewAsType(source,
        R.id.edittext_new_mobile_number, "field 'mNewMobileNumberEditText'", EditText.class);
    target.mNewMobileNumberDivider = Utils.findRequiredView(source, R.id.view_divider,
        "field 'mNewMobileNumberDivider'");
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.textview_message,
        "field 'mMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'mContinueButton' and "
        + "method 'onContinueClick'");
    target.mContinueButton = Utils.castView(view, R.id.button_continue, "field 'mContinueButton'",
        Button.class);
    // The button is also kept here so unbind can remove its click listener after the fragment's
    // field is cleared.
    viewContinueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        // presenter is read at click time, so it must already have been set in onCreate; rapid
        // repeat taps are dropped by the debouncing listener.
        target.presenter.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMinFormFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewMobileNumberEditText = null;
    target.mNewMobileNumberDivider = null;
    target.mMessageText = null;
    target.mContinueButton = null;

    viewContinueButton.setOnClickListener(null);
    viewContinueButton = null;
  }
}
