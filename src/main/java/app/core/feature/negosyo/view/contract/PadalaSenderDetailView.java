package app.core.feature.negosyo.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;

/** The padala sender's mobile number and last name. */
public interface PadalaSenderDetailView {

    String getCustomerMobileNumber();

    String getLastName();

    void showEmptyMobileNumberError();

    void showInvalidMobileNumberError();

    void showEmptyLastNameError();

    void showInvalidLastNameError();

    void showError(IxmeMexError ixmeMexError);

    /** The sender is not registered yet. */
    void onVerificationSucceeded(PadalaCustomer padalaCustomer, PadalaCustomerVerification padalaCustomerVerification);

    /** The sender is registered already: the customer proves it with the SMS code. */
    void onVerificationFailed(PadalaCustomer padalaCustomer, PadalaCustomerVerification padalaCustomerVerification);
}
