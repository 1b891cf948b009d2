package app.main.feature.favorite.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.feature.favorite.presenter.FavoriteInterstitialPresenter;
import app.main.feature.favorite.view.contract.FavoriteInterstitialView;

/**
 * The interstitial: a fixed explanation whose "got it" the host handles; it loads nothing.
 */
public class FavoriteInterstitialPresenterImpl extends BasePresenter<FavoriteInterstitialView>
        implements FavoriteInterstitialPresenter {

    @Override
    public void start() {
        // Nothing to load: the screen is its layout.
    }
}
