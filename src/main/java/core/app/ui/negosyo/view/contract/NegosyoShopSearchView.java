package core.app.ui.negosyo.view.contract;

import java.util.List;

import e.a.k.a.ProductItem;

/** The agent shop's search: results a page at a time, an empty state, and errors with retry. */
public interface NegosyoShopSearchView {

    void hideLoadingMore();

    void showLoadingMore();

    void showDefaultError();

    void showSearchError(String message);

    boolean isSearchResultsEmpty();

    void setSearchResults(List<ProductItem> queriedResults);

    void showInitialState();

    void showSearchResults();

    void showEmptyResults();
}
