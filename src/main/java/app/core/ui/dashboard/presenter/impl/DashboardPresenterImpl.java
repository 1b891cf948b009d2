/*
 * Drives the home tab. start shows what is known without waiting (the collapsed balance when
 * hidden, the feature toggles and the last activities), then loads the services grid and the
 * carousel. refresh loads the account and the recent activities together and shows them only when
 * both arrive; the loading field lets a newer refresh drop the older one. recentActivities holds
 * the list on screen, which showRecentActivities replaces and dismissActivity filters. The balance
 * toggle is guarded by balanceAnimating, which changes only through setBalanceAnimating.
 */
package app.core.ui.dashboard.presenter.impl;

import android.util.Log;

import com.ixmemex.data.api.model.AccountResponse;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.AutoValue_Amount;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.domain.model.WhitelistedLoan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.AdItem;
import app.core.domain.model.RecentActivityItem;
import app.core.domain.repository.AccountRepository;
import app.core.domain.usecase.ActivityUseCase;
import app.core.domain.usecase.AnnouncementRepository;
import app.core.domain.usecase.AnnouncementUseCase;
import app.core.domain.usecase.ContactUseCase;
import app.core.domain.usecase.LoanUseCase;
import app.core.domain.usecase.ServicesModule;
import app.core.ui.dashboard.presenter.DashboardPresenter;
import app.core.ui.dashboard.view.fragment.DashboardView;
import core.app.domain.repository.EkycProfileStore;
import e.a.k.b.AccountBalanceUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The home tab: the balance (which the user may hide), the recent activities, the services grid,
 * the loan offer of the "just for you" carousel and the announcements.
 */
public class DashboardPresenterImpl extends BasePresenter<DashboardView> implements DashboardPresenter {

    private static final String TAG = "HomePresenter";
    /** The currency of a balance whose answer names none: the wallet's own. */
    private static final String DEFAULT_CURRENCY = "PHP";

    public final ContactUseCase contactUseCase;
    public final ServicesModule servicesModule;
    public final AnnouncementUseCase announcementUseCase;
    public final EkycProfileStore ekycProfileStore;
    public final ActivityUseCase activityUseCase;
    public final AppConfig appConfig;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final LoanUseCase loanUseCase;
    public final AnnouncementRepository announcementRepository;
    public final AccountRepository accountRepository;
    public final Subject<IxmeMexError> errorSubject;

    /** While the balance animates in or out, another toggle waits for it to end. */
    private boolean balanceAnimating;
    /** The recent activities shown, newest first. */
    private List<UserActivity> recentActivities = Collections.emptyList();
    /** The balance load in flight, which a newer one supersedes. */
    private Disposable loading;

    public DashboardPresenterImpl(ContactUseCase contactUseCase, ServicesModule servicesModule,
            AnnouncementUseCase announcementUseCase, EkycProfileStore ekycProfileStore, ActivityUseCase activityUseCase,
            AppConfig appConfig, AccountBalanceUseCase accountBalanceUseCase, LoanUseCase loanUseCase,
            AnnouncementRepository announcementRepository, AccountRepository accountRepository,
            Subject<IxmeMexError> errorSubject) {
        this.contactUseCase = contactUseCase;
        this.servicesModule = servicesModule;
        this.announcementUseCase = announcementUseCase;
        this.ekycProfileStore = ekycProfileStore;
        this.activityUseCase = activityUseCase;
        this.appConfig = appConfig;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.loanUseCase = loanUseCase;
        this.announcementRepository = announcementRepository;
        this.accountRepository = accountRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        view.setDefaultBackground();
        // The stored hidden flag collapses the balance before any balance is loaded.
        if (accountRepository.isBalanceHidden()) {
            view.collapseBalance();
        }
        if (announcementUseCase.isRewardsFeatureOn()) {
            view.showRewardsFeature();
        } else {
            view.hideRewardsFeature();
        }
        if (announcementUseCase.isYearInReviewOn()) {
            view.showYearInReview();
        } else {
            view.hideYearInReview();
        }
        // getLastRecentActivities fills the list synchronously here; a later refresh replaces it
        // through the same method.
        showRecentActivities(activityUseCase.getLastRecentActivities());
        loadServices();
        loadOffers();
    }

    private void loadServices() {
        addDisposables(servicesModule.getServices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(services -> {
                    view.updateFeatures(services);
                    // The tooltip shows once: only for a non-empty services list. Its flag is
                    // stored before it is shown, so a later load skips it.
                    if (!services.isEmpty() && !announcementRepository.isServicesTooltipShown()) {
                        announcementRepository.setServicesTooltipShown();
                        view.showTooltip(announcementUseCase.getServicesTooltip());
                    }
                }, error -> Log.w(TAG, "The services could not be loaded", error)));
    }

    /** The carousel: the loan offer, and the ad network's cards (CleverTap's come by themselves). */
    private void loadOffers() {
        // The carousel is cleared and its loading indicator shown before the loan request starts.
        view.clearAllData();
        view.showJustForYouTitle();
        view.showJustForYou();
        view.showAnnouncementLoading();
        addDisposables(loanUseCase.getWhitelistedLoan()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success and on failure alike, so the loading indicator
                    // ends either way; the check covers a view detached in the meantime.
                    if (isViewAttached()) {
                        view.hideAnnouncementLoading();
                    }
                })
                .subscribe(loan -> view.addLoanActivity(loan),
                        error -> Log.w(TAG, "The loan offer could not be loaded", error)));
        // The ads load right away, without waiting for the loan offer.
        view.loadAds();
    }

    @Override
    public void refresh() {
        view.startRefreshing();
        // The load in flight is dropped: its answer may come after this one's, with an older balance.
        if (loading != null) {
            disposables.remove(loading);
        }
        // Single.zip succeeds only when both loads do; if either fails, nothing new is shown and
        // onLoadFailed runs. The subscription is kept in loading so the next refresh can drop it.
        loading = Single.zip(accountRepository.refreshAccount(),
                activityUseCase.getRecentActivities().subscribeOn(Schedulers.io()), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    view.stopRefreshing();
                    showAccount(loaded.account);
                    showRecentActivities(loaded.activities);
                }, this::onLoadFailed);
        addDisposables(loading);
    }

    private void showAccount(AccountResponse account) {
        // The account is stored before it is shown.
        ekycProfileStore.saveAccount(account);
        // An answer with a balance and a null currency is shown as a PHP amount.
        String currency = account.currency != null ? account.currency : DEFAULT_CURRENCY;
        view.showBalance(AccountBalance.create(new AutoValue_Amount(account.balance, currency)));
        if (account.verified) {
            view.showVerifiedBadge();
        } else {
            view.showPendingBadge();
        }
    }

    private void showRecentActivities(List<UserActivity> activities) {
        // The copy is kept even for an empty list, so dismissActivity always filters what is on
        // screen.
        recentActivities = new ArrayList<>(activities);
        if (activities.isEmpty()) {
            view.clearRecentActivities();
            return;
        }
        List<RecentActivityItem> items = new ArrayList<>();
        for (UserActivity activity : activities) {
            // Each row is keyed by the activity's id, read from its $$AutoValue_UserActivity form;
            // dismissActivity matches on the same id.
            items.add(new RecentActivityItem((($$AutoValue_UserActivity) activity).id, activity));
        }
        view.updateRecentActivities(items);
        view.showRecentActivities();
        view.showViewAll();
    }

    private void onLoadFailed(Throwable throwable) {
        Log.w(TAG, "The home screen could not load", throwable);
        // The failure is logged even when the view is gone; nothing is shown then.
        if (!isViewAttached()) {
            return;
        }
        view.stopRefreshing();
        IxmeMexError error = IxmeMexError.from(throwable);
        if ("session_expired".equals(error.code())) {
            // The shell's dialog sends the user back to sign in.
            view.showError(error);
        } else {
            // Every other failure only offers a retry, which runs refresh again.
            view.showRetryAction();
        }
    }

    @Override
    public void retry() {
        refresh();
    }

    /**
     * release only detaches the view; it calls no dispose itself.
     */
    @Override
    public void release() {
        detachView();
    }

    @Override
    public void dismissActivity(String id) {
        addDisposables(activityUseCase.dismissActivity(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Filtering uses recentActivities as it stands when the dismissal completes.
                    // For example, with ids a, b and c, dismissing b leaves a and c.
                    List<UserActivity> left = new ArrayList<>();
                    for (UserActivity activity : recentActivities) {
                        if (!id.equals((($$AutoValue_UserActivity) activity).id)) {
                            left.add(activity);
                        }
                    }
                    showRecentActivities(left);
                }, throwable -> {
                    IxmeMexError error = IxmeMexError.from(throwable);
                    // Every dismissal failure goes to the error bus, whatever its code; load
                    // failures in onLoadFailed do not.
                    errorSubject.onNext(error);
                    // The row comes back: it was not taken off.
                    showRecentActivities(recentActivities);
                    view.showError(error);
                }));
    }

    @Override
    public List<AdItem> getAds() {
        // The ad slots come straight from AppConfig, with no load.
        return appConfig.getHomeAdSlots();
    }

    @Override
    public void onBalanceToggleClicked() {
        // A tap during the animation returns without toggling. The flag changes only through
        // setBalanceAnimating, so the view must set it around its animation for this guard to
        // hold.
        if (balanceAnimating) {
            return;
        }
        // A hidden balance is shown, a shown one hidden.
        view.toggleBalanceVisibility(accountRepository.isBalanceHidden());
    }

    @Override
    public void setBalanceAnimating(boolean animating) {
        balanceAnimating = animating;
    }

    @Override
    public void setBalanceHidden(boolean hidden) {
        // This only stores the flag; start and the toggle read it back.
        accountRepository.setBalanceHidden(hidden);
    }

    @Override
    public void onSwipeToPayments() {
        // Swipes open fixed in-app links through the same view call as the carousel cards.
        view.openDeepLink("exampleapp://scan");
    }

    @Override
    public void onSwipeToShop() {
        view.openDeepLink("exampleapp://shop");
    }

    @Override
    public void openDeepLink(String deepLink) {
        view.openDeepLink(deepLink);
    }

    @Override
    public void handleAdLink(String link) {
        if (link.startsWith("exampleapp://")) {
            view.openDeepLink(link);
        } else {
            view.openLink(link);
        }
    }

    @Override
    public void openLoan(WhitelistedLoan loan) {
        view.openLoan(loan);
    }

    @Override
    public void onYearInReviewClicked() {
        // The year in review link opens the same way as an outside ad link.
        view.openLink(announcementUseCase.getYearInReviewUrl());
    }

    /** What one refresh loaded. */
    private static final class Pair {
        /**
         * Holds the two zipped results, so the success handler gets both at once.
         */
        final AccountResponse account;
        final List<UserActivity> activities;

        Pair(AccountResponse account, List<UserActivity> activities) {
            this.account = account;
            this.activities = activities;
        }
    }
}
