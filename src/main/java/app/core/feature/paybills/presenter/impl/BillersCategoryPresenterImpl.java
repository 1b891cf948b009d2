/*
 * Drives the pay bills home screen. On view ready it first opens the category a deep link names,
 * then fetches the categories; favorites are fetched separately through loadFavorites. Every
 * request runs on the io scheduler and answers on the main thread, and each callback that draws
 * checks that the view is still attached. The favorites count from the last load is kept and
 * handed on to search and category taps, so before favorites load those taps get zeros.
 */
package app.core.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.BillerRepository;
import app.core.data.repository.FavoriteRepository;
import app.core.feature.paybills.presenter.BillersCategoryPresenter;
import app.core.feature.paybills.view.contract.CategoryListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Loads the categories once (a deep link to a category opens it at once) and the bill favorites on every
 * start, showing the strip's loading, maintenance, error, empty or list state.
 */
public class BillersCategoryPresenterImpl extends BasePresenter<CategoryListener> implements BillersCategoryPresenter {

    /** Favorites shown in the strip before "view all". */
    static final int STRIP_SIZE = 5;

    public final BillerRepository billerRepository;
    public final FavoriteRepository favoriteRepository;
    public final AppConfig appConfig;
    /**
     * Category errors that are neither a lost connection nor a server failure are published here
     * as well as shown, for any subscriber to the shared stream.
     */
    public final Subject<IxmeMexError> errors;
    /** The account's favorites count, which the screens after this one need; none until loaded. */
    public FavoriteCount favoriteCount = new FavoriteCount(0, 0);

    public BillersCategoryPresenterImpl(BillerRepository billerRepository, FavoriteRepository favoriteRepository,
            AppConfig appConfig, Subject<IxmeMexError> errors) {
        this.billerRepository = billerRepository;
        this.favoriteRepository = favoriteRepository;
        this.appConfig = appConfig;
        this.errors = errors;
    }

    @Override
    public void onViewReady() {
        // The link is read before the categories are requested, so a linked category opens without
        // waiting for the list, and the list still loads behind it.
        String link = view.getDeepLinkData();
        // A link names what it opens by its last path segment (exampleapp://paybills/meralco).
        String categoryId = link == null ? null : android.net.Uri.parse(link).getLastPathSegment();
        // A link with no path segment yields null here and opens nothing.
        if (categoryId != null) {
            view.onDeepLinkConsumed(categoryId);
            view.navigateToCategory(categoryId);
        }
        getCategories();
    }

    @Override
    public void getCategories() {
        addDisposables(billerRepository.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    if (view != null) {
                        view.showContentView();
                        view.showCategories(categories);
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // Errors are sorted by type. An IOException gets the connection screen, and an
                    // HTTP status of 500 or more gets the server screen. Anything else is
                    // published on the errors stream and shown as a message. For example, a 503
                    // goes to the server screen and a 404 goes to the message.
                    if (error instanceof java.io.IOException) {
                        view.showConnectionError(e.message());
                    } else if (error instanceof retrofit2.HttpException && ((retrofit2.HttpException) error).code() >= 500) {
                        view.showServerError(e.message());
                    } else {
                        errors.onNext(e);
                        view.showErrorMessage(e.message());
                    }
                }));
    }

    @Override
    public void loadFavorites() {
        // Every panel of the strip is reset to loading first, so a reload never shows the previous
        // list, error or maintenance panel next to the spinner.
        view.showFavoritesSection();
        view.showFavoritesLoading();
        view.hideFavoritesMaintenance();
        view.hideFavoritesError();
        view.hideEmptyFavorites();
        view.hideFavoritesList();
        view.hideViewAllFavorites();
        addDisposables(favoriteRepository.getFavorites("bills")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.hideFavoritesLoading();
                    // The count is saved before any branch, so later taps get it even when the
                    // list is empty.
                    favoriteCount = new FavoriteCount(response.count, response.max);
                    // The second number is the slots left. For example, count 3 with max 10 passes
                    // 3 and 7.
                    view.showFavoritesCountLabel(response.count, response.max - response.count);
                    if (response.favorites.isEmpty()) {
                        view.showEmptyFavorites();
                        return;
                    }
                    // Takes at most STRIP_SIZE favorites, copied out of the subList view. Eight
                    // favorites give the first 5; three give all 3.
                    List<Favorite> strip = new ArrayList<>(response.favorites.subList(0, Math.min(STRIP_SIZE, response.favorites.size())));
                    view.showFavorites(strip);
                    view.showFavoritesList();
                    // View all appears only when favorites are left out of the strip, that is,
                    // with 6 or more.
                    if (response.favorites.size() > STRIP_SIZE) {
                        view.showViewAllFavorites();
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    view.hideFavoritesLoading();
                    // With no count known after a failure, the plain label replaces the count
                    // label.
                    view.showFavoritesLabel();
                    // The favorites service may be down on its own while bills are paid as usual.
                    if (error instanceof retrofit2.HttpException && ((retrofit2.HttpException) error).code() == 503) {
                        // Only a 503 shows maintenance. Any other failure, including a lost
                        // connection, shows the error panel.
                        view.showFavoritesMaintenance();
                    } else {
                        view.showFavoritesError();
                    }
                }));
    }

    @Override
    public void onSearchClicked() {
        // Passes the count from the last favorites load, or zeros if none has finished.
        view.showFavoriteCount(favoriteCount);
    }

    @Override
    public void selectCategory(BillerCategory category) {
        view.onCategoryClicked(category, favoriteCount);
    }

    /** A tax biller's favorite opens the tax form, any other the bill form; the biller says which it is. */
    @Override
    public void selectFavorite(Favorite favorite) {
        // The favorite carries only a biller id, so the biller is fetched to read its tax flag,
        // which picks the view callback. A failed fetch shows a message and opens nothing.
        addDisposables(billerRepository.getBiller(favorite.billerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(biller -> {
                    if (view == null) {
                        return;
                    }
                    if (biller.tax) {
                        view.onFavoriteClicked(favorite);
                    } else {
                        view.onFavoriteEditClicked(favorite);
                    }
                }, error -> {
                    if (view != null) {
                        view.showErrorMessage(IxmeMexError.from(error).message());
                    }
                }));
    }
}
