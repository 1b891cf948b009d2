/*
 * Shows a plain dialog saying the virtual card was renewed, with one OK button that only closes
 * it. It reads no arguments and calls nothing back.
 */
package com.ixmemex.ui.card.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.R;

/** The virtual card was renewed. */
public class SuccessRenewCardDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Title and message are fixed resources, and the null click listener leaves OK with only
        // the dialog's own close.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_renewed_title)
                .setMessage(R.string.card_renewed_message)
                .setPositiveButton(R.string.general_ok, null)
                .create();
    }
}
