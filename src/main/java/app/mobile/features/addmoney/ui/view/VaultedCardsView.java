package app.mobile.features.addmoney.ui.view;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VaultedCard;

import java.util.List;

/** The saved cards, to pay with one, add a new one or forget one. */
public interface VaultedCardsView {

    void updateCards(List<VaultedCard> cards);

    void removeCardAt(int position);

    /** Puts a card that was swiped away back in its place. */
    void notifyCardChanged(int position);

    void showRetrySnackbar(int resourceId, String errorMessage);

    void showCardsError(IxmeMexError error);

    void showEmptyMessage();

    void onReturn();

    void navigateBack();

    String getDeepLinkData();

    void consumeDeepLink(String deepLinkData);
}
