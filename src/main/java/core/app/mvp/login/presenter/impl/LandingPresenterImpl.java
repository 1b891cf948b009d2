package core.app.mvp.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.mvp.login.presenter.LandingPresenter;
import core.app.mvp.login.view.contract.LandingView;

/**
 * Shows the landing choices and asks once for the SMS permission that the OTP screens read codes
 * with; the app works without it, the user then types the code.
 */
public class LandingPresenterImpl extends BasePresenter<LandingView> implements LandingPresenter {

    @Override
    public void attachView(LandingView view) {
        super.attachView(view);
        view.showLandingFragment();
        addDisposables(view.requestSmsPermission().subscribe(permission -> { }, error -> { }));
    }
}
