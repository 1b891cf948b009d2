/*
 * Calls FavoritePresenterImpl makes on its list screen: loading toggles, three error outputs, the
 * empty and filled states, and one of three navigation callbacks chosen by a tapped favorite's
 * type.
 */
package app.main.feature.favorite.view.contract;

import app.main.domain.model.FavoriteRow;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.IxmeMexError;
import java.util.List;

/**
 * The favorites list as its presenter drives it.
 */
public interface FavoriteView {

    String getEmptyMessage();

    String getEmptyTitle();

    String getTitle();

    void hideLoading();

    void showLoading();

    void showNetworkError(String message);

    void showError(IxmeMexError error);

    void showErrorSnackbar(String message);

    /**
     * Called after a delete succeeds, before the list is redrawn.
     */
    void onAddFavorite();

    void onEmptyList();

    void updateFavorites(List<FavoriteRow> items);

    void onViewFavorite(Favorite favorite);

    void onEditFavorite(Favorite favorite);

    void onTransferFavorite(Favorite favorite);
}
