/*
 * Connects ConfirmCredentialDialogFragment's yes and no views to its listener. Each tap calls the
 * listener first and then dismisses, so the listener runs while the dialog is still showing.
 * unbind removes both click listeners and may be called only once.
 */
package com.ixmemex.ui.login.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ConfirmCredentialDialogFragment_ViewBinding implements Unbinder {
    public ConfirmCredentialDialogFragment target;

    public View cancelView;
    public View confirmView;

    @UiThread
    public ConfirmCredentialDialogFragment_ViewBinding(
            final ConfirmCredentialDialogFragment target,
            View source
    ) {
        this.target = target;
        View view;
        // The yes view maps to onConfirm; if textViewResetPasswordYes is missing from the layout,
        // binding fails with an exception naming onConfirmClick.
        view = Utils.findRequiredView(source, R.id.textViewResetPasswordYes, "method 'onConfirmClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target.listener must be set by now, or this tap throws a NullPointerException.
                target.listener.onConfirm();
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewResetPasswordNo, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The no view mirrors the yes handler and calls onCancel before dismiss.
                target.listener.onCancel();
                target.dismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmCredentialDialogFragment target = this.target;
        // Guards against a second unbind, which throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
