/*
 * The SMS code form as its presenter drives it: the presenter reads the entered code, sets the
 * form's texts and button label, starts the resend timer, and reports resend, verify or general
 * errors, or the verified customer with the code's result.
 */
package e.a.a.s.c.d;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.VerifyPadalaCode;

/** The customer's SMS code form. */
public interface PadalaOtpView {

    /** The six digits entered. */
    String getOtpCode();

    void showSubSpiel();

    void showOtpSpiel(String recipientNumber);

    void setVerifyButtonLabel();

    void hideCallSupport();

    void onPadalaVerified(PadalaCustomer customer, VerifyPadalaCode verifyPadalaCode);

    void showError(IxmeMexError error);

    void showResendError();

    void showVerifyError();

    void startResendTimer();
}
