package app.core.feature.dashboard.presenter.impl;

import app.core.feature.dashboard.view.viewholder.AdAnnouncementView;

/**
 * The presenter of an ad card: the card reads its ad and host through it when the ad is tapped.
 */
public class AdAnnouncementPresenter {

    public final AdAnnouncementView view;

    public AdAnnouncementPresenter(AdAnnouncementView view) {
        this.view = view;
    }
}
