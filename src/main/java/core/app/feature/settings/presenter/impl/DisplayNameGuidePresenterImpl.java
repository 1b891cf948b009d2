package core.app.feature.settings.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.common.view.SimpleView;
import core.app.feature.settings.presenter.DisplayNameGuidePresenter;

/**
 * The guide is fixed in its layout: nothing to load.
 */
public class DisplayNameGuidePresenterImpl extends BasePresenter<SimpleView> implements DisplayNameGuidePresenter {

    @Override
    public void start() {
    }
}
