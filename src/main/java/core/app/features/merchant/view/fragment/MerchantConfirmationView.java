package core.app.features.merchant.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;

/** The confirmation of a static QR payment, before it is paid. */
public interface MerchantConfirmationView {

    void showName(String name);

    void showPrice(String price, String currency);

    void showError(IxmeMexError error);

    /** The payment went through: {@code payment} carries its reference and the balance left. */
    void showConfirmation(MerchantPayment payment);
}
