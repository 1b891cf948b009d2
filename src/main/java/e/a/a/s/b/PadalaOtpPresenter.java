/*
 * Adds the padala steps to the shared OTP presenter: load the customer and verification first,
 * then verify or resend the code, and destroy at the end.
 */
package e.a.a.s.b;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.shared.base.OtpPresenter;
import e.a.a.s.c.d.PadalaOtpView;

/** The customer's SMS code form's presenter. */
public interface PadalaOtpPresenter extends OtpPresenter, ViewAttachablePresenter<PadalaOtpView> {

    void load(PadalaCustomer customer, PadalaCustomerVerification verification);

    void verifyCode();

    void resendCode();

    void destroy();
}
