/*
 * Binds a DataPrivacyDialogFragment's title view and sends taps on its OK button to the fragment's
 * presenter; unbind reverses both and may run only once.
 */
package com.ixmemex.ui.dataprivacy.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class DataPrivacyDialogFragment_ViewBinding implements Unbinder {
    public DataPrivacyDialogFragment target;
    /**
     * Kept so that unbind can detach the click listener, which holds a reference to target.
     */
    public View viewButtonOk;

    @UiThread
    public DataPrivacyDialogFragment_ViewBinding(final DataPrivacyDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.data_privacy_title_,
                "field 'mTextViewTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.data_privacy_button_ok_,
                "method 'onViewClicked'");
        viewButtonOk = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, so a quick double tap calls onButtonOkClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.presenter.onButtonOkClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataPrivacyDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewTitle = null;

        // Removing the listener ends its hold on the fragment.
        viewButtonOk.setOnClickListener(null);
        viewButtonOk = null;
    }
}
