/*
 * Shows the card-linked dialog for a verified account. Its positive button asks the hosting
 * activity, through WhereToLoadListener, to show where to load the card, and its negative button
 * only closes it; the optional onDismissListener hears the close.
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

/** The card is linked to a verified account: where to load it comes next. */
public class SuccessCardLinkKYCDialogFragment extends DialogFragment {

    public DialogInterface.OnDismissListener onDismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The host activity must implement WhereToLoadListener, or this cast throws when the
        // dialog is built.
        WhereToLoadListener listener = (WhereToLoadListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_linked_title)
                .setMessage(R.string.card_linked_kyc_message)
                .setPositiveButton(R.string.card_where_to_load, (dialog, which) -> listener.onWhereToLoadRequested())
                .setNegativeButton(R.string.general_ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null-checked because the caller may never set it, and a recreated fragment starts
        // without it.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public interface WhereToLoadListener {
        void onWhereToLoadRequested();
    }
}
