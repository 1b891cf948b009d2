package app.core.feature.onlinepayment.view.fragment;

import java.util.List;

import app.core.data.model.PartnerListItem;

/** The paged partner merchants list of one category. */
public interface OnlinePaymentView {

    /** The rows so far; a last loading row means more pages follow. */
    void onPartnersLoaded(List<PartnerListItem> partners);

    String getDeepLinkUrl();

    void markDeepLinkHandled(String destination);

    void hideRefreshing();

    void showServerError(String message);

    void showNetworkError(String message);

    void showErrorDialog(String errorMessage);

    void showEmptyPartners();

    void hideEmptyPartners();

    /** Leaves for {@code url}, the partner's store, where the user pays. */
    void showWarningMessage(String url);

    void showInfoMessage(String message);

    void refreshContent();

    void dismissScreen();
}
