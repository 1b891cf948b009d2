package core.app.feature.common.presenter.impl;

import android.util.Log;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.feature.common.presenter.MaintenancePresenterContract;
import core.app.feature.common.view.contract.MaintenanceView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shows the backend's maintenance message and, each time the screen comes back, asks the backend
 * again: once the maintenance is over, the user goes back to what they were doing.
 */
public class MaintenancePresenter extends BasePresenter<MaintenanceView> implements MaintenancePresenterContract {

    public final AppConfig appConfig;

    public MaintenancePresenter(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void start() {
        view.setMessage(appConfig.getMaintenanceMessage());
    }

    @Override
    public void refresh() {
        addDisposables(appConfig.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (view == null) {
                        return;
                    }
                    if (appConfig.isUnderMaintenance()) {
                        view.setMessage(appConfig.getMaintenanceMessage());
                    } else {
                        view.retry();
                    }
                }, throwable -> {
                    // Unreachable backend: the screen stays, and the next return asks again.
                    Log.w("Maintenance", "could not ask the backend", throwable);
                }));
    }
}
