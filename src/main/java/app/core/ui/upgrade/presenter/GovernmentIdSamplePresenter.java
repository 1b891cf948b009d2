package app.core.ui.upgrade.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.upgrade.view.dialog.GovernmentIdSampleView;

/** The ID photo's source dialog, for a choice whose permissions are not all held yet. */
public interface GovernmentIdSamplePresenter extends ViewAttachablePresenter<GovernmentIdSampleView> {

    void onViewReady();

    void takePhoto();

    void chooseFromLibrary();
}
