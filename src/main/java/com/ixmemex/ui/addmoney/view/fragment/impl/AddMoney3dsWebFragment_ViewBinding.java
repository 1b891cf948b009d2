/*
 * Binds the 3DS fragment's WebView, progress bar and constraint layout from the inflated view,
 * failing at construction if any id is missing or has another type. unbind nulls those fields and
 * the target reference.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AddMoney3dsWebFragment_ViewBinding implements Unbinder {

  public AddMoney3dsWebFragment fragment;

  @UiThread
  public AddMoney3dsWebFragment_ViewBinding(
      AddMoney3dsWebFragment target, View source) {
    this.fragment = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView,
        "field 'mWebView'", WebView.class);
    target.mWebPageProgressBar = Utils.findRequiredViewAsType(source, R.id.webPageProgressBar,
        "field 'mWebPageProgressBar'", ProgressBar.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout,
        "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoney3dsWebFragment target = fragment;
    // A second unbind throws, because the first one nulls the fragment reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.fragment = null;

    target.mWebView = null;
    target.mWebPageProgressBar = null;
    target.mConstraintLayout = null;
  }
}
