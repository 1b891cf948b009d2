package app.main.feature.settings.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.common.base.TrackedDialogView;
import app.main.feature.settings.presenter.RemindersPresenter;

/**
 * The reminders' text is fixed in their layout: nothing to load.
 */
public class RemindersPresenterImpl extends BasePresenter<TrackedDialogView> implements RemindersPresenter {

    @Override
    public void start() {
    }
}
