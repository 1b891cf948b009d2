/*
 * Contract the options presenter drives: paired show and hide calls for each part of the favorites
 * strip, list submission for favorites and banks, and deep link hooks.
 */
package app.core.feature.banktransferv2.view.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;

import java.util.List;

/** The bank transfer options screen: the favorites strip above the list of banks. */
public interface BankTransferV2OptionsView {

    @Nullable
    String getDeepLink();

    void markDeepLinkHandled(@NonNull String deepLink);

    void onFavoriteCountUpdated(@NonNull FavoriteCount favoriteCount);

    void onRetryRequested();

    void onDismissed();

    void showViewAllFavorites();

    void hideViewAllFavorites();

    void showEmptyFavorites();

    void hideEmptyFavorites();

    void showFavoritesMaintenance();

    void hideFavoritesMaintenance();

    void showFavoritesLoading();

    void hideFavoritesLoading();

    void submitFavorites(@NonNull List<Favorite> favorites);

    void hideFavorites();

    void showFavorites();

    void showBanks(@NonNull List<Bank> bankList);

    /**
     * Receives the count and maximum from the favorites response; the presenter calls it only when
     * the list is non-empty.
     */
    void showFavoritesCount(int currentFavorites, int maxFavorites);

    void showMyFavoritesLabel();

    void hideMyFavoritesLabel();

    /**
     * The select-bank margin pair: the presenter sets it when the strip or maintenance card shows
     * and resets it for the empty state.
     */
    void setSelectBankTopMargin();

    void resetSelectBankTopMargin();
}
