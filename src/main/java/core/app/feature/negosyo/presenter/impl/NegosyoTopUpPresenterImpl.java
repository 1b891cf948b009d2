package core.app.feature.negosyo.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.feature.negosyo.presenter.NegosyoTopUpPresenter;
import core.app.feature.negosyo.view.contract.NegosyoTopUpView;

/** Top-up by code runs while the app's setting has it on; otherwise the screen says it is unavailable. */
public class NegosyoTopUpPresenterImpl extends BasePresenter<NegosyoTopUpView> implements NegosyoTopUpPresenter {

    public final AppConfig config;

    public NegosyoTopUpPresenterImpl(AppConfig config) {
        this.config = config;
    }

    @Override
    public void start() {
        if (config.isNegosyoTopUpEnabled()) {
            view.showTopUpForm();
        } else {
            view.showServiceUnavailable(config.getNegosyoTopUpUnavailableMessage());
        }
    }
}
