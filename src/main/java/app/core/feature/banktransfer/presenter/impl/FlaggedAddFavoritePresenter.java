package app.core.feature.banktransfer.presenter.impl;

import app.core.data.repository.FavoriteRepository;

/** The add-favorite presenter of the bank transfer flag; it saves as the default does. */
public class FlaggedAddFavoritePresenter extends DefaultAddFavoritePresenter {

    public FlaggedAddFavoritePresenter(FavoriteRepository favoriteRepository) {
        super(favoriteRepository);
    }
}
