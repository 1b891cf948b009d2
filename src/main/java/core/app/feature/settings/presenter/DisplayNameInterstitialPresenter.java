package core.app.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.common.base.UpdaterView;

/**
 * The presenter of the page that explains the public name before its switch.
 */
public interface DisplayNameInterstitialPresenter extends ViewAttachablePresenter<UpdaterView> {

    void start();
}
