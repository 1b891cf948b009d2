package core.app.feature.login.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.common.util.AnalyticsEvent;

/**
 * The registration code screen as its presenter drives it.
 */
public interface OtpVerificationView {

    /** Says where the code was sent. */
    void setDescription(String identifier);

    /** The code was sent: the screen tracks it and starts the resend countdown. */
    void onOtpStart(AnalyticsEvent event);

    /** The six digits entered so far. */
    String getOtpCode();

    /** Shows a code read from the SMS in the digit boxes. */
    void fillDigits(String otp);

    /** The user asked for a new code. */
    void onResendRequested();

    void onRegistrationVerified();

    void showIxmeMexErrorWithTitle(IxmeMexError ixmeMexError);

    void showIxmeMexError(IxmeMexError ixmeMexError);

    /** An error the user can get past with a new code. */
    void showMessageDialog(String message);

    void showGenericError();

    void hideProgress();
}
