/*
 * loadTransaction must run before confirm, which pays the stored transaction and does nothing
 * until then; destroy detaches the view.
 */
package app.main.feature.paybills.presenter;

import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.paybills.view.fragment.PayBillsConfirmationView;

/**
 * The confirmation of a priced bill payment, and the payment.
 */
public interface PayBillsConfirmationPresenter extends ViewAttachablePresenter<PayBillsConfirmationView> {

    void loadTransaction(BillerInput billerInput, BillerTransaction billerTransaction);

    void confirm();

    void destroy();
}
