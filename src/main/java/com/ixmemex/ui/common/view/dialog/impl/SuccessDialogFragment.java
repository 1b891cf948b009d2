/*
 * Builds an alert from the "title" and "message" arguments with a single OK button, and tells
 * dismissListener when it closes while the fragment is resumed. Unlike the error dialog, a null
 * message gets no fallback text.
 */
package com.ixmemex.ui.common.view.dialog.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that something went through, with a button that closes it.
 */
public class SuccessDialogFragment extends DialogFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Optional and held only in this field, so a fragment the system recreates starts without it.
     */
    public OnDismissListener dismissListener;

    public static SuccessDialogFragment newInstance(String title, String message) {
        SuccessDialogFragment fragment = new SuccessDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null && isResumed()) { // the user closed it; it did not go with its screen
            dismissListener.onDismiss();
        }
    }
}
