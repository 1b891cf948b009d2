package core.app.feature.common.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.common.view.contract.MaintenanceView;

/**
 * Presenter of the maintenance screen.
 */
public interface MaintenancePresenterContract extends ViewAttachablePresenter<MaintenanceView> {

    /** Shows what the backend said about the maintenance. */
    void start();

    /** Asks the backend again whether it is still under maintenance. */
    void refresh();
}
