package core.app.feature.favorite.presenter.impl;

/**
 * The demo build's add-favorite screen: the form of the details alone, as a demo has no real payment.
 */
public class AddFavoriteDemoPresenter extends AddFavoritePresenter {

    @Override
    public void init() {
        view.showAddFavorite(view.getFavoriteDetails());
    }
}
