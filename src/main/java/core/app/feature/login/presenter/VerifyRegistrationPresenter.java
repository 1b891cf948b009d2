package core.app.feature.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.shared.base.OtpPresenter;
import core.app.feature.login.view.contract.OtpVerificationView;

/**
 * Presenter of the registration code screen.
 */
public interface VerifyRegistrationPresenter extends OtpPresenter, ViewAttachablePresenter<OtpVerificationView> {

    void start();

    /** Verifies the code in an SMS the retriever picked up. */
    void verifyCode(String message);

    /** Verifies the code typed into the digit boxes. */
    void submitCode();

    /** Asks the backend to text a new code. */
    void resendCode();
}
