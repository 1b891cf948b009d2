/*
 * Sends the online payment host to one of two partner list screens for a category, chosen by an
 * app config flag.
 */
package app.core.ui.onlinepayment.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.ui.onlinepayment.presenter.OnlinePaymentV2Presenter;
import app.core.ui.onlinepayment.view.activity.OnlinePaymentRouter;

/** The config decides between the paged partner list (v2) and the single grid. */
public class OnlinePaymentV2PresenterImpl extends BasePresenter<OnlinePaymentRouter>
        implements OnlinePaymentV2Presenter {

    public final AppConfig appConfig;

    public OnlinePaymentV2PresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void loadCategory(String category) {
        // The flag is read on every call, so a config change takes effect on the next category
        // loaded.
        if (appConfig.isOnlinePaymentV2Enabled()) {
            view.showOnlinePaymentV2(category);
        } else {
            view.showOnlinePayment(category);
        }
    }
}
