package core.app.feature.common.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.common.base.UpdaterView;
import core.app.feature.common.presenter.UpdaterPresenterContract;

/**
 * The forced-update screen's presenter: the screen only asks the user to update, so there is
 * nothing to drive.
 */
public class UpdaterPresenter extends BasePresenter<UpdaterView> implements UpdaterPresenterContract {
}
