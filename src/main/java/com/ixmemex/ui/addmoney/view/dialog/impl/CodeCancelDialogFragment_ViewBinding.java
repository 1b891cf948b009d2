/*
 * Connects the cancel-confirmation fragment's message text to its view, and routes the yes and no
 * buttons to onYesClicked and onNoClicked. Both button views are kept so that unbind can remove
 * their listeners, and unbind may run only once.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CodeCancelDialogFragment_ViewBinding implements Unbinder {
    public CodeCancelDialogFragment target;

    /**
     * Both buttons are kept only so that unbind can clear their listeners.
     */
    public View yesButton;
    public View noButton;

    @UiThread
    public CodeCancelDialogFragment_ViewBinding(CodeCancelDialogFragment target, View source) {
        this.target = target;

        // Fails with IllegalStateException naming the field if the id is missing or the view is
        // not a TextView.
        target.mTextViewSpiel = Utils.findRequiredViewAsType(
                source, R.id.text_view_cancel_spiel, "field 'mTextViewSpiel'", TextView.class);

        View view;
        // The `view` variable is reused for each button in turn, and the matching field keeps each
        // one for unbind.
        view = Utils.findRequiredView(source, R.id.button_cancel_yes, "method 'onYesClicked'");
        yesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onYesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel_no, "method 'onNoClicked'");
        noButton = view;
        // Each button has its own debounced listener, so quick repeat taps on one button reach its
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNoClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeCancelDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewSpiel = null;

        // Clearing each listener drops the anonymous classes that captured target.
        yesButton.setOnClickListener(null);
        yesButton = null;
        noButton.setOnClickListener(null);
        noButton = null;
    }
}
