package core.app.feature.favorite.view.activity;



/**
 * The favorites screen's host as its presenter drives it: the first-use interstitial, the list, or the service being down.
 */
public interface FavoriteView {

    void showServiceUnavailable(String errorMessage);

    void showInterstitial();

    void onInterstitialDismissed();

    void onGotIt();
}
