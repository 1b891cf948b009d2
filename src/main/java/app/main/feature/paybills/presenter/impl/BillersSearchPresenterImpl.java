/*
 * Runs biller searches by query through BillerRepository with at most one in flight: each new
 * query disposes the previous subscription before subscribing. Answers arrive on the main thread,
 * clear the searching flag on success or failure, and switch the screen to its empty or results
 * state. setFavoriteCount should be called before selectBiller, which forwards the count when
 * routing a biller.
 */
package app.main.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.BillerRepository;
import app.main.feature.paybills.presenter.BillersSearchPresenter;
import app.main.feature.paybills.view.screen.PayBillsSearchView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Asks the backend for the billers whose name holds the query (the screen sends only settled queries of
 * more than two characters); a newer query replaces the one in flight.
 */
public class BillersSearchPresenterImpl extends BasePresenter<PayBillsSearchView> implements BillersSearchPresenter {

    public final BillerRepository billerRepository;
    public final Subject<IxmeMexError> errors;
    public FavoriteCount favoriteCount;
    /**
     * True from setSearching(true) until a search answers or fails; a search disposed by a newer
     * query never clears it, the newer one does.
     */
    public boolean searching;
    /**
     * The latest search's subscription, kept so the next query can dispose it; a replaced search
     * delivers nothing, so an older answer cannot overwrite a newer one.
     */
    private Disposable search;

    public BillersSearchPresenterImpl(BillerRepository billerRepository, Subject<IxmeMexError> errors) {
        this.billerRepository = billerRepository;
        this.errors = errors;
    }

    @Override
    public void setFavoriteCount(FavoriteCount favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    @Override
    public void setSearching(boolean searching) {
        this.searching = searching;
        // Only turning searching on asks the view to refresh; false just clears the flag.
        if (searching) {
            view.onRefresh();
        }
    }

    @Override
    public void searchBillers(String query) {
        if (search != null) {
            // Disposing an already finished search is harmless, so no state check is needed.
            search.dispose();
        }
        search = billerRepository.getBillers(null, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(billers -> {
                    // The flag is cleared before the view check, so it resets even after the
                    // screen has gone.
                    searching = false;
                    if (view == null) {
                        return;
                    }
                    // Billers are submitted even when empty, so the previous query's rows are
                    // replaced before the empty state shows.
                    view.submitBillers(billers);
                    if (billers.isEmpty()) {
                        view.showEmptyState();
                    } else {
                        view.showListResults();
                        view.showResults();
                    }
                }, error -> {
                    searching = false;
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    if ("network".equals(e.code())) {
                        // The code "network" gets the network error state; any other code gets the
                        // server error state.
                        view.showNetworkError(e.message());
                    } else {
                        view.showServerError(e.message());
                    }
                });
        addDisposables(search);
    }

    /** A tax biller opens the tax form, any other the bill form. */
    @Override
    public void selectBiller(String billerId) {
        if (billerRepository.isTaxBiller(billerId)) {
            // The tax check is the repository's; tax billers go to onFavoritePay, all others to
            // onFavoriteView, with favoriteCount, which is null if it was never set.
            view.onFavoritePay(billerId, favoriteCount);
        } else {
            view.onFavoriteView(billerId, favoriteCount);
        }
    }
}
