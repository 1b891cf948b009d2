package app.main.feature.favorite.view.contract;



/**
 * The favorites' first-use interstitial.
 */
public interface FavoriteInterstitialView {


}
