package core.app.mvp.ekyc.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.common.base.UpdaterView;
import core.app.mvp.ekyc.presenter.ReminderPresenter;

/** The reminder shows fixed text, so its presenter only holds the view. */
public class ReminderPresenterImpl extends BasePresenter<UpdaterView> implements ReminderPresenter {
}
