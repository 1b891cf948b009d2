package app.core.feature.dashboard.presenter.impl;

import android.util.Log;

import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.AnalyticsEvent;
import app.core.domain.model.SecondaryFeatureModel;
import app.core.domain.model.ServiceItem;
import app.core.domain.usecase.ServicesModule;
import app.core.feature.dashboard.presenter.MyServicesPresenter;
import app.core.feature.dashboard.view.contract.ServicesView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the services from the backend into the sheet, and tracks which one the user taps.
 */
public class ServicesPresenterImpl extends BasePresenter<ServicesView> implements MyServicesPresenter {

    private static final String TAG = "ServicesPresenter";

    public final ServicesModule servicesModule;

    public ServicesPresenterImpl(ServicesModule servicesModule) {
        this.servicesModule = servicesModule;
    }

    @Override
    public void loadServices() {
        addDisposables(servicesModule.getServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The sheet has no error state: on a failure it stays empty and the user can close it.
                .subscribe(items -> view.showServices(items),
                        throwable -> Log.w(TAG, "The services could not be loaded", throwable)));
    }

    @Override
    public void onServiceSelected(SecondaryFeatureModel service) {
        // Labelled with the service's name, as the home screen's services grid labels its taps.
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MORE_SERVICES);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setCustomLabel(((ServiceItem) service).name.toUpperCase(Locale.ROOT));
        view.trackEvent(event);
    }
}
