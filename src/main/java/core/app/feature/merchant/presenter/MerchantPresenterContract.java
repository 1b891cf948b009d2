package core.app.feature.merchant.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.merchant.view.activity.MerchantView;

/** Opens the static QR payment on its first screen. */
public interface MerchantPresenterContract extends ViewAttachablePresenter<MerchantView> {

    void initialize();
}
