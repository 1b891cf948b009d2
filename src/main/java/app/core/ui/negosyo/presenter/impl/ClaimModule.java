/*
 * Drives the claim screen. Attaching a view shows the claim details at once. A successful
 * verification, whether by one-time code or by registration, goes straight to the view's matching
 * success dialog. Nothing is stored between calls.
 */
package app.core.ui.negosyo.presenter.impl;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.VerifyPadalaCode;

import app.core.base.mvp.BasePresenter;
import app.core.ui.negosyo.presenter.ClaimPresenter;
import app.core.ui.negosyo.view.activity.ClaimView;

/** The claim starts at its details; the customer's code or registration ends it with the paid-out notice. */
public class ClaimModule extends BasePresenter<ClaimView> implements ClaimPresenter {

    @Override
    public void attachView(ClaimView view) {
        super.attachView(view);
        view.showClaimDetails();
    }

    @Override
    public void handleOtpResult(PadalaCustomer customer, PadalaCustomerVerification verification, VerifyPadalaCode code) {
        // Uses the inherited view field, so a view must be attached before either result arrives.
        view.showOtpSuccessDialog(customer, code);
    }

    @Override
    public void handleKycResult(PadalaCustomer customer, PadalaCustomerRegistration registration) {
        view.showKycSuccessDialog(customer, registration);
    }
}
