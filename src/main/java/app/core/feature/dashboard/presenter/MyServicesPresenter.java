package app.core.feature.dashboard.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.domain.model.SecondaryFeatureModel;
import app.core.feature.dashboard.view.contract.ServicesView;

/**
 * Presenter of the all-services sheet: lists the services and notes which one the user opens.
 */
public interface MyServicesPresenter extends ViewAttachablePresenter<ServicesView> {

    void loadServices();

    void onServiceSelected(SecondaryFeatureModel service);
}
