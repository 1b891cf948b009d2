package app.main.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.common.base.TrackedDialogView;

/**
 * The presenter of the reminders shown before a change of number; their text is fixed.
 */
public interface RemindersPresenter extends ViewAttachablePresenter<TrackedDialogView> {

    void start();
}
