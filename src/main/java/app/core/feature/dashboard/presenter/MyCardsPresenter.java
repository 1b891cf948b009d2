/*
 * Presenter contract attached to a CardsView: one call loads the cards, the other opens card
 * linking.
 */
package app.core.feature.dashboard.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.dashboard.view.contract.CardsView;

/**
 * Drives the My Cards tab.
 */
public interface MyCardsPresenter extends ViewAttachablePresenter<CardsView> {

    void loadCards();

    void openLinkCard();
}
