package app.main.feature.common.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.feature.common.presenter.MaintenancePresenter;
import app.main.feature.common.view.activity.MaintenanceView;

/**
 * The maintenance screen's host shows its only fragment as soon as it is attached.
 */
public class MaintenancePresenterImpl extends BasePresenter<MaintenanceView> implements MaintenancePresenter {

    @Override
    public void attachView(MaintenanceView view) {
        super.attachView(view);
        view.showMaintenanceFragment();
    }
}
