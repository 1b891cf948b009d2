/*
 * Loads the partner merchants of one category a page at a time and gives the view a fresh row list
 * after each page. loadPartners and refreshPartners start the list over, and loadPage does the
 * fetch. loadMore fetches the next page only while no page is loading and the repository reports
 * more. The generation counter tags each request, so a reply that arrives after the list was
 * restarted is ignored.
 */
package app.core.feature.onlinepayment.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.model.MerchantPartnerItem;
import app.core.data.model.PartnerItem;
import app.core.data.model.PartnerListItem;
import app.core.data.repository.OnlinePaymentRepository;
import app.core.feature.onlinepayment.presenter.OnlinePaymentPresenter;
import app.core.feature.onlinepayment.view.fragment.OnlinePaymentView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Pages of partners: the list grows a page at a time while the backend says more follow, and a
 * pull to refresh starts it over.
 */
public class OnlinePaymentPresenterImpl extends BasePresenter<OnlinePaymentView> implements OnlinePaymentPresenter {

    public final OnlinePaymentRepository repository;
    public final Subject<IxmeMexError> errorSubject;
    public String category;
    public final List<PartnerListItem> partners = new ArrayList<>();
    /** The next page to fetch. */
    public int page;
    /** A page is on its way: a second scroll to the end asks for nothing more. */
    public boolean loading;
    /** Bumped when the list starts over, so replies for an earlier list are dropped. */
    private int generation;

    public OnlinePaymentPresenterImpl(OnlinePaymentRepository repository, Subject<IxmeMexError> errorSubject) {
        this.repository = repository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadPartners(String category) {
        this.category = category;
        // Bumping the counter first makes any reply still in flight for the old list stale. For
        // example: page 2 is loading under generation 1 and the user pulls to refresh. Generation
        // becomes 2, and the late page 2 reply is dropped rather than appended to the new first
        // page.
        generation++;
        page = 0;
        partners.clear();
        loadPage();
    }

    @Override
    public void refreshPartners() {
        loadPartners(category);
    }

    @Override
    public void loadMore() {
        if (!loading && repository.hasMore) {
            loadPage();
        }
    }

    private void loadPage() {
        loading = true;
        final int requestGeneration = generation;
        addDisposables(repository.getPartners(category, page, OnlinePaymentRepository.PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // A stale reply leaves loading untouched, since the newer request set it and
                    // its own reply clears it.
                    if (requestGeneration != generation) {
                        return;
                    }
                    loading = false;
                    view.hideRefreshing();
                    if (page == 0) {
                        String deepLink = view.getDeepLinkUrl();
                        if (deepLink != null) {
                            view.markDeepLinkHandled(deepLink);
                        }
                    }
                    // page advances only on success, so after a failure loadMore asks for the same
                    // page again.
                    page++;
                    partners.addAll(items);
                    if (partners.isEmpty()) {
                        view.showEmptyPartners();
                    } else {
                        view.hideEmptyPartners();
                    }
                    // The loading row is added to a copy, so partners itself never holds it. While
                    // more pages follow, the view sees every partner plus one trailing loading
                    // row.
                    List<PartnerListItem> rows = new ArrayList<>(partners);
                    if (repository.hasMore) {
                        rows.add(PartnerListItem.LOADING);
                    }
                    view.onPartnersLoaded(rows);
                }, error -> {
                    if (requestGeneration != generation) {
                        return;
                    }
                    loading = false;
                    view.hideRefreshing();
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    // A first page has nothing to fall back on, so its failure is told apart: an
                    // IOException shows the network error, and anything else shows the server
                    // error.
                    if (page > 0) {
                        // The pages already shown stay; only the next one failed.
                        view.showErrorDialog(ixmeMexError.message());
                    } else if (error instanceof IOException) {
                        view.showNetworkError(ixmeMexError.message());
                    } else {
                        view.showServerError(ixmeMexError.message());
                    }
                }));
    }

    @Override
    public void onPartnerClicked(PartnerItem item) {
        // The item must be a MerchantPartnerItem, because the cast throws for any other
        // PartnerItem. Its url is what the view gets.
        view.showWarningMessage(((MerchantPartnerItem) item).url);
    }

    @Override
    public void retry() {
        view.refreshContent();
    }
}
