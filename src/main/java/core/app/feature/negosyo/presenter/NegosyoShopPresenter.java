package core.app.feature.negosyo.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.negosyo.view.contract.NegosyoShopView;

/** The agent shop's host: starts on its first screen. */
public interface NegosyoShopPresenter extends ViewAttachablePresenter<NegosyoShopView> {

    void start();
}
