/*
 * Runs agent shop product searches page by page and pushes the accumulated results to the view.
 * searchProducts trims the query, clears the list and loads page 1. loadNextPage asks for the page
 * after the last one received, but only when no page is loading and the server reported more. Both
 * go through load, which remembers the query it asked for so that an answer arriving after the
 * query changed is discarded. Each accepted answer appends to the results, and the view gets a
 * fresh copy of the whole list.
 */
package core.app.ui.negosyo.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import app.core.feature.shop.presenter.impl.NegosyoShopPagePresenterImpl;
import core.app.ui.negosyo.presenter.NegosyoShopSearchPresenter;
import core.app.ui.negosyo.view.contract.NegosyoShopSearchView;
import e.a.k.a.ProductItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Searches the agent shop: a new query starts from page 1 and replaces the results; scrolling to
 * the end loads the next page while more follow. A blank query goes back to the initial state.
 */
public class NegosyoShopSearchPresenterImpl extends BasePresenter<NegosyoShopSearchView>
        implements NegosyoShopSearchPresenter {

    public final AccountRepository accountRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public String query;
    /**
     * The page number from the last accepted answer, not the one requested.
     */
    public int page;
    public boolean hasMore;
    public boolean loading;
    /**
     * Accumulates every accepted page for the current query; it is cleared on each new search.
     */
    public final List<ProductItem> results = new ArrayList<>();

    public NegosyoShopSearchPresenterImpl(AccountRepository accountRepository, AppConfig appConfig,
            Subject<IxmeMexError> errorSubject) {
        this.accountRepository = accountRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void searchProducts(String query) {
        // The search field's text settles after a delay: by then the search may have closed.
        if (!isViewAttached()) {
            return;
        }
        this.query = query.trim();
        // Clearing before the blank check means a blank query also empties the shown list.
        results.clear();
        if (this.query.isEmpty()) {
            view.setSearchResults(new ArrayList<>(results));
            view.showInitialState();
            return;
        }
        load(1);
    }

    @Override
    public void loadNextPage() {
        if (!loading && hasMore) {
            view.showLoadingMore();
            // For example, after page 2 arrived with hasMore true, this asks for page 3; the
            // loading flag stops a second scroll event from requesting it again.
            load(page + 1);
        }
    }

    private void load(int wanted) {
        // Only loadNextPage consults this flag; searchProducts loads regardless of it.
        loading = true;
        String asked = query;
        addDisposables(accountRepository.getNegosyoShopProducts(null, null, asked, wanted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    view.hideLoadingMore();
                    // An answer to a query the user has since changed is dropped.
                    if (!asked.equals(query)) {
                        return;
                    }
                    page = response.page;
                    hasMore = response.hasMore;
                    results.addAll(NegosyoShopPagePresenterImpl.toItems(response));
                    // A copy is handed over, so the view never holds the presenter's own list.
                    view.setSearchResults(new ArrayList<>(results));
                    // Emptiness is checked on the view after the update, so an accepted page with
                    // no items shows the empty state.
                    if (view.isSearchResultsEmpty()) {
                        view.showEmptyResults();
                    } else {
                        view.showSearchResults();
                    }
                }, error -> {
                    loading = false;
                    view.hideLoadingMore();
                    if (error instanceof IOException) {
                        view.showDefaultError();
                    } else {
                        view.showSearchError(IxmeMexError.from(error).message());
                    }
                }));
    }
}
