/*
 * Hands the padala screen the results of the sender's steps.
 */
package core.app.feature.negosyo.presenter;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.negosyo.view.contract.PadalaView;

/** The padala screen's host presenter. */
public interface PadalaPresenter extends ViewAttachablePresenter<PadalaView> {

    /**
     * A sender whose SMS code verification came back.
     */
    void onVerificationResult(PadalaCustomer customer, PadalaCustomerVerification customerVerification);

    /**
     * A sender who has just been registered.
     */
    void onCustomerRegistered(PadalaCustomer customer, PadalaCustomerRegistration registration);
}
