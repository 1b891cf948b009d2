/*
 * Confirms a finished KYC registration in a dialog whose only exit is Continue. newInstance stores
 * the customer as entered and the registration the backend returned. onCreateDialog merges the two
 * into a new registered customer. Continue hands that customer and the registration to the host
 * activity, which must implement KycSuccessCallback.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.AutoValue_PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;

/** The customer is registered; Continue hands the registration back to the screen that asked for it. */
public class NegosyoKYCSuccessDialogFragment extends DialogFragment {

    /**
     * Both keys written here must match those read in onCreateDialog.
     */
    public static NegosyoKYCSuccessDialogFragment newInstance(PadalaCustomer customer,
            PadalaCustomerRegistration registration) {
        Bundle args = new Bundle();
        args.putParcelable("padala_customer", customer);
        args.putParcelable("padala_customer_registration", registration);
        NegosyoKYCSuccessDialogFragment fragment = new NegosyoKYCSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        PadalaCustomer unregistered = args.getParcelable("padala_customer");
        // Bundle.getParcelable returns null for a missing key, so if either argument is absent the
        // dereferences below throw NullPointerException.
        PadalaCustomerRegistration registration = args.getParcelable("padala_customer_registration");
        // From now on the customer is the one registered, under the id the backend gave.
        PadalaCustomer customer = new AutoValue_PadalaCustomer(registration.getCustomerId(),
                registration.getFirstName(), unregistered.middleName(), registration.getLastName());
        // The dialog has no negative button and cannot be cancelled, so back presses and outside
        // taps do nothing. Continue is the only way to close it.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.negosyo_kyc_success_title)
                .setMessage(getString(R.string.negosyo_kyc_success_message,
                        registration.getFirstName() + " " + registration.getLastName()))
                .setPositiveButton(R.string.negosyo_kyc_continue, (dialog, which) ->
                        ((KycSuccessCallback) requireActivity()).finishWithResult(customer, registration))
                .create();
    }

    /** The KYC screen, which returns the registration to its caller. */
    public interface KycSuccessCallback {
        /**
         * The customer passed here carries the registration's id, first name and last name, plus
         * the middle name entered before registration.
         */
        void finishWithResult(PadalaCustomer customer, PadalaCustomerRegistration registration);
    }
}
