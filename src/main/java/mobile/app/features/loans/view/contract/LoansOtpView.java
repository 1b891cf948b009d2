/*
 * Declares the callbacks a presenter uses to drive the loan SMS-code screen: the masked mobile
 * number, errors for timeout and lock, the hand-off once verified, and reading the typed code.
 */
package mobile.app.features.loans.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.VerifyLoans;

/**
 * The loan application's SMS code screen as its presenter drives it.
 */
public interface LoansOtpView {

    void showOtpSpiel(String maskedMobile);

    void showVerifyLabel();

    void showError(IxmeMexError ixmeMexError);

    void hideCallSupport();

    void onLoansVerified(LoanProductDetails loanProductDetails, VerifyLoans verifyLoans);

    void showTimeoutError();

    void showLockedError();

    String getOtpCode();
}
