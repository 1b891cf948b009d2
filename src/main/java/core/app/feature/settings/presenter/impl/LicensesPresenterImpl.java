package core.app.feature.settings.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.settings.presenter.LicensesPresenter;
import core.app.feature.settings.view.contract.LicensesView;

/**
 * The licences are a page shipped with the app: the view loads it.
 */
public class LicensesPresenterImpl extends BasePresenter<LicensesView> implements LicensesPresenter {

    @Override
    public void start() {
        view.loadLicenses();
    }
}
