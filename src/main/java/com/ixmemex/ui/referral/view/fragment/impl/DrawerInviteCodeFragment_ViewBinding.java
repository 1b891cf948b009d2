/*
 * Extends the parent view binding for the drawer variant. The parent constructor binds the shared
 * invite-code views and listeners first, and then this class binds its one extra field. On unbind,
 * that field is cleared before the parent's unbind runs.
 */
package com.ixmemex.ui.referral.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixmemex.R;

public class DrawerInviteCodeFragment_ViewBinding extends InviteCodeFragment_ViewBinding {

    public DrawerInviteCodeFragment drawerFragment;

    @UiThread
    public DrawerInviteCodeFragment_ViewBinding(DrawerInviteCodeFragment fragment, View source) {
        super(fragment, source);

        // Kept apart from the parent's fragment reference so this class's unbind can detect a
        // second call by itself.
        this.drawerFragment = fragment;

        // This is the same id the parent binds as noInviteCodeButton, so the field and the
        // parent's click listener point at one view.
        fragment.mTextViewDontHaveACode = Utils.findRequiredViewAsType(source,
                R.id.textViewDontHaveACode,
                "field 'mTextViewDontHaveACode'",
                TextView.class
        );
    }

    @Override
    public void unbind() {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");

        // A null reference means unbind already ran, so a second call throws here before the
        // parent is reached.
        if (drawerFragment == null) {
            throw exception;
        }

        drawerFragment.mTextViewDontHaveACode = null;
        drawerFragment = null;

        // Runs last, so the parent clears its fields and listeners after the subclass field is
        // gone.
        super.unbind();
    }
}
