/*
 * Loads one category's billers from BillerRepository on the io scheduler and shows them on the
 * main thread, then routes a tapped biller by asking the repository whether it is a tax biller.
 * loadBillers stores the category and favorite count, so retry repeats the same request and
 * selectBiller can pass the count on; loadBillers has to run before either.
 */
package app.main.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.BillerRepository;
import app.main.feature.paybills.presenter.BillersPresenter;
import app.main.feature.paybills.view.fragment.BillersView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Loads a category's billers; a tax biller opens the tax form, any other the bill form.
 */
public class BillersPresenterImpl extends BasePresenter<BillersView> implements BillersPresenter {

    public final BillerRepository billerRepository;
    public final Subject<IxmeMexError> errors;
    /**
     * Kept from the last loadBillers for retry; null until the first load.
     */
    public BillerCategory category;
    public FavoriteCount favoriteCount;

    public BillersPresenterImpl(BillerRepository billerRepository, Subject<IxmeMexError> errors) {
        this.billerRepository = billerRepository;
        this.errors = errors;
    }

    @Override
    public void loadBillers(BillerCategory category, FavoriteCount favoriteCount) {
        this.category = category;
        this.favoriteCount = favoriteCount;
        // Title and loader are set before the request, and each retry sets them again.
        view.setActionBarTitle(category.name);
        view.showLoadingView();
        // A null second argument asks for the category's billers with no query;
        // BillersSearchPresenterImpl makes the reverse call, a null category with a query.
        addDisposables(billerRepository.getBillers(category.id, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(billers -> {
                    // The answer can land after the view is detached, and is then dropped.
                    if (view != null) {
                        view.showContentView();
                        view.showBillers(billers);
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // The code "network" gets the network error state, every other code the server
                    // error state, both with the error's message.
                    if ("network".equals(e.code())) {
                        view.showNetworkError(e.message());
                    } else {
                        view.showServerError(e.message());
                    }
                }));
    }

    @Override
    public void retry() {
        loadBillers(category, favoriteCount);
    }

    @Override
    public void selectBiller(String billerId) {
        // The tax check is the repository's; tax billers go to openBiller, all others to
        // openFavorite, each with the stored favorite count.
        if (billerRepository.isTaxBiller(billerId)) {
            view.openBiller(billerId, favoriteCount);
        } else {
            view.openFavorite(billerId, favoriteCount);
        }
    }

    @Override
    public void destroy() {
        detachView();
    }
}
