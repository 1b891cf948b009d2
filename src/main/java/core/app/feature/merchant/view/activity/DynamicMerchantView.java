package core.app.feature.merchant.view.activity;

import com.ixmemex.domain.model.QRMerchant;

/** The dynamic QR payment's host: started with a scanned merchant code or with a payment id. */
public interface DynamicMerchantView {

    QRMerchant getMerchant();

    String getPaymentId();

    void showPaymentFragmentFor(QRMerchant merchant);

    void showPaymentFragment(String paymentId);
}
