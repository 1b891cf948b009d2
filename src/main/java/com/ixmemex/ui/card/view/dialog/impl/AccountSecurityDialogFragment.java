package com.ixmemex.ui.card.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.R;

/** How to link the virtual card to a merchant's site or app, and keep its details safe. */
public class AccountSecurityDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_how_to_link_title)
                .setMessage(R.string.card_how_to_link_message)
                .setPositiveButton(R.string.general_ok, null)
                .create();
    }
}
