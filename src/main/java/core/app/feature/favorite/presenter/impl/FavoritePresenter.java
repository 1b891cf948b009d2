package core.app.feature.favorite.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.feature.favorite.presenter.FavoriteContract;
import core.app.feature.favorite.view.activity.FavoriteView;

/**
 * Shows the favorites' interstitial the first time the screen opens (and remembers it), the list after.
 */
public class FavoritePresenter extends BasePresenter<FavoriteView> implements FavoriteContract {

    public final AppConfig appConfig;

    public FavoritePresenter(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void init() {
        if (appConfig.isFavoritesInterstitialShown()) {
            view.onGotIt();
        } else {
            appConfig.setFavoritesInterstitialShown();
            view.showInterstitial();
        }
    }
}
