/*
 * Every request goes through load, which marks loading, stamps the call with a new generation
 * number and fetches on an io thread. Only the answer to the latest call updates page, hasMore and
 * the view; older answers are dropped. loadProducts must run first, since loadMore and refresh
 * reuse the category and product type it saves.
 */
package app.core.feature.shop.presenter.impl;

import com.ixmemex.data.api.model.NegosyoShopResponse;
import com.ixmemex.data.api.model.ProductsResponse;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Product;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import app.core.feature.shop.presenter.NegosyoShopPagePresenter;
import app.core.feature.shop.view.contract.NegosyoShopPageView;
import e.a.k.a.ProductItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * A tab's products a page at a time: the next page loads when the list reaches its end while the
 * backend says more follow; a refresh starts again from page 1. Failures go to the app's error stream.
 */
public class NegosyoShopPagePresenterImpl extends BasePresenter<NegosyoShopPageView> implements NegosyoShopPagePresenter {

    public final AccountRepository accountRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public String category;
    public String productType;
    /**
     * The page the backend last reported, not the one asked for.
     */
    public int page;
    public boolean hasMore;
    /**
     * True from a request's start until the latest request answers; loadMore does nothing
     * meanwhile.
     */
    public boolean loading;

    /**
     * Counts requests; a response whose number is not the current one is stale.
     */
    private int generation;

    public NegosyoShopPagePresenterImpl(AccountRepository accountRepository, AppConfig appConfig,
            Subject<IxmeMexError> errorSubject) {
        this.accountRepository = accountRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadProducts(String category, String productType, int page) {
        this.category = category;
        this.productType = productType;
        load(page);
    }

    @Override
    public void loadMore() {
        // With page 2 and hasMore true, this asks for page 3; a load in flight or a last page
        // makes it do nothing.
        if (!loading && hasMore) {
            view.showLoadMore();
            load(page + 1);
        }
    }

    @Override
    public void refresh() {
        // Refresh skips the loading check, so it can overlap a load-more; the generation check
        // then keeps only the refresh's answer.
        view.showRefreshing();
        load(1);
    }

    private void load(int wanted) {
        loading = true;
        final int request = ++generation;
        addDisposables(accountRepository.getNegosyoShopProducts(category, productType, null, wanted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // For example, a load-more takes number 3 and a refresh then takes 4; when 3
                    // answers it is ignored, and loading stays true until 4 answers.
                    if (request != generation) {
                        return;
                    }
                    loading = false;
                    page = response.page;
                    hasMore = response.hasMore;
                    view.hideLoadMore();
                    view.hideRefreshing();
                    // A refresh replaces the list: page 1 comes back as the list's first rows.
                    view.showProducts(toItems(response));
                }, error -> {
                    if (request != generation) {
                        return;
                    }
                    loading = false;
                    view.hideLoadMore();
                    view.hideRefreshing();
                    // A failure leaves page and hasMore as they were, so a later loadMore asks for
                    // the same next page again.
                    errorSubject.onNext(IxmeMexError.from(error));
                }));
    }

    /** The backend's products as list rows. */
    public static List<ProductItem> toItems(NegosyoShopResponse response) {
        List<ProductItem> items = new ArrayList<>();
        // A response with no product list gives an empty list, not null.
        if (response.products != null) {
            for (ProductsResponse.Product p : response.products) {
                items.add(new ProductItem(new Product(p.id, p.category, p.name, p.description, p.image, p.price,
                        p.previousPrice, p.available, p.deepLink)));
            }
        }
        return items;
    }
}
