/*
 * Declares the presenter a merchant payment receipt view is attached to, and through which the
 * paid payment reaches it.
 */
package app.core.feature.merchant.presenter;

import com.ixmemex.domain.model.MerchantPayment;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.merchant.view.contract.MerchantPaymentReceiptView;

/** Shows a paid merchant payment. */
public interface MerchantPaymentReceiptPresenter extends ViewAttachablePresenter<MerchantPaymentReceiptView> {

    void loadPayment(MerchantPayment merchantPayment);
}
