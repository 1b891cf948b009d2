/*
 * Wires LicensesFragment's WebView field to the R.id.web_view view found in a source layout;
 * unbind clears that field and the held target.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class LicensesFragment_ViewBinding implements Unbinder {
  public LicensesFragment target;

  @UiThread
  public LicensesFragment_ViewBinding(LicensesFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicensesFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
