package core.app.feature.shop.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.shop.view.activity.ShopView;

/** Routes the shop's host to the screen its intent asked for. */
public interface ShopPresenter extends ViewAttachablePresenter<ShopView> {

    void loadInitialScreen();
}
