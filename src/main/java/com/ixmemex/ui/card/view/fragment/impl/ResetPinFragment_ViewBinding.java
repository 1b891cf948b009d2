/*
 * Binds the new-PIN, retype and card number views into ResetPinFragment and routes the save button
 * to the presenter's onSaveClicked; unbind clears those fields and the listener.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ResetPinFragment_ViewBinding implements Unbinder {

    public ResetPinFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    public View saveButton;

    @UiThread
    public ResetPinFragment_ViewBinding(final ResetPinFragment target, View source) {
        this.target = target;

        target.mEditTextNewPin = Utils.findRequiredViewAsType(source,
                R.id.edit_text_new_pin, "field 'mEditTextNewPin'", EditText.class);
        target.mEditTextRetypePin = Utils.findRequiredViewAsType(source,
                R.id.edit_text_retype_pin, "field 'mEditTextRetypePin'", EditText.class);
        target.mTextViewCardNumber = Utils.findRequiredViewAsType(source,
                R.id.tv_card_number, "field 'mTextViewCardNumber'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveButtonClicked'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the physical card settings buttons, this tap records no analytics event.
                // A debounced click calls straight into the presenter, which must already exist
                // from onCreate.
                target.presenter.onSaveClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ResetPinFragment target = this.target;
        // A second unbind throws because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextNewPin = null;
        target.mEditTextRetypePin = null;
        target.mTextViewCardNumber = null;

        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
