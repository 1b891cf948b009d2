/*
 * Drives the padala screen from the sender's details to the recipient's. Attaching a view shows
 * the sender step at once. A sender verified by SMS code and a newly registered sender both lead
 * to the recipient's details, through different view calls.
 */
package core.app.feature.negosyo.presenter.impl;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;

import app.core.base.mvp.BasePresenter;
import core.app.feature.negosyo.presenter.PadalaPresenter;
import core.app.feature.negosyo.view.contract.PadalaView;

/** Starts at the sender's details; a sender verified by SMS code or newly registered goes on to the recipient. */
public class PadalaPresenterImpl extends BasePresenter<PadalaView> implements PadalaPresenter {

    @Override
    public void attachView(PadalaView view) {
        super.attachView(view);
        view.showSenderDetail();
    }

    @Override
    public void onVerificationResult(PadalaCustomer customer, PadalaCustomerVerification customerVerification) {
        // The verification result is passed on unchanged along with the customer.
        view.onRecipientDetailOpened(customer, customerVerification);
    }

    @Override
    public void onCustomerRegistered(PadalaCustomer customer, PadalaCustomerRegistration registration) {
        // The registration is passed where the view expects customer details.
        view.openRecipientDetail(customer, registration);
    }
}
