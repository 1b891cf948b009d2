package core.app.feature.merchant.view.activity;

import com.ixmemex.domain.model.QRMerchant;

/** The static QR payment's host: it shows the payment form for the merchant it was started with. */
public interface MerchantView {

    QRMerchant getMerchant();

    void showPaymentFragmentFor(QRMerchant merchant);
}
