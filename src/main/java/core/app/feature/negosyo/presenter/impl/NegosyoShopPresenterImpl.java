package core.app.feature.negosyo.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.negosyo.presenter.NegosyoShopPresenter;
import core.app.feature.negosyo.view.contract.NegosyoShopView;

/** The agent shop opens on the screen its intent asks for (a product's payment, else the tabs). */
public class NegosyoShopPresenterImpl extends BasePresenter<NegosyoShopView> implements NegosyoShopPresenter {

    @Override
    public void start() {
        view.showInitialScreen();
    }
}
