/*
 * attachView must come before showPaymentDetails, which passes its four strings on to the dialog;
 * detach drops the view.
 */
package core.app.features.merchant.presenter;

import core.app.features.merchant.view.dialog.MerchantPaymentSuccessfulView;

/** Fills the payment-success dialog. */
public interface MerchantPaymentSuccessfulPresenter {

    void attachView(MerchantPaymentSuccessfulView view);

    void detach();

    void showPaymentDetails(String merchantName, String amount, String referenceId, String updatedBalance);
}
