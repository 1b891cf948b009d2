package app.core.ui.negosyo.view.activity;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.VerifyPadalaCode;

/** The claim screen's host: the details form, the customer's registration, and the paid-out notice. */
public interface ClaimView {

    void showClaimDetails();

    void verifyCustomer(PadalaCustomer padalaCustomer, PadalaCustomerVerification verification);

    void showOtpSuccessDialog(PadalaCustomer padalaCustomer, VerifyPadalaCode verifyPadalaCode);

    void showKycSuccessDialog(PadalaCustomer padalaCustomer, PadalaCustomerRegistration registration);
}
