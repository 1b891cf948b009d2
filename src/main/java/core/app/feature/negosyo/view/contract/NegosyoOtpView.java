package core.app.feature.negosyo.view.contract;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;

/** The customer's SMS code screen's host: the customer and the code request it was opened with. */
public interface NegosyoOtpView {

    PadalaCustomer getCustomer();

    PadalaCustomerVerification getCustomerVerification();

    void showOtpScreen(PadalaCustomer customer, PadalaCustomerVerification customerVerification);
}
