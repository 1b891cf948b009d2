package app.main.feature.common.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.common.view.activity.UpdaterView;

/**
 * Presenter of the forced-update screen's host: attaching shows the screen.
 */
public interface UpdaterPresenter extends ViewAttachablePresenter<UpdaterView> {
}
