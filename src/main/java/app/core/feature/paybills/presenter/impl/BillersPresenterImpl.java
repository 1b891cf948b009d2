/*
 * Backs the screen listing all billers. On view ready it follows the last segment of any deep
 * link, then fetches the full list with both filter arguments null. The fetched list is kept in
 * billers, and each search filters that copy without a request. The tiles flag picks which of the
 * two layouts the view shows, both when toggled and when the options menu is built.
 */
package app.core.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.BillerRepository;
import app.core.feature.paybills.presenter.BillersPresenter;
import app.core.feature.paybills.view.contract.BillersListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Loads all billers once and filters them locally by name; the view mode starts as tiles.
 */
public class BillersPresenterImpl extends BasePresenter<BillersListener> implements BillersPresenter {

    public final BillerRepository billerRepository;
    public final Subject<IxmeMexError> errors;
    /**
     * Empty until the first load finishes, so a search before then shows an empty list.
     */
    public List<Biller> billers = new ArrayList<>();
    /**
     * Kept here so the same layout is applied again each time the options menu is created.
     */
    public boolean tiles = true;

    public BillersPresenterImpl(BillerRepository billerRepository, Subject<IxmeMexError> errors) {
        this.billerRepository = billerRepository;
        this.errors = errors;
    }

    @Override
    public void onViewReady() {
        String link = view.getDeepLinkData();
        // A link names what it opens by its last path segment (exampleapp://paybills/meralco).
        String billerId = link == null ? null : android.net.Uri.parse(link).getLastPathSegment();
        if (billerId != null) {
            view.onDeepLinkConsumed(billerId);
            view.navigateToCategory(billerId);
        }
        loadBillers();
    }

    @Override
    public void loadBillers() {
        addDisposables(billerRepository.getBillers(null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Stored even when the view is gone, so later filtering works on the loaded
                    // list.
                    billers = list;
                    if (view != null) {
                        view.showContentView();
                        view.showBillers(list);
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // Only an error coded network counts as a connection error; every other
                    // failure shows the server error.
                    if ("network".equals(e.code())) {
                        view.showConnectionError(e.message());
                    } else {
                        view.showServerError(e.message());
                    }
                }));
    }

    @Override
    public void filterBillers(String query) {
        // A null or blank query becomes the empty string, which every name contains, so all
        // billers show. For example, " Water " becomes "water" and matches "Manila Water".
        // Locale.ROOT keeps the case folding the same on every device locale.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<Biller> shown = new ArrayList<>();
        for (Biller biller : billers) {
            if (biller.name().toLowerCase(Locale.ROOT).contains(needle)) {
                shown.add(biller);
            }
        }
        view.showBillers(shown);
    }

    @Override
    public void toggleViewMode() {
        // Flips the flag, then reuses the menu method so both paths pick the layout the same way.
        tiles = !tiles;
        onOptionsMenuCreated();
    }

    @Override
    public void onOptionsMenuCreated() {
        if (tiles) {
            view.showTilesView();
        } else {
            view.showListView();
        }
    }

    @Override
    public void selectBiller(String billerId) {
        view.navigateToCategory(billerId);
    }
}
