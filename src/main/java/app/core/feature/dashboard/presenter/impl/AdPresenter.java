package app.core.feature.dashboard.presenter.impl;

import app.core.feature.dashboard.view.viewholder.AdView;

/**
 * The presenter of an image ad row: the row reads its ad and host through it when the ad is tapped.
 */
public class AdPresenter {

    public final AdView view;

    public AdPresenter(AdView view) {
        this.view = view;
    }
}
