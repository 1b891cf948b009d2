package core.app.feature.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.login.view.contract.LandingView;

/**
 * Presenter of the landing fragment: the three choices of the first screen.
 */
public interface LandingScreenPresenter extends ViewAttachablePresenter<LandingView> {

    void onViewReady();

    void onLoginClicked();

    void onRegisterClicked();

    void onViewIntroClicked();
}
