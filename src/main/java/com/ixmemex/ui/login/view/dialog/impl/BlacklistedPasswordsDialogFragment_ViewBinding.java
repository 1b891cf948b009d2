/*
 * Wires BlacklistedPasswordsDialogFragment to its inflated layout. The constructor assigns the
 * tips text view and makes the dismiss button close the dialog, and unbind reverses both. One
 * binding serves one target and can be unbound only once.
 */
package com.ixmemex.ui.login.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BlacklistedPasswordsDialogFragment_ViewBinding implements Unbinder {
    public BlacklistedPasswordsDialogFragment target;

    public View closeView;

    @UiThread
    public BlacklistedPasswordsDialogFragment_ViewBinding(
            final BlacklistedPasswordsDialogFragment target,
            View source
    ) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming mTextViewTipsList if the id is
        // absent or the view is not a TextView.
        target.mTextViewTipsList = Utils.findRequiredViewAsType(
                source,
                R.id.textViewTipsList,
                "field 'mTextViewTipsList'",
                TextView.class
        );
        view = Utils.findRequiredView(source, R.id.btnDismiss, "method 'onCloseClicked'");
        closeView = view;
        // The debouncing listener drops taps that come in quick succession, so a double tap calls
        // dismiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistedPasswordsDialogFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTipsList = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
