package app.core.feature.merchant.presenter.impl;

import com.ixmemex.domain.model.MerchantPayment;

import app.core.base.mvp.BasePresenter;
import app.core.feature.merchant.presenter.MerchantPaymentReceiptPresenter;
import app.core.feature.merchant.view.contract.MerchantPaymentReceiptView;

/**
 * The receipt shows what the backend answered for the payment; its button reads "Done" when the
 * payment returns to a web page rather than to home.
 */
public class MerchantPaymentReceiptPresenterImpl extends BasePresenter<MerchantPaymentReceiptView>
        implements MerchantPaymentReceiptPresenter {

    @Override
    public void loadPayment(MerchantPayment merchantPayment) {
        view.showMerchantName(merchantPayment.merchantName);
        view.showAmount(merchantPayment.currency + " " + merchantPayment.amount);
        view.showReferenceId(merchantPayment.referenceId);
        view.showUpdatedBalance(merchantPayment.currency + " " + merchantPayment.updatedBalance);
        view.showSuccessAnimation();
        if (view.handleBackPressed()) {
            view.showDoneButton();
        } else {
            view.showBackToHomeButton();
        }
    }
}
