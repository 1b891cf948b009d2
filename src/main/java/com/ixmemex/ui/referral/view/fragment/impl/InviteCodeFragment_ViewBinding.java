/*
 * Wires the invite-code layout to InviteCodeFragment on the UI thread. It fills the fragment's
 * view fields, forwards keyboard actions from the code field, and routes submit and "don't have a
 * code" taps to the presenter and the host listener. Views that hold listeners are kept in fields
 * so unbind can detach each listener and then drop every reference.
 */
package com.ixmemex.ui.referral.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class InviteCodeFragment_ViewBinding implements Unbinder {
    public InviteCodeFragment fragment;

    public View inviteCodeView;
    public View submitButton;
    public View noInviteCodeButton;

    @UiThread
    public InviteCodeFragment_ViewBinding(final InviteCodeFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mHtmlTextViewInviteCodeMechanics = Utils.findRequiredViewAsType(source,
                R.id.textViewInviteCodeMechanics,
                "field 'mHtmlTextViewInviteCodeMechanics'",
                HtmlTextView.class
        );

        // Looked up as a plain View first because it serves two roles: the typed-code field and
        // the target of the editor-action listener.
        inviteCodeView = Utils.findRequiredView(source,
                R.id.editTextInviteCode,
                "field 'mTextViewInviteCode' and method 'onBackUpEditorAction'"
        );

        fragment.mTextViewInviteCode = Utils.castView(inviteCodeView,
                R.id.editTextInviteCode,
                "field 'mTextViewInviteCode'",
                TextView.class
        );

        ((TextView) inviteCodeView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id is passed on; the fragment decides whether the action was
                // consumed.
                return fragment.onBackUpEditorAction(p1);
            }
        });

        submitButton = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onSubmitClick'");
        // Debouncing drops a second tap that follows too quickly, so one press does not submit
        // twice.
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Makes the same presenter call as the keyboard's Done action.
                fragment.presenter.submitInviteCode();
            }
        });

        noInviteCodeButton = Utils.findRequiredView(source,
                R.id.textViewDontHaveACode,
                "method 'onNoInviteCodeClick'"
        );

        noInviteCodeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Reads fragment.listener at click time, so the host set in onCreate receives the
                // call.
                fragment.listener.showNoInviteCodeScreen();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");

        // fragment is null only after an earlier unbind, so calling unbind twice throws.
        if (fragment == null) {
            throw exception;
        }

        fragment.mHtmlTextViewInviteCodeMechanics = null;
        fragment.mTextViewInviteCode = null;
        fragment = null;

        ((TextView) inviteCodeView).setOnEditorActionListener(null);
        inviteCodeView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous classes that capture the fragment.
        submitButton.setOnClickListener(null);
        submitButton = null;

        noInviteCodeButton.setOnClickListener(null);
        noInviteCodeButton = null;
    }
}
