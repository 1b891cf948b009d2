package core.app.features.merchant.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;
import com.ixmemex.domain.model.QRMerchant;

/** A dynamic QR payment as the merchant created it: the amount is read only. */
public interface DynamicMerchantPaymentView {

    QRMerchant getMerchant();

    String getPaymentId();

    void hideContainer();

    void showName(String name);

    void showAmount(String amount);

    void onMerchantLoaded(MerchantPayment payment);

    void showError(IxmeMexError error);
}
