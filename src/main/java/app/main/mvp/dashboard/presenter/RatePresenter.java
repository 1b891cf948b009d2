package app.main.mvp.dashboard.presenter;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.main.mvp.dashboard.view.dialog.RateView;

/**
 * Answers the rate-the-app dialog. Either answer is remembered in the settings, so the dialog is
 * not shown again: the user rated the app, or chose to do it later on their own.
 */
public class RatePresenter extends BasePresenter<RateView> {

    public final AppConfig appConfig;

    public RatePresenter(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void onRateNowClicked() {
        appConfig.setRateDialogAnswered();
        view.rateApp();
        view.dismiss();
    }

    public void onLaterClicked() {
        appConfig.setRateDialogAnswered();
        view.dismiss();
    }
}
