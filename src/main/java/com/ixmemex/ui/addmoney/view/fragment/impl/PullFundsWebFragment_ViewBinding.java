package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PullFundsWebFragment_ViewBinding implements Unbinder {
  public PullFundsWebFragment target;

  @UiThread
  public PullFundsWebFragment_ViewBinding(PullFundsWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, 2131366721, "field 'mWebView'", WebView.class);
    target.mWebPageProgressBar = Utils.findRequiredViewAsType(source, 2131366719, "field 'mWebPageProgressBar'", ProgressBar.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, 2131362935, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PullFundsWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebPageProgressBar = null;
    target.mConstraintLayout = null;
  }
}
