/*
 * Binds the alternative screen's validation-code text view and its two buttons to
 * EkycVideoCallAlternativeFragment. Call-us and call-later clicks go straight to the host activity
 * through the fragment's listener, and DebouncingOnClickListener drops rapid repeat taps. unbind
 * nulls the text view on the fragment, removes both click handlers, and throws if it is called a
 * second time.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class EkycVideoCallAlternativeFragment_ViewBinding implements Unbinder {
  public EkycVideoCallAlternativeFragment target;

  public View callUsButton;

  public View callLaterButton;

  @UiThread
  public EkycVideoCallAlternativeFragment_ViewBinding(final EkycVideoCallAlternativeFragment target,
      View source) {
    this.target = target;

    target.mTextViewValidationCode = Utils.findRequiredViewAsType(source, R.id.tv_validation_code, "field 'mTextViewValidationCode'", HtmlTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_call_us, "method 'onCallUsClicked'");
    callUsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.onCallUs();
      }
    });
    // The same local view is reused for the second button; the first one is already kept in
    // callUsButton, so unbind can still clear it.
    view = Utils.findRequiredView(source, R.id.btn_call_later, "method 'onCallLaterClicked'");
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
    EkycVideoCallAlternativeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.mTextViewValidationCode = null;

    callUsButton.setOnClickListener(null);
    callUsButton = null;
    callLaterButton.setOnClickListener(null);
    callLaterButton = null;
  }
}
