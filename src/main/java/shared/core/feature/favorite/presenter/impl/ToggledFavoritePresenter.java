/*
 * Fills a favorite card with the default icon, the alias and the account number, and adds the
 * account holder's name as a second line only when there is one.
 */
package shared.core.feature.favorite.presenter.impl;

import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.BasePresenter;
import shared.core.feature.favorite.presenter.FavoritePresenter;
import shared.core.feature.favorite.view.item.FavoriteView;

/**
 * A favorite card with the favorite toggle on: the account holder's name shows under the number.
 */
public class ToggledFavoritePresenter extends BasePresenter<FavoriteView> implements FavoritePresenter {

    @Override
    public void setFavorite(Favorite favorite) {
        view.setDefaultIcon();
        view.setAlias(favorite.alias);
        view.setText1(favorite.accountNumber);
        view.showText1();
        // A null name and an empty name both hide the second line, so a reused view never shows
        // the name of the favorite it held before.
        if (favorite.accountName != null && !favorite.accountName.isEmpty()) {
            view.setText2(favorite.accountName);
            view.showText2();
        } else {
            view.hideText2();
        }
    }
}
