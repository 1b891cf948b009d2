/*
 * Wires the interstitial's got-it button to the host activity and releases it on unbind; the
 * debounced click calls listener.onInterstitialDismissed, which needs onCreate to have set
 * listener.
 */
package com.ixmemex.ui.accountlimits.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AccountLimitsInterstitialFragment_ViewBinding implements Unbinder {
    public AccountLimitsInterstitialFragment target;

    public View gotItButton;

    @UiThread
    public AccountLimitsInterstitialFragment_ViewBinding(final AccountLimitsInterstitialFragment target, View source) {
        this.target = target;

        gotItButton = Utils.findRequiredView(source, 
            R.id.gotItButton, "method 'onGotItClick'");
        gotItButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.listener.onInterstitialDismissed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLimitsInterstitialFragment target = this.target;
        // Throws on a second call, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        gotItButton.setOnClickListener(null);
        gotItButton = null;
    }
}
