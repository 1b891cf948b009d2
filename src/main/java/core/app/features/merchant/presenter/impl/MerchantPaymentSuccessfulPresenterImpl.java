/*
 * Keeps the attached dialog and copies the four payment strings into it, one call each, in the
 * order name, amount, reference, balance.
 */
package core.app.features.merchant.presenter.impl;

import core.app.features.merchant.presenter.MerchantPaymentSuccessfulPresenter;
import core.app.features.merchant.view.dialog.MerchantPaymentSuccessfulView;

/** The dialog shows the paid payment as the receipt would. */
public class MerchantPaymentSuccessfulPresenterImpl implements MerchantPaymentSuccessfulPresenter {

    private MerchantPaymentSuccessfulView view;

    @Override
    public void attachView(MerchantPaymentSuccessfulView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void showPaymentDetails(String merchantName, String amount, String referenceId, String updatedBalance) {
        // The view must be attached; after detach the field is null and a call here would throw.
        view.showMerchantName(merchantName);
        view.showAmount(amount);
        view.showReferenceId(referenceId);
        view.showUpdatedBalance(updatedBalance);
    }
}
