/*
 * Shows an alert for a customer found to be registered, with the customer's full name in the title
 * and a message chosen by the source. Its inputs travel in the fragment's arguments Bundle, set by
 * newInstance, so they survive the fragment being recreated. Continue passes the same customer and
 * verification to the host activity, which must implement VerifyRegisteredCallback. Cancel only
 * closes the dialog.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;

/**
 * The customer is registered: a code went to the customer's number, which the customer reads to the
 * agent on the next screen. The source ("padala" or "claim") names what the code is for.
 */
public class NegosyoCustomerVerifyRegisteredDialogFragment extends DialogFragment {

    /**
     * Builds the fragment through its arguments; the three keys written here must match the ones
     * onCreateDialog reads.
     */
    public static NegosyoCustomerVerifyRegisteredDialogFragment newInstance(PadalaCustomer customer,
            PadalaCustomerVerification verification, String source) {
        Bundle args = new Bundle();
        args.putParcelable("padala_customer", customer);
        args.putParcelable("padala_customer_verification", verification);
        args.putString("source", source);
        NegosyoCustomerVerifyRegisteredDialogFragment fragment = new NegosyoCustomerVerifyRegisteredDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        PadalaCustomer customer = args.getParcelable("padala_customer");
        PadalaCustomerVerification verification = args.getParcelable("padala_customer_verification");
        // Only the exact source "claim" picks the claim message; "padala", any other value, or a
        // missing source all get the padala message.
        int message = "claim".equals(args.getString("source"))
                ? R.string.negosyo_customer_registered_claim : R.string.negosyo_customer_registered_padala;
        // The host is cast only when Continue is tapped, so a host without
        // VerifyRegisteredCallback fails with ClassCastException at that tap, not when the dialog
        // opens.
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.negosyo_customer_registered_title,
                        customer.firstName() + " " + customer.lastName()))
                .setMessage(message)
                .setPositiveButton(R.string.negosyo_continue, (dialog, which) ->
                        ((VerifyRegisteredCallback) requireActivity()).showOtpScreen(customer, verification))
                .setNegativeButton(R.string.negosyo_cancel, null)
                .create();
    }

    /** The host, which opens the customer's SMS code screen. */
    public interface VerifyRegisteredCallback {
        /**
         * Receives the same customer and verification objects that were passed to newInstance.
         */
        void showOtpScreen(PadalaCustomer customer, PadalaCustomerVerification customerVerification);
    }
}
