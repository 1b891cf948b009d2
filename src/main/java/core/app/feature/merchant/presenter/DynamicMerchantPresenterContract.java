package core.app.feature.merchant.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.merchant.view.activity.DynamicMerchantView;

/** Opens the dynamic QR payment, and knows whether it was started from a web page. */
public interface DynamicMerchantPresenterContract extends ViewAttachablePresenter<DynamicMerchantView> {

    void initialize();

    void setFromWebView(boolean fromWebView);

    /** True when back should leave the flow altogether (a payment started from a web page). */
    boolean handleBack();
}
