package shared.core.feature.favorite.presenter;

import com.ixmemex.domain.model.Favorite;

/**
 * Fills a favorite card from its favorite.
 */
public interface FavoritePresenter {

    void setFavorite(Favorite favorite);
}
