package app.core.mvp.vouchers.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.mvp.vouchers.presenter.VouchersPresenter;
import app.core.mvp.vouchers.view.activity.VouchersView;
import core.app.data.source.VouchersModule;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Opens the vouchers hub on the maintenance screen while the backend has the service down, else on
 * the introduction the first time and on the user's vouchers after that.
 */
public class VouchersPresenterImpl extends BasePresenter<VouchersView> implements VouchersPresenter {

    public final AppConfig appConfig;
    public final VouchersModule vouchersModule;

    public VouchersPresenterImpl(AppConfig appConfig, VouchersModule vouchersModule) {
        this.appConfig = appConfig;
        this.vouchersModule = vouchersModule;
    }

    @Override
    public void start() {
        addDisposables(vouchersModule.getMaintenance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(maintenance -> {
                    if (view == null) {
                        return;
                    }
                    if (maintenance.underMaintenance) {
                        view.showServiceUnavailable(maintenance.message);
                    } else if (!appConfig.isVouchersTutorialShown()) {
                        // Shown once: the next visit opens on the vouchers.
                        appConfig.setVouchersTutorialShown();
                        view.showTutorial();
                    } else {
                        view.onTutorialConfirmed();
                    }
                }, error -> {
                    // Without the backend's answer the service cannot be used either.
                    if (view != null) {
                        view.showServiceUnavailable(IxmeMexError.from(error).message());
                    }
                }));
    }
}
