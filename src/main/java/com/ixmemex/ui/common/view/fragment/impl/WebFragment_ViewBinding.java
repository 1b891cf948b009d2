/*
 * Uses ButterKnife to bind a WebFragment's WebView and page progress bar from its inflated layout,
 * and clears both fields on unbind.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class WebFragment_ViewBinding implements Unbinder {

    public WebFragment target;

    @UiThread
    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks web_mWebView or that view is not a
        // WebView. The progress bar lookup behaves the same way.
        target.mWebView = Utils.findRequiredViewAsType(source,
            R.id.web_mWebView, "field 'mWebView'", WebView.class);

        target.mWebPageProgressBar = Utils.findRequiredViewAsType(source,
            R.id.web_mWebPageProgressBar, "field 'mWebPageProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebFragment target = this.target;
        // target is cleared on the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mWebPageProgressBar = null;
    }
}
