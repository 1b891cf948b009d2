/*
 * ButterKnife Unbinder for PullFundsWebFragment: the constructor finds the WebView, progress bar
 * and constraint layout in the given root view and stores them in the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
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

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain all three ids.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mWebPageProgressBar = Utils.findRequiredViewAsType(source, R.id.webPageProgressBar, "field 'mWebPageProgressBar'", ProgressBar.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PullFundsWebFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebPageProgressBar = null;
    target.mConstraintLayout = null;
  }
}
