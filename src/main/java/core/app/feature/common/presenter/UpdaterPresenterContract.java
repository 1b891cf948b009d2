package core.app.feature.common.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.common.base.UpdaterView;

/**
 * Presenter of the forced-update screen, whose content is fixed.
 */
public interface UpdaterPresenterContract extends ViewAttachablePresenter<UpdaterView> {
}
