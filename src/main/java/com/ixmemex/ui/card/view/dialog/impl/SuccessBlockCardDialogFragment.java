/*
 * Shows the card-blocked dialog, whose message text comes from the "card_type" argument, and
 * forwards its two buttons to the hosting activity through CardActionListener. A caller may also
 * set onDismissListener to hear when the dialog closes.
 */
package com.ixmemex.ui.card.view.dialog.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.R;

/**
 * The card was blocked: the backend's message (argument "card_type"), with linking another card or
 * viewing the cards next.
 */
public class SuccessBlockCardDialogFragment extends DialogFragment {

    /**
     * Optional and held only in this field, not in the arguments, so a fragment the system
     * recreates has none.
     */
    public DialogInterface.OnDismissListener onDismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Casting throws ClassCastException if the host activity does not implement
        // CardActionListener.
        CardActionListener listener = (CardActionListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_blocked_title)
                .setMessage(requireArguments().getString("card_type"))
                .setPositiveButton(R.string.card_link_another_card, (dialog, which) -> listener.onLinkCardRequested())
                .setNegativeButton(R.string.card_view_cards, (dialog, which) -> listener.onViewCardRequested())
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public interface CardActionListener {
        void onLinkCardRequested();

        void onViewCardRequested();
    }
}
