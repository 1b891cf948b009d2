/*
 * Drives one tab's product list: a first load picks the tab and the page, and further pages or a
 * reload follow.
 */
package app.core.feature.shop.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.shop.view.contract.NegosyoShopPageView;

/** One tab's products, paged. */
public interface NegosyoShopPagePresenter extends ViewAttachablePresenter<NegosyoShopPageView> {

    void loadProducts(String category, String productType, int page);

    void loadMore();

    void refresh();
}
