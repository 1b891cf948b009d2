/*
 * Connects the expired-code fragment's three text fields to their views, and routes clicks on the
 * generate and cancel views to onGenerateClicked and onCancelClicked. The generate view serves as
 * both a bound field and a click target. Both clickable views are kept so that unbind can remove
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

public class CodeExpiredDialogFragment_ViewBinding implements Unbinder {
    public CodeExpiredDialogFragment target;

    /**
     * Kept so that unbind can detach their click listeners.
     */
    public View generateButton;
    public View cancelButton;

    @UiThread
    public CodeExpiredDialogFragment_ViewBinding(CodeExpiredDialogFragment target, View source) {
        this.target = target;

        target.mTextViewTitle = Utils.findRequiredViewAsType(
                source, R.id.text_view_expired_title, "field 'mTextViewTitle'", TextView.class);

        View view;
        // The description names both uses of this view, so a missing id reports the field and the
        // method together.
        view = Utils.findRequiredView(source, R.id.text_view_expired_generate, "field 'mTextViewGenerate' and method 'onGenerateClicked'");
        // castView checks that the found view is a TextView before it is stored in
        // mTextViewGenerate.
        target.mTextViewGenerate = Utils.castView(view, R.id.text_view_expired_generate, "field 'mTextViewGenerate'", TextView.class);
        generateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGenerateClicked();
            }
        });
        // Fails with IllegalStateException naming the field if the id is missing or has the wrong
        // type.
        target.mTextViewSpiel = Utils.findRequiredViewAsType(
                source, R.id.text_view_expired_spiel, "field 'mTextViewSpiel'", TextView.class);
        // The cancel view is only clicked, never stored in the fragment, so only this binding
        // holds it.
        view = Utils.findRequiredView(source, R.id.text_view_expired_cancel, "method 'onCancelClicked'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeExpiredDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second call has already thrown above, so clearing happens only once.
        this.target = null;

        target.mTextViewTitle = null;
        target.mTextViewGenerate = null;
        target.mTextViewSpiel = null;

        // Removing both listeners releases the anonymous classes that captured target.
        generateButton.setOnClickListener(null);
        generateButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
