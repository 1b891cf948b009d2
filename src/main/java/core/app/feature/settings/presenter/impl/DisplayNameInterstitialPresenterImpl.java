package core.app.feature.settings.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.common.base.UpdaterView;
import core.app.feature.settings.presenter.DisplayNameInterstitialPresenter;

/**
 * The explanation is fixed in the layout: nothing to load.
 */
public class DisplayNameInterstitialPresenterImpl extends BasePresenter<UpdaterView>
        implements DisplayNameInterstitialPresenter {

    @Override
    public void start() {
    }
}
