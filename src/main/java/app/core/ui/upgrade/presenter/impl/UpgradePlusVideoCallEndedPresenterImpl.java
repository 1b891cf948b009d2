package app.core.ui.upgrade.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.base.view.DialogView;
import app.core.ui.upgrade.presenter.UpgradePlusVideoCallEndedPresenter;

/** The call-ended dialog's presenter: it keeps the dialog while it shows. */
public class UpgradePlusVideoCallEndedPresenterImpl extends BasePresenter<DialogView>
        implements UpgradePlusVideoCallEndedPresenter {
}
