/*
 * Drives the add-favorite form. The details are set first, then addToFavorites saves them under a
 * nickname, and retry repeats that save.
 */
package app.main.feature.favorite.presenter;

import com.ixmemex.domain.model.FavoriteDetails;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.favorite.view.contract.AddFavoriteView;

/**
 * The add-favorite form.
 */
public interface AddFavoritePresenter extends ViewAttachablePresenter<AddFavoriteView> {

    void setFavoriteDetails(FavoriteDetails favoriteDetails);

    void addToFavorites(String alias);

    void retry();
}
