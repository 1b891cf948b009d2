/*
 * Declares the loan code screen's presenter. initialize, with the chosen product and the code's
 * reference id, must come before verifyOtp or requestNewOtp.
 */
package mobile.app.features.loans.presenter;

import com.ixmemex.domain.model.LoanProductDetails;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.shared.base.OtpPresenter;
import mobile.app.features.loans.view.contract.LoansOtpView;

/**
 * The loan application's SMS code.
 */
public interface LoansOtpPresenter extends OtpPresenter, ViewAttachablePresenter<LoansOtpView> {

    void initialize(LoanProductDetails loanProductDetails, String otpId);

    void verifyOtp();

    void requestNewOtp();
}
