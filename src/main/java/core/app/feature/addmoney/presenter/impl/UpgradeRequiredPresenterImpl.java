package core.app.feature.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.feature.addmoney.presenter.UpgradeRequiredPresenter;
import core.app.feature.addmoney.view.dialog.UpgradeRequiredView;

/** The methods that open this prompt are for upgraded accounts only, so the upgrade is required. */
public class UpgradeRequiredPresenterImpl extends BasePresenter<UpgradeRequiredView> implements UpgradeRequiredPresenter {

    public final AppConfig appConfig;

    public UpgradeRequiredPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void start() {
        view.showUpgradeRequired();
    }

    @Override
    public void onUpgradeNowClicked() {
        view.onUpgradeRequested();
    }
}
