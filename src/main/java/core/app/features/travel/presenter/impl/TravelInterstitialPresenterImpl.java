package core.app.features.travel.presenter.impl;

import core.app.features.travel.presenter.TravelInterstitialPresenter;
import core.app.features.travel.view.fragment.TravelInterstitialView;

/** Holds the intro while it shows; the intro loads nothing, so starting it has nothing to do. */
public class TravelInterstitialPresenterImpl implements TravelInterstitialPresenter {

    private TravelInterstitialView view;

    @Override
    public void attachView(TravelInterstitialView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The intro's texts and its Start button are in its layout.
    }

    @Override
    public void detach() {
        view = null;
    }
}
