/*
 * Declares the claim screen's host presenter. It receives the customer's code check result with
 * its verification, and, separately, the registration that the customer KYC produced.
 */
package app.core.ui.negosyo.presenter;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.VerifyPadalaCode;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.negosyo.view.activity.ClaimView;

/** The claim screen's host presenter. */
public interface ClaimPresenter extends ViewAttachablePresenter<ClaimView> {

    void handleOtpResult(PadalaCustomer customer, PadalaCustomerVerification verification, VerifyPadalaCode code);

    void handleKycResult(PadalaCustomer customer, PadalaCustomerRegistration registration);
}
