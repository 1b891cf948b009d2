/*
 * Runs a paged product search against the account repository and keeps the accumulated results in
 * items. search resets state, cancels any request in flight and loads page 1; loadMore asks for
 * the next page only when no request is in flight, the backend reported more, and the query on
 * screen still matches. Responses are converted into ProductItems, appended, and the whole list is
 * handed to the view as a copy, followed by an empty or results state. Failures split into
 * connection errors for IOException and load errors otherwise.
 */
package e.a.a.e.a.a;

import com.ixmemex.data.api.model.ProductsResponse;
import com.ixmemex.data.api.model.ShopSearchResponse;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import e.a.a.e.a.ShopPresenter2;
import e.a.a.e.c.d.ShopView;
import e.a.k.a.ProductItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Searches the shop's products as the backend has them, a page at a time: a new query starts over
 * at page 1, scrolling to the end asks for the next page while there is one.
 */
public class SearchPresenter extends BasePresenter<ShopView> implements ShopPresenter2 {

    public final AccountRepository accountRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    /**
     * Grows across pages of one query and is cleared only by search.
     */
    public final List<ProductItem> items = new ArrayList<>();
    public String query;
    /**
     * The page number the backend last returned; the next page is this plus one.
     */
    public int page;
    public boolean hasMore;
    /**
     * Non-null exactly while a request is in flight, so it doubles as the one-request-at-a-time
     * guard.
     */
    private Disposable loading;

    public SearchPresenter(AccountRepository accountRepository, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.accountRepository = accountRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        view.showEmptyState();
    }

    @Override
    public void search(String newQuery) {
        // Dropping the pending request keeps a late page of the old query from being appended to
        // the new one's results.
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        // Null becomes empty and whitespace is trimmed, so "  " counts as no query.
        query = newQuery == null ? "" : newQuery.trim();
        items.clear();
        hasMore = false;
        if (query.isEmpty()) {
            // An empty copy clears the list on screen before the empty state shows.
            view.showProducts(new ArrayList<>(items));
            view.showEmptyState();
            return;
        }
        view.retryLoad();
        load(query, 1);
    }

    /**
     * Guard: a request already in flight, no further page, no query yet or a different query ends
     * the call; currentQuery must be non-null, as it is trimmed before the compare.
     */
    @Override
    public void loadMore(String currentQuery) {
        // One page at a time, and only of the query on screen.
        if (loading != null || !hasMore || query == null || !query.equals(currentQuery.trim())) {
            return;
        }
        view.showLoading();
        // For example after page 2 with hasMore set, this asks for page 3 of the same stored
        // query.
        load(query, page + 1);
    }

    private void load(String searched, int pageToLoad) {
        loading = accountRepository.searchProducts(searched, pageToLoad)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoaded(response), error -> onFailed(error));
        addDisposables(loading);
    }

    private void onLoaded(ShopSearchResponse response) {
        loading = null;
        // Page and hasMore come from the response, not from the requested page.
        page = response.page;
        hasMore = response.hasMore;
        if (response.products != null) {
            for (ProductsResponse.Product p : response.products) {
                // Each API product is copied field by field into the domain Product and wrapped
                // for the list.
                items.add(new ProductItem(new Product(p.id, p.category, p.name, p.description, p.image, p.price,
                        p.previousPrice, p.available, p.deepLink)));
            }
        }
        view.hideLoading();
        // The view always gets a fresh copy, never the live list.
        view.showProducts(new ArrayList<>(items));
        // Emptiness is read back from the view after the list is set, not from items.
        if (view.isListEmpty()) {
            view.showEmptyState();
        } else {
            view.showResults();
        }
    }

    private void onFailed(Throwable throwable) {
        loading = null;
        view.hideLoading();
        IxmeMexError error = IxmeMexError.from(throwable);
        // Only IOException counts as a connection problem; every other failure, including HTTP
        // errors, is a load error.
        if (throwable instanceof IOException) {
            view.showConnectionError(error.message());
        } else {
            view.showLoadError(error.message());
        }
    }

    /** An available product goes on to its payment; one that is not only reports the tap. */
    @Override
    public void openProduct(Product product) {
        if (product.available) {
            view.onProductClick(product);
        } else {
            view.onProductDisabled(product);
        }
    }
}
