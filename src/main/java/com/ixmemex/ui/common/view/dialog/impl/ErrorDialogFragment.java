/*
 * Builds an alert from the "title" and "message" arguments and an optional "action" argument. A
 * null message is replaced by the generic error text, and a missing action label by the platform
 * OK label. The button runs mActionClickListener if one was set, and listener hears closes made
 * while the fragment is resumed. Both listeners live only in fields, so a recreated fragment has
 * neither.
 */
package com.ixmemex.ui.common.view.dialog.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

/**
 * Shows an error, or any titled message, with a button that closes it.
 */
public class ErrorDialogFragment extends DialogFragment {

    public interface ErrorDialogListener {
        void onDismiss();
    }

    public ErrorDialogListener listener;
    public View.OnClickListener mActionClickListener;

    public static ErrorDialogFragment newInstance(String title, IxmeMexError error) {
        // A null error passes a null message, which onCreateDialog then replaces with the generic
        // error text.
        return newInstance(title, error != null ? error.message() : null);
    }

    public static ErrorDialogFragment newInstance(String title, String message) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    /** A message whose button, named {@code buttonText}, also runs {@code onClickListener}. */
    public static ErrorDialogFragment newInstance(String title, String message, String buttonText,
            View.OnClickListener onClickListener) {
        ErrorDialogFragment fragment = newInstance(title, message);
        // The label goes into the bundle the two-argument factory already set, so requireArguments
        // cannot fail here.
        fragment.requireArguments().putString("action", buttonText);
        fragment.mActionClickListener = onClickListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String message = args.getString("message");
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(message != null ? message : getString(R.string.text_error_generic))
                .setPositiveButton(args.getString("action", getString(android.R.string.ok)), (dialog, which) -> {
                    if (mActionClickListener != null) {
                        // The listener gets null for its view, so it must not rely on that
                        // argument.
                        mActionClickListener.onClick(null);
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null && isResumed()) { // the user closed it; it did not go with its screen
            listener.onDismiss();
        }
    }
}
