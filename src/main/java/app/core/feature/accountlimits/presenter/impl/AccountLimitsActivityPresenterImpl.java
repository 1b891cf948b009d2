package app.core.feature.accountlimits.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.accountlimits.presenter.AccountLimitsActivityPresenter;
import app.core.feature.accountlimits.view.activity.AccountLimitsView;

/**
 * The account limits screen opens on the explainer; its "Got it" leads to the limits.
 */
public class AccountLimitsActivityPresenterImpl extends BasePresenter<AccountLimitsView>
        implements AccountLimitsActivityPresenter {

    public final AppConfig appConfig;

    public AccountLimitsActivityPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void start() {
        view.showInterstitial();
    }
}
