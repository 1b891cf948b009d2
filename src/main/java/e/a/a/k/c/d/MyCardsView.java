package e.a.a.k.c.d;

import java.util.List;

import app.core.domain.model.FundSource;

/** The list of the account's linked cards. */
public interface MyCardsView {
    String getTitle();

    void showCards(List<FundSource> fundSources);

    void showErrorAlert();

    void onNoCardsFound();

    /** The data URI the screen was opened with, or null. */
    String getDeepLinkUrl();

    void consumeDeepLink(String path);

    void clearDeepLink();

    void onLinkCardRequested();
}
