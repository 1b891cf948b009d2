/*
 * Builds a card-payment information dialog with three buttons. OK only closes it, while the FAQ
 * and upgrade buttons call back into the hosting activity through FaqCallback.
 */
package com.ixmemex.ui.card.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.R;

/** How paying with the virtual card works, with the help centre's answers and the upgrade. */
public class ReloadDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The host activity must implement FaqCallback, or this cast throws ClassCastException
        // when the dialog is built.
        FaqCallback callback = (FaqCallback) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_payment_information_title)
                .setMessage(R.string.card_payment_information_message)
                .setPositiveButton(R.string.general_ok, null)
                .setNeutralButton(R.string.card_faq, (dialog, which) -> callback.onFaqRequested())
                .setNegativeButton(R.string.card_upgrade_now, (dialog, which) -> callback.onFeatureEnabled())
                .create();
    }

    /**
     * Implemented by the hosting activity, with one method for each of the two buttons that do
     * more than close.
     */
    public interface FaqCallback {
        void onFaqRequested();

        void onFeatureEnabled();
    }
}
