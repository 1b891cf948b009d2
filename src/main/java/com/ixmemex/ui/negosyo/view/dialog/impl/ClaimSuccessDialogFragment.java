/*
 * Builds a non-cancelable success alert from parcelable arguments. With "padala_code_verification"
 * present, the message gives the paid amount with its currency, the customer's full name and the
 * reference number. Otherwise it names the person in "padala_customer_registration". Done asks the
 * host activity, which must implement ClaimSuccessCallback, to restart.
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
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.VerifyPadalaCode;

/**
 * The claim is done: the padala paid out to the customer (after the customer's code), or the customer
 * registered (after the registration). Done starts the next claim.
 */
public class ClaimSuccessDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        PadalaCustomer customer = args.getParcelable("padala_customer");
        VerifyPadalaCode code = args.getParcelable("padala_code_verification");
        PadalaCustomerRegistration registration = args.getParcelable("padala_customer_registration");
        String message;
        // On this path the customer argument is read as well, so a code needs a customer beside
        // it; the other path needs a registration.
        if (code != null) {
            message = getString(R.string.negosyo_claim_paid_out, code.amount().currency + " " + code.amount().toDisplayString(),
                    customer.firstName() + " " + customer.lastName(), code.referenceNumber());
        } else {
            message = getString(R.string.negosyo_claim_registered,
                    registration.getFirstName() + " " + registration.getLastName());
        }
        // With cancelling turned off, back and outside taps do not close the dialog, so Done is
        // the way out.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.negosyo_claim_success_title)
                .setMessage(message)
                .setPositiveButton(R.string.negosyo_done, (dialog, which) ->
                        ((ClaimSuccessCallback) requireActivity()).restartActivity())
                .create();
    }

    /** The host, which starts the next claim. */
    public interface ClaimSuccessCallback {
        void restartActivity();
    }
}
