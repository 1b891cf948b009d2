package core.app.features.merchant.presenter;

import com.ixmemex.domain.model.MerchantPayment;

import core.app.features.merchant.view.fragment.DynamicMerchantConfirmationView;

/** Shows a dynamic QR payment and pays it. */
public interface DynamicMerchantConfirmationPresenter {

    void attachView(DynamicMerchantConfirmationView view);

    void detach();

    void loadPayment(MerchantPayment payment);

    void pay();
}
