package app.core.feature.dashboard.presenter.impl;

import app.core.feature.dashboard.view.viewholder.CleverTapAdView;
import core.app.ui.mvp.presenter.ViewHolderPresenter;

/**
 * Presenter of a "just for you" card of a CleverTap display unit, made with the card's holder.
 */
public class CleverTapAdPresenter extends ViewHolderPresenter<CleverTapAdView> {

    public CleverTapAdPresenter(CleverTapAdView view) {
        super(view);
    }
}
