package shared.core.feature.favorite.presenter.impl;

import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.BasePresenter;
import shared.core.feature.favorite.presenter.FavoritePresenter;
import shared.core.feature.favorite.view.item.FavoriteView;

/**
 * A favorite card as it always was: the nickname and the account number.
 */
public class DefaultFavoritePresenter extends BasePresenter<FavoriteView> implements FavoritePresenter {

    @Override
    public void setFavorite(Favorite favorite) {
        view.setDefaultIcon();
        view.setAlias(favorite.alias);
        view.setText1(favorite.accountNumber);
        view.showText1();
        view.hideText2();
    }
}
