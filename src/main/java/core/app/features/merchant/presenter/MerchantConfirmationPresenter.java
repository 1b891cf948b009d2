package core.app.features.merchant.presenter;

import com.ixmemex.domain.model.MerchantPayment;

import core.app.features.merchant.view.fragment.MerchantConfirmationView;

/** Shows a static QR payment and pays it. */
public interface MerchantConfirmationPresenter {

    void attachView(MerchantConfirmationView view);

    void detach();

    void loadPayment(MerchantPayment payment);

    void pay();
}
