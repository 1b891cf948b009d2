/*
 * Presenter of the favorites' first-use interstitial. Start is its one own call, and its
 * implementation here loads nothing.
 */
package app.main.feature.favorite.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.favorite.view.contract.FavoriteInterstitialView;

/**
 * The favorites' first-use interstitial.
 */
public interface FavoriteInterstitialPresenter extends ViewAttachablePresenter<FavoriteInterstitialView> {

    void start();
}
