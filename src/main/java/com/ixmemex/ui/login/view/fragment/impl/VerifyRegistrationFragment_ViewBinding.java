/*
 * Connects VerifyRegistrationFragment's description text and code field to the inflated layout,
 * after the base binding has bound the shared OTP views. On unbind it clears its own bindings
 * first and then calls the base unbind, the reverse of that order.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl_ViewBinding;

public class VerifyRegistrationFragment_ViewBinding extends AbstractBaseOTPFragmentImpl_ViewBinding {
    public VerifyRegistrationFragment target;
    public View verificationCodeView;

    @UiThread
    public VerifyRegistrationFragment_ViewBinding(final VerifyRegistrationFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.TextViewDescription, "field 'mTextViewDescription'", TextView.class);
        
        // The code field is required even though no field holds it. Its editor listener passes
        // only the action id to onVerificationCodeEditorAction and drops the view and the key
        // event.
        View view = Utils.findRequiredView(source, R.id.EditTextVerificationCode, "method 'onVerificationCodeEditorAction'");
        verificationCodeView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onVerificationCodeEditorAction(p1);
            }
        });
    }

    @Override
    public void unbind() {
        VerifyRegistrationFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;

        target.mTextViewDescription = null;

        ((TextView) this.verificationCodeView).setOnEditorActionListener(null);
        this.verificationCodeView = null;

        super.unbind();
    }
}
