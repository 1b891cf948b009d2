package app.core.feature.merchant.presenter;

import com.ixmemex.domain.model.QRMerchant;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.merchant.view.contract.MerchantPaymentView;

/** The amount a static QR merchant is paid, capped by the balance. */
public interface MerchantPaymentPresenter extends ViewAttachablePresenter<MerchantPaymentView> {

    void loadMerchant(QRMerchant merchant);

    /** Reloads the balance (the most the amount may be). */
    void refresh();

    void onContinue();

    void onAmountFocusChanged(boolean hasFocus);
}
