package app.core.feature.shop.view.contract;

import java.util.List;

import e.a.k.a.ProductItem;

/** One tab of the agent shop: its products, a page at a time, with pull to refresh. */
public interface NegosyoShopPageView {

    void showProducts(List<ProductItem> products);

    void showLoadMore();

    void hideLoadMore();

    void showRefreshing();

    void hideRefreshing();
}
