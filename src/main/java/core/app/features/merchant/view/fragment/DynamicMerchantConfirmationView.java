package core.app.features.merchant.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;

/** The confirmation of a dynamic QR payment, before it is paid. */
public interface DynamicMerchantConfirmationView extends MerchantConfirmationView {

    /** A failure that ends the flow (the payment cannot be paid any more). */
    void showErrorDialog(IxmeMexError error);

    /** The payment went through: {@code payment} carries its reference and the balance left. */
    void showPayment(MerchantPayment payment);

    boolean handleBack();
}
