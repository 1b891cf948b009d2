/*
 * Fetches the account's favorites through FavoriteRepository, groups them with rows() into label
 * and favorite rows, and hands them to FavoriteView. Deletes go through the same repository and
 * end in onDeleted, which subclasses can replace. Requests run on the io scheduler and answer on
 * the Android main thread, where each handler first drops the result if the view is gone. start
 * only shows the loader, so the screen must call loadFavorites to fetch anything.
 */
package app.main.feature.favorite.presenter.impl;

import com.ixmemex.data.api.model.FavoritesResponse;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import app.main.domain.model.FavoriteRow;
import app.main.feature.favorite.presenter.FavoritePresenter;
import app.main.feature.favorite.view.contract.FavoriteView;
import core.app.domain.usecase.ReceiptTransferProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The account's favorites of every service, each service under its label; a tap opens a favorite in its
 * service (bills in pay bills, a wallet in send money, a bank account in bank transfer), and a delete
 * takes it off the backend and the list.
 */
public class FavoritePresenterImpl extends BasePresenter<FavoriteView> implements FavoritePresenter {

    /**
     * Matched exactly against favorite.type by rows and selectFavorite; a favorite whose type is
     * none of these three never gets a row.
     */
    public static final String TYPE_BILLS = "bills";
    public static final String TYPE_SEND_MONEY = "send_money";
    public static final String TYPE_BANK_TRANSFER = "bank_transfer";

    /** The label over each service's favorites, in the order the list shows them. */
    static final Map<String, String> LABELS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so these three lines fix the order of the groups on
        // screen.
        LABELS.put(TYPE_BILLS, "Pay bills");
        LABELS.put(TYPE_SEND_MONEY, "Send money");
        LABELS.put(TYPE_BANK_TRANSFER, "Bank transfer");
    }

    public final FavoriteRepository favoriteRepository;
    public final ReceiptTransferProvider receiptTransferProvider;
    public final Subject<IxmeMexError> errors;
    public final AppConfig appConfig;

    public FavoritePresenterImpl(FavoriteRepository favoriteRepository, ReceiptTransferProvider receiptTransferProvider,
            Subject<IxmeMexError> errors, AppConfig appConfig) {
        this.favoriteRepository = favoriteRepository;
        this.receiptTransferProvider = receiptTransferProvider;
        this.errors = errors;
        this.appConfig = appConfig;
    }

    @Override
    public void start() {
        view.showLoading();
    }

    @Override
    public void loadFavorites() {
        view.showLoading();
        addDisposables(favoriteRepository.getFavorites(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFavorites, this::onLoadFailed));
    }

    protected void showFavorites(FavoritesResponse response) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        // An empty response goes to onEmptyList, but a non-empty one whose types all fall outside
        // LABELS builds no rows, and updateFavorites then gets an empty list instead.
        if (response.favorites.isEmpty()) {
            view.onEmptyList();
            return;
        }
        view.updateFavorites(rows(response.favorites));
    }

    /** Each service's label, then its favorites, services in the order of {@link #LABELS}. */
    static List<FavoriteRow> rows(List<Favorite> favorites) {
        // Example: send_money A, bills B, send_money C become Pay bills, B, Send money, A, C; with
        // no bank_transfer favorite its label is left out, and favorites keep their response order
        // within a group.
        List<FavoriteRow> rows = new ArrayList<>();
        for (Map.Entry<String, String> type : LABELS.entrySet()) {
            boolean labelled = false;
            for (Favorite favorite : favorites) {
                // Comparing from the key side means a favorite with a null type matches nothing
                // and does not throw.
                if (type.getKey().equals(favorite.type)) {
                    if (!labelled) {
                        rows.add(FavoriteRow.label(type.getValue()));
                        labelled = true;
                    }
                    rows.add(FavoriteRow.favorite(favorite));
                }
            }
        }
        return rows;
    }

    private void onLoadFailed(Throwable error) {
        if (view == null) {
            return;
        }
        IxmeMexError e = IxmeMexError.from(error);
        // Only the code "network" gets the network error state; any other failure shows as a
        // snackbar, both with the error's message.
        if ("network".equals(e.code())) {
            view.showNetworkError(e.message());
        } else {
            view.showErrorSnackbar(e.message());
        }
    }

    @Override
    public void deleteFavorite(Favorite favorite) {
        addDisposables(favoriteRepository.deleteFavorite(favorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleted, error -> {
                    if (view != null) {
                        // A failed delete leaves the shown list as it was and hands the whole
                        // error to the view.
                        view.showError(IxmeMexError.from(error));
                    }
                }));
    }

    /** The list after a delete is the one the backend answered with; the host says it was deleted. */
    protected void onDeleted(FavoritesResponse left) {
        if (view == null) {
            return;
        }
        // onAddFavorite runs before the rows are rebuilt; an answer with no favorites left ends in
        // the empty state. FavoritePresenterSecured overrides this to reload instead.
        view.onAddFavorite();
        showFavorites(left);
    }

    @Override
    public void selectFavorite(Favorite favorite) {
        // bills go to onEditFavorite, bank_transfer to onTransferFavorite, and send_money or any
        // other type to onViewFavorite.
        if (TYPE_BILLS.equals(favorite.type)) {
            view.onEditFavorite(favorite);
        } else if (TYPE_BANK_TRANSFER.equals(favorite.type)) {
            view.onTransferFavorite(favorite);
        } else {
            view.onViewFavorite(favorite);
        }
    }
}
