package core.app.feature.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.login.presenter.ConfirmCredentialPresenter;
import core.app.ui.base.DialogView;

/**
 * Holds the credential dialog while it is shown.
 */
public class ConfirmCredentialPresenterImpl extends BasePresenter<DialogView> implements ConfirmCredentialPresenter {
}
