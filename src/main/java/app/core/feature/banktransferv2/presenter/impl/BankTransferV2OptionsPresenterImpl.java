/*
 * Fills the bank transfer options screen from two sources: start asks the bank repository once and
 * hands the list to the view, while resume asks the favorites repository for the bank_transfer
 * type and lays out the favorites strip. Both results come back on the main thread and are dropped
 * if the view has gone. Subscriptions are held through addDisposables from the base presenter.
 */
package app.core.feature.banktransferv2.presenter.impl;

import android.util.Log;

import com.ixmemex.data.api.model.FavoritesResponse;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import app.core.domain.repository.BankRepository;
import app.core.feature.banktransferv2.presenter.BankTransferV2OptionsPresenter;
import app.core.feature.banktransferv2.view.fragment.BankTransferV2OptionsView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The banks come once; the bank favorites on each resume. A favorites failure shows the
 * maintenance card in the strip and leaves the bank list usable; a bank list failure goes to the
 * app's error stream.
 */
public class BankTransferV2OptionsPresenterImpl extends BasePresenter<BankTransferV2OptionsView>
        implements BankTransferV2OptionsPresenter {

    /** The favorites type of bank accounts. */
    public static final String FAVORITE_TYPE = "bank_transfer";

    public final BankRepository bankRepository;
    public final FavoriteRepository favoriteRepository;
    public final AppConfig appConfig;
    /**
     * Bank list failures go here as IxmeMexError; the favorites path never uses it.
     */
    public final Subject<IxmeMexError> errorSubject;

    public BankTransferV2OptionsPresenterImpl(BankRepository bankRepository, FavoriteRepository favoriteRepository,
                                              AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.bankRepository = bankRepository;
        this.favoriteRepository = favoriteRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        // Delivered on the main thread's next turn, after the screen has made its adapters.
        addDisposables(bankRepository.getBanks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banks -> {
                    if (isViewAttached()) {
                        view.showBanks(banks);
                    }
                }, error -> {
                    // No attachment check is needed on this path because it touches no view.
                    Log.e("BankTransferV2Options", "banks", error);
                    errorSubject.onNext(IxmeMexError.from(error));
                }));
    }

    @Override
    public void resume() {
        // Called without an attachment check, so resume needs an attached view; the maintenance
        // card from an earlier failure is hidden before the new load.
        view.showFavoritesLoading();
        view.hideFavoritesMaintenance();
        addDisposables(favoriteRepository.getFavorites(FAVORITE_TYPE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFavorites, error -> {
                    Log.e("BankTransferV2Options", "favorites", error);
                    if (!isViewAttached()) {
                        return;
                    }
                    // The failure layout keeps the My Favorites label but swaps strip, empty state
                    // and view-all link for the maintenance card, with the select-bank margin set.
                    view.hideFavoritesLoading();
                    view.hideFavorites();
                    view.hideEmptyFavorites();
                    view.hideViewAllFavorites();
                    view.showMyFavoritesLabel();
                    view.showFavoritesMaintenance();
                    view.setSelectBankTopMargin();
                }));
    }

    private void showFavorites(FavoritesResponse response) {
        if (!isViewAttached()) {
            return;
        }
        // A null list counts as empty, so the screen goes to the empty-state branch rather than
        // failing.
        List<Favorite> favorites = response.favorites == null ? new ArrayList<>() : response.favorites;
        view.hideFavoritesLoading();
        view.onFavoriteCountUpdated(new FavoriteCount(response.count, response.max));
        view.showMyFavoritesLabel();
        view.submitFavorites(favorites);
        // Zero favorites show the empty state and reset the margin; a response with three
        // favorites, count 3 and max 10 shows the strip, the view-all link and
        // showFavoritesCount(3, 10), with the margin set.
        if (favorites.isEmpty()) {
            view.hideFavorites();
            view.hideViewAllFavorites();
            view.showEmptyFavorites();
            view.resetSelectBankTopMargin();
        } else {
            view.hideEmptyFavorites();
            view.showFavorites();
            view.showViewAllFavorites();
            view.showFavoritesCount(response.count, response.max);
            view.setSelectBankTopMargin();
        }
    }
}
