package core.app.feature.negosyo.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;

/** The claim's details: the customer's number and last name, and the padala's reference. */
public interface ClaimDetailsView {

    String getPhoneNumber();

    String getLastName();

    String getReferenceNumber();

    void showEmptyPhoneNumber();

    void showInvalidPhoneNumber();

    void showEmptyLastName();

    void showInvalidLastName();

    void showEmptyReferenceNumber();

    void showInvalidReferenceNumber();

    void showError(IxmeMexError ixmeMexError);

    /** The customer is not registered yet. */
    void openVerifiedScreen(PadalaCustomer customer, PadalaCustomerVerification verification);

    /** The customer is registered: the SMS code opens the claim. */
    void openConfirmScreen(PadalaCustomer customer, PadalaCustomerVerification verification);
}
