package app.core.feature.dashboard.presenter.impl;

import app.core.feature.dashboard.presenter.ZeroBalancePresenter;
import core.app.common.base.UpdaterView;

/**
 * Holds the interstitial's view while it lives; the content is fixed, so there is nothing to load.
 */
public class ZeroBalancePresenterImpl implements ZeroBalancePresenter {

    public UpdaterView view;

    @Override
    public void attachView(UpdaterView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
