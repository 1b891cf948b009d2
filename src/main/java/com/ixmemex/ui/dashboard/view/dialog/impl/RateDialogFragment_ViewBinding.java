/*
 * The constructor needs the inflated dialog layout, and the fragment's presenter must be injected
 * before the first click, since each click calls the presenter directly. Each binding may be
 * unbound once, and a second unbind throws.
 */
package com.ixmemex.ui.dashboard.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

/**
 * Binds the rate dialog's buttons to the presenter and clears them on unbind.
 */
public class RateDialogFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also makes any later unbind fail.
     */
    public RateDialogFragment target;

    public View laterButton;

    public View rateNowButton;

    @UiThread
    public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id, and the quoted text names the handler in that error.
        View laterButton = Utils
                .findRequiredView(source, R.id.ratings_dialog_button_later, "method 'onLaterClick'");
        this.laterButton = laterButton;
        // The debouncing listener ignores clicks that arrive right after a handled one, so a
        // double tap reaches the presenter only once.
        laterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.presenter.onLaterClicked();
            }
        });

        View rateNowButton = Utils
                .findRequiredView(source, R.id.ratings_dialog_button_rate_now, "method 'onRateNowClick'");
        this.rateNowButton = rateNowButton;
        rateNowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.presenter.onRateNowClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Listeners are removed so that a click after unbind cannot reach the released fragment.
        laterButton.setOnClickListener(null);
        laterButton = null;

        rateNowButton.setOnClickListener(null);
        rateNowButton = null;
    }
}
