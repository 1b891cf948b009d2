/*
 * Lifecycle of the travel intro's presenter: attachView, start once it shows, and detach to drop
 * the view.
 */
package core.app.features.travel.presenter;

import core.app.features.travel.view.fragment.TravelInterstitialView;

/** The travel intro's presenter. */
public interface TravelInterstitialPresenter {

    void attachView(TravelInterstitialView view);

    void start();

    void detach();
}
