package core.app.features.merchant.presenter;

import core.app.features.merchant.view.fragment.DynamicMerchantPaymentView;

/** Loads the payment a dynamic QR code (or payment id) names. */
public interface DynamicMerchantPaymentPresenter {

    void attachView(DynamicMerchantPaymentView view);

    void detach();

    void onViewReady();

    void onContinue();
}
