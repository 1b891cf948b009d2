package app.core.feature.shop.presenter;

import java.util.List;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.shop.view.contract.NegosyoShopView;

/** The agent shop's tabs, loaded from the backend. */
public interface NegosyoShopPresenter extends ViewAttachablePresenter<NegosyoShopView> {

    void load();

    List<String> getTabNames();

    String getCategory();
}
