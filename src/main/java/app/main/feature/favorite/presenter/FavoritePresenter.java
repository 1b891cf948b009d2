/*
 * Presenter of the favorites list: besides start and loadFavorites, it takes the favorite the user
 * deletes or picks.
 */
package app.main.feature.favorite.presenter;

import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.favorite.view.contract.FavoriteView;

/**
 * The favorites list.
 */
public interface FavoritePresenter extends ViewAttachablePresenter<FavoriteView> {

    void start();

    void loadFavorites();

    void deleteFavorite(Favorite favorite);

    void selectFavorite(Favorite favorite);
}
