/*
 * Loads the account and the first page of activities together, then appends later pages as the
 * list is scrolled. A loading flag, which the view can also set through setLoading, stops
 * next-page requests while a load runs. The activity list collects pages and is turned into
 * display items again after each page; it is cleared only when a full load succeeds, so a refresh
 * replaces it with page 1. The stored balance decides whether "add money" opens the interstitial
 * or the cash-in screen. Each callback checks that the view is still attached before touching it.
 */
package app.main.ui.dashboard.presenter.impl;

import com.ixmemex.data.api.model.AccountResponse;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.AutoValue_Amount;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.RecentActivityItem;
import app.core.domain.model.RecentItem;
import app.core.domain.usecase.ContactUseCase;
import app.main.domain.usecase.BannerUseCase;
import app.main.domain.usecase.ProfileUseCase;
import app.main.domain.usecase.UserActivityUseCase;
import app.main.ui.dashboard.presenter.DashboardPresenter;
import app.main.ui.dashboard.view.fragment.DashboardView;
import core.app.domain.repository.EkycProfileStore;
import core.app.domain.repository.UserActivityRepository;
import e.a.k.b.AccountBalanceUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The agent dashboard: the balance with the first page of activities, the next pages as the list
 * is scrolled, and the agent's services (padala, claim, sell load, cash-in).
 */
public class DashboardPresenterImpl extends BasePresenter<DashboardView> implements DashboardPresenter {

    /** The currency of a balance whose answer names none: the wallet's own. */
    private static final String DEFAULT_CURRENCY = "PHP";

    public final AccountBalanceUseCase accountBalanceUseCase;
    public final ProfileUseCase profileUseCase;
    public final BannerUseCase bannerUseCase;
    public final EkycProfileStore ekycProfileStore;
    public final ContactUseCase contactUseCase;
    public final AppConfig appConfig;
    public final UserActivityUseCase userActivityUseCase;
    public final Subject<IxmeMexError> errorSubject;

    /** The activities shown, oldest page last. */
    public final List<UserActivity> activities = new ArrayList<>();
    /**
     * The number of the last page shown, as the server returned it; 0 until the first load
     * succeeds.
     */
    public int page;
    /**
     * False at the start, so no next page is requested before the first load.
     */
    public boolean hasMore;
    /**
     * True while a request runs.
     */
    public boolean loading;
    /**
     * The last loaded balance; null until a load succeeds.
     */
    public BigDecimal balance;

    public DashboardPresenterImpl(AccountBalanceUseCase accountBalanceUseCase, ProfileUseCase profileUseCase,
            BannerUseCase bannerUseCase, EkycProfileStore ekycProfileStore, ContactUseCase contactUseCase,
            AppConfig appConfig, UserActivityUseCase userActivityUseCase, Subject<IxmeMexError> errorSubject) {
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.profileUseCase = profileUseCase;
        this.bannerUseCase = bannerUseCase;
        this.ekycProfileStore = ekycProfileStore;
        this.contactUseCase = contactUseCase;
        this.appConfig = appConfig;
        this.userActivityUseCase = userActivityUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadInitialData() {
        // Only this path shows the full loading view; refresh and retry use the smaller indicator.
        view.showLoading();
        load(true);
    }

    @Override
    public void refresh() {
        // The page number stays 0 until a load succeeds, so while the first load is running a
        // refresh is dropped rather than starting a second request.
        if (page == 0 && loading) {
            // The first load is still on its way.
            return;
        }
        view.showRefreshIndicator();
        load(false);
    }

    @Override
    public void onRetry() {
        // Unlike refresh, this does not check the loading flag.
        view.showRefreshIndicator();
        load(false);
    }

    private void load(boolean initial) {
        loading = true;
        // Both requests run on io at the same time. zip emits only when both succeed, and if
        // either fails the error branch runs once. Page 1 is always requested, so a refresh
        // restarts paging.
        addDisposables(Single.zip(profileUseCase.getAccount().subscribeOn(Schedulers.io()),
                userActivityUseCase.getActivities(1).subscribeOn(Schedulers.io()), Loaded::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    loading = false;
                    if (view == null) {
                        return;
                    }
                    // Only the initial load showed the full loading view, so only it hides that
                    // view; the refresh indicator is hidden in every case.
                    if (initial) {
                        view.hideLoading();
                    }
                    view.hideRefreshIndicator();
                    showAccount(loaded.account);
                    // Clearing before showPage makes the loaded page 1 replace the old pages
                    // instead of being added to them.
                    activities.clear();
                    showPage(loaded.page);
                    // The fund sources of the agent's payments are fetched alongside.
                    accountBalanceUseCase.execute();
                }, throwable -> {
                    loading = false;
                    if (view == null) {
                        return;
                    }
                    if (initial) {
                        view.hideLoading();
                    }
                    view.hideRefreshIndicator();
                    // The error is published on the shared subject, and page, activities and
                    // balance keep their old values.
                    IxmeMexError error = IxmeMexError.from(throwable);
                    errorSubject.onNext(error);
                    view.showRetrySnackbar();
                }));
    }

    private void showAccount(AccountResponse account) {
        ekycProfileStore.saveAccount(account);
        // Parsed here so that openAddMoney can test it for zero; for example, "0.00" has a signum
        // of 0 and counts as an empty wallet.
        balance = new BigDecimal(account.balance);
        // A balance of "150.00" with no currency becomes an amount of "150.00" in PHP.
        String currency = account.currency != null ? account.currency : DEFAULT_CURRENCY;
        view.showBalance(AccountBalance.create(new AutoValue_Amount(account.balance, currency)));
    }

    private void showPage(UserActivityRepository.Page loaded) {
        // The next request asks for this number plus one, so the sequence follows the numbers the
        // server returns.
        page = loaded.page;
        hasMore = loaded.hasMore;
        // The items are rebuilt from every page collected so far, so the view always receives the
        // full list.
        activities.addAll(loaded.items);
        List<RecentItem> items = new ArrayList<>();
        for (UserActivity activity : activities) {
            // The cast reaches the generated id field; each row is keyed by the same id that
            // onActivityClicked looks for.
            items.add(new RecentActivityItem((($$AutoValue_UserActivity) activity).id, activity));
        }
        // An empty list shows its "add money" row in place of the rows, with the header kept still.
        if (items.isEmpty()) {
            view.disableCollapsingScroll();
        } else {
            view.enableCollapsingScroll();
        }
        view.updateActivities(items);
    }

    @Override
    public void loadMoreActivities() {
        // Returns while any load runs, which keeps next-page requests from overlapping, and once
        // the server reports no further page.
        if (loading || !hasMore) {
            return;
        }
        // Set before the request starts, so a scroll event that arrives in the meantime returns
        // early.
        loading = true;
        view.showLoadMore();
        addDisposables(userActivityUseCase.getActivities(page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    loading = false;
                    if (view != null) {
                        view.hideLoadMore();
                        showPage(loaded);
                    }
                }, throwable -> {
                    // A failed page leaves the page number unchanged, so the next scroll asks for
                    // the same page again.
                    loading = false;
                    if (view != null) {
                        view.hideLoadMore();
                        view.showRetrySnackbar();
                    }
                }));
    }

    @Override
    public void onActivityClicked(String id) {
        // A linear search through the loaded activities; an id that is not among them does
        // nothing.
        for (UserActivity activity : activities) {
            if ((($$AutoValue_UserActivity) activity).id.equals(id)) {
                view.openActivityDetail(activity);
                return;
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Setting the flag here also affects refresh and loadMoreActivities, which both read it.
        this.loading = loading;
    }

    @Override
    public void onPadalaClicked() {
        view.openPadala();
    }

    @Override
    public void onClaimClicked() {
        view.onClaimRequested();
    }

    @Override
    public void onSellLoadClicked() {
        view.onSellLoadRequested();
    }

    @Override
    public void onBannerAdClicked() {
        view.onLinkSelected(bannerUseCase.getDefaultBannerLink());
    }

    @Override
    public void openAddMoney() {
        // An empty wallet gets the interstitial that explains adding money; otherwise the cash-in guide.
        if (balance != null && balance.signum() == 0) {
            view.onRefreshDelayed();
        } else {
            // Also reached while the balance is still null, before any load has succeeded.
            view.openCashIn();
        }
    }

    /** The two answers of a load. */
    private static final class Loaded {
        final AccountResponse account;
        final UserActivityRepository.Page page;

        Loaded(AccountResponse account, UserActivityRepository.Page page) {
            this.account = account;
            this.page = page;
        }
    }
}
