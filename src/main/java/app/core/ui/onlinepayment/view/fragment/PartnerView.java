package app.core.ui.onlinepayment.view.fragment;

import java.util.List;

import app.core.data.model.PartnerListItem;

/** The partner merchants grid of one category. */
public interface PartnerView {

    void onPartnersLoaded(List<PartnerListItem> partners);

    void onPartnersEmpty();

    void showErrorDialog(String errorMessage);

    void refreshContent();

    void showServerError(String errorMessage);

    void showNetworkError(String errorMessage);

    /** The link the screen was opened with, or null. */
    String getDeepLinkUrl();

    void markDeepLinkHandled(String deepLinkUrl);

    void dismissScreen();

    /** Leaves for {@code url}, the partner's store, where the user pays. */
    void showWarningMessage(String url);
}
