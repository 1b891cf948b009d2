package app.main.features.qr.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.common.base.UpdaterView;

/**
 * Presenter of the request-money interstitial, whose content is fixed.
 */
public interface UpdaterPresenter extends ViewAttachablePresenter<UpdaterView> {

    /** Called once the screen's views exist. */
    void start();
}
