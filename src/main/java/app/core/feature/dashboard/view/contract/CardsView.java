package app.core.feature.dashboard.view.contract;

import java.util.List;

import app.core.domain.model.FundSource;

/**
 * The My Cards tab: the cards and other fund sources the wallet pays from.
 */
public interface CardsView {

    String getToolbarTitle();

    /** The link the screen was opened with, or null. */
    String getDeepLink();

    void handleDeepLink(String deepLink);

    void clearDeepLink();

    void showDefaultBackground();

    void showAlternateBackground();

    void showCards(List<FundSource> accountInfo);

    void showError();

    void openLinkCard();

    void openVirtualCardLinking();
}
