/*
 * Offers two ways forward for an unregistered customer, using the customer and verification that
 * newInstance stores as arguments. Register asks the app's activity navigator to open the verify
 * screen with both. The other button hands both to the host activity, which must implement
 * NotRegisteredCallback. The accessors read the arguments when a button is tapped.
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

import app.core.ComponentProvider;

/**
 * The customer is not registered yet: Register opens the customer's registration (KYC, whose result
 * the host reads); otherwise the host goes on with the customer's SMS code.
 */
public class NegosyoCustomerNotRegisteredDialogFragment extends DialogFragment {

    /**
     * The way to give the dialog its arguments: with the bare constructor, customer() and
     * verification() throw on requireArguments.
     */
    public static NegosyoCustomerNotRegisteredDialogFragment newInstance(PadalaCustomer customer,
            PadalaCustomerVerification verification) {
        Bundle args = new Bundle();
        args.putParcelable("padala_customer", customer);
        args.putParcelable("padala_customer_verification", verification);
        NegosyoCustomerNotRegisteredDialogFragment fragment = new NegosyoCustomerNotRegisteredDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reading the arguments at tap time rather than keeping fields means the values are there
     * again after the fragment is recreated.
     */
    private PadalaCustomer customer() {
        return requireArguments().getParcelable("padala_customer");
    }

    private PadalaCustomerVerification verification() {
        return requireArguments().getParcelable("padala_customer_verification");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Neither handler closes the dialog itself; AlertDialog closes it after a button's handler
        // runs.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.negosyo_customer_not_registered_title)
                .setMessage(R.string.negosyo_customer_not_registered_message)
                .setPositiveButton(R.string.negosyo_register, (dialog, which) ->
                        ComponentProvider.getAppComponent().activityNavigatorProvider.get()
                                .openVerify(requireActivity(), customer(), verification()))
                .setNegativeButton(R.string.negosyo_verify_by_code, (dialog, which) ->
                        ((NotRegisteredCallback) requireActivity()).onNotRegisteredDismissed(customer(), verification()))
                .create();
    }

    /** The host, which goes on with the customer's SMS code. */
    public interface NotRegisteredCallback {
        void onNotRegisteredDismissed(PadalaCustomer customer, PadalaCustomerVerification customerVerification);
    }
}
