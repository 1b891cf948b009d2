/*
 * Lists what the home screen's presenter calls on its screen. The favorites strip has show and
 * hide pairs for the loading, maintenance, error, empty and list panels. Before each load the
 * presenter shows loading and hides the rest, then shows one outcome.
 */
package app.core.feature.paybills.view.contract;

import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import java.util.List;

/**
 * The pay bills home as its presenter drives it: the categories, the favorites strip in its states, and where taps lead.
 */
public interface CategoryListener {

    void showErrorMessage(String message);

    void showCategories(List<BillerCategory> list);

    void onDeepLinkConsumed(String categoryId);

    String getDeepLinkData();

    void navigateToCategory(String categoryId);

    void showFavoriteCount(FavoriteCount count);

    void showConnectionError(String message);

    void showServerError(String message);

    void handleGenericError();

    void showFavorites(List<Favorite> list);

    /**
     * The presenter passes the current count first and the slots left, max minus count, second.
     */
    void showFavoritesCountLabel(int resetCount, int remainingCount);

    void showFavoritesLabel();

    void showFavoritesSection();

    void hideFavoritesSection();

    void showEmptyFavorites();

    void hideEmptyFavorites();

    void showFavoritesList();

    void hideFavoritesList();

    void showFavoritesLoading();

    void hideFavoritesLoading();

    void showFavoritesMaintenance();

    void hideFavoritesMaintenance();

    void showFavoritesError();

    void hideFavoritesError();

    void hideViewAllFavorites();

    void showViewAllFavorites();

    void showContentView();

    /**
     * Receives the favorites count as last loaded, which is zeros before the first load.
     */
    void onCategoryClicked(BillerCategory category, FavoriteCount favoriteCount);

    void onFavoriteClicked(Favorite favorite);

    void onFavoriteEditClicked(Favorite favorite);
}
