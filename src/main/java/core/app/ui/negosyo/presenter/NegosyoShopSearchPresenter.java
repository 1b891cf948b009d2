/*
 * Contract for product search in the agent shop: start a search from a query, then fetch further
 * pages.
 */
package core.app.ui.negosyo.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.ui.negosyo.view.contract.NegosyoShopSearchView;

/** Searches the agent shop's products. */
public interface NegosyoShopSearchPresenter extends ViewAttachablePresenter<NegosyoShopSearchView> {

    void searchProducts(String query);

    void loadNextPage();
}
