package app.main.features.qr.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.features.qr.presenter.UpdaterPresenter;
import core.app.common.base.UpdaterView;

/**
 * The request-money interstitial only explains the feature until the user taps OK, so its
 * presenter has nothing to load when the screen starts.
 */
public class UpdaterPresenterImpl extends BasePresenter<UpdaterView> implements UpdaterPresenter {

    @Override
    public void start() {
    }
}
