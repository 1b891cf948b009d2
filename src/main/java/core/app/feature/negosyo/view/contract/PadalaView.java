package core.app.feature.negosyo.view.contract;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerDetails;
import com.ixmemex.domain.model.PadalaCustomerVerification;

/** The padala screen's host: the sender's details first, then the recipient's once the sender is verified. */
public interface PadalaView {

    void showSenderDetail();

    /** A newly registered sender: the recipient's details next. */
    void openRecipientDetail(PadalaCustomer customer, PadalaCustomerDetails customerDetails);

    /** A sender verified by SMS code: the recipient's details next. */
    void onRecipientDetailOpened(PadalaCustomer customer, PadalaCustomerVerification customerVerification);
}
