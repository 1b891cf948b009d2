/*
 * Connects the OK button of the request-money interstitial layout to the host activity. A
 * debounced click calls onOkClicked on the fragment's listener, and unbind removes that click
 * listener; a second unbind throws.
 */
package com.ixmemex.ui.qr.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class RequestMoneyInterstitialFragment_ViewBinding implements Unbinder {
  public RequestMoneyInterstitialFragment target;

  public View okButton;

  @UiThread
  public RequestMoneyInterstitialFragment_ViewBinding(
      final RequestMoneyInterstitialFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onOkClicked'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener field is read at click time, and the fragment sets it in its onCreate.
        target.listener.onOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestMoneyInterstitialFragment target = this.target;
    // The target field doubles as the bound flag. It is cleared before the button, so a second
    // call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}
