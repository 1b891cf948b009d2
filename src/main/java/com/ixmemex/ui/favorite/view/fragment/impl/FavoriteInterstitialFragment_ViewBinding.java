/*
 * Wires the got-it button in FavoriteInterstitialFragment's layout to the host's onGotIt, and
 * removes that listener on unbind.
 */
package com.ixmemex.ui.favorite.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class FavoriteInterstitialFragment_ViewBinding implements Unbinder {
    public FavoriteInterstitialFragment target;

    public View viewGotIt;

    @UiThread
    public FavoriteInterstitialFragment_ViewBinding(FavoriteInterstitialFragment target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if btn_got_it is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onGotItClicked'");
        viewGotIt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Reads target.navigator at tap time, so it uses the host set in onCreate. The
                // debouncing listener keeps a quick double tap from reaching onGotIt twice.
                target.navigator.onGotIt();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteInterstitialFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the listener again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        viewGotIt.setOnClickListener(null);
        viewGotIt = null;
    }
}
