/*
 * Shows the card-linked dialog for an account not yet verified. The positive button hands the
 * upgrade to the hosting activity through UpgradeListener, and the negative one only closes it;
 * the optional onDismissListener hears the close.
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

/** The card is linked to an account that is not verified: upgrading it comes next. */
public class SuccessCardLinkNonKYCDialogFragment extends DialogFragment {

    public DialogInterface.OnDismissListener onDismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The host activity must implement UpgradeListener, or this cast throws ClassCastException
        // when the dialog is built.
        UpgradeListener listener = (UpgradeListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_linked_title)
                .setMessage(R.string.card_linked_non_kyc_message)
                .setPositiveButton(R.string.card_upgrade_now, (dialog, which) -> listener.onUpgradeRequested())
                .setNegativeButton(R.string.general_ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null-checked because the field is optional and is not restored when the fragment is
        // recreated.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public interface UpgradeListener {
        void onUpgradeRequested();
    }
}
