package core.app.feature.negosyo.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.negosyo.presenter.NegosyoOtpPresenter;
import core.app.feature.negosyo.view.contract.NegosyoOtpView;

/** Shows the code form for the customer and code request the screen was opened with. */
public class NegosyoOtpPresenterImpl extends BasePresenter<NegosyoOtpView> implements NegosyoOtpPresenter {

    @Override
    public void attachView(NegosyoOtpView view) {
        super.attachView(view);
        view.showOtpScreen(view.getCustomer(), view.getCustomerVerification());
    }
}
