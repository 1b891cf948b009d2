package core.app.feature.favorite.presenter.impl;

import app.core.data.config.AppConfig;

/**
 * The demo build's favorites screen: the interstitial shows every time, as a demo starts afresh.
 */
public class FavoriteDemoPresenter extends FavoritePresenter {

    public FavoriteDemoPresenter(AppConfig appConfig) {
        super(appConfig);
    }

    @Override
    public void init() {
        view.showInterstitial();
    }
}
