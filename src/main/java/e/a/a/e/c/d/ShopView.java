package e.a.a.e.c.d;

import com.ixmemex.domain.model.Product;

import java.util.List;

import e.a.k.a.ProductItem;

/** The shop search screen, as its presenter sees it. */
public interface ShopView {

    void showProducts(List<ProductItem> products);

    /** The row under the results that says another page is coming. */
    void showLoading();

    void hideLoading();

    /** No results (or no query yet). */
    void showEmptyState();

    void showResults();

    void showLoadError(String message);

    void showConnectionError(String message);

    /** The whole screen waits for a new search. */
    void retryLoad();

    boolean isListEmpty();

    /** Opens a product as a tap on its row does. */
    void selectProduct(Product product);

    void onProductClick(Product product);

    void onProductDisabled(Product product);
}
