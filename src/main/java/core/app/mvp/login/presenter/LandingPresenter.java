package core.app.mvp.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.mvp.login.view.contract.LandingView;

/**
 * Presenter of the landing activity.
 */
public interface LandingPresenter extends ViewAttachablePresenter<LandingView> {
}
