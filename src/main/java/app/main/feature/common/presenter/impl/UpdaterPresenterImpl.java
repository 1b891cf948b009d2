package app.main.feature.common.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.feature.common.presenter.UpdaterPresenter;
import app.main.feature.common.view.activity.UpdaterView;

/**
 * The forced-update screen's host shows its only fragment as soon as it is attached.
 */
public class UpdaterPresenterImpl extends BasePresenter<UpdaterView> implements UpdaterPresenter {

    @Override
    public void attachView(UpdaterView view) {
        super.attachView(view);
        view.showUpdaterFragment();
    }
}
