package core.app.feature.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.login.presenter.BlacklistedPasswordsPresenter;
import core.app.ui.base.DialogView;

/**
 * The password tips are fixed texts that the dialog shows itself, so there is nothing to load.
 */
public class BlacklistedPasswordsPresenterImpl extends BasePresenter<DialogView> implements BlacklistedPasswordsPresenter {
}
