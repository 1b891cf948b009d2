/*
 * Presents the account limits tabs: start first passes any opening deep link to the view, then
 * loads. Each load zips the limits request with the fund-source request, so the view hears only
 * once both succeed, or gets the error once either fails. Work runs on the io scheduler, results
 * arrive on the main thread, and each subscription goes into the base presenter's disposables. A
 * 401 failure is also pushed into the shared error subject.
 */
package app.core.feature.accountlimits.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.AccountLimit;
import app.core.domain.model.FundSource;
import app.core.domain.usecase.AccountLimitsUseCase;
import app.core.feature.accountlimits.presenter.AccountLimitsFragmentPresenter;
import app.core.feature.accountlimits.view.fragment.AccountLimitsFragmentView;
import e.a.k.b.AccountBalanceUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import retrofit2.HttpException;

/**
 * Loads the account's limits together with its fund sources: an account with nothing to pay from
 * is asked to add money instead of being shown limits it cannot use.
 */
public class AccountLimitsFragmentPresenterImpl extends BasePresenter<AccountLimitsFragmentView>
        implements AccountLimitsFragmentPresenter {

    public final AccountLimitsUseCase accountLimitsUseCase;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public AccountLimitsFragmentPresenterImpl(AccountLimitsUseCase accountLimitsUseCase,
            AccountBalanceUseCase accountBalanceUseCase, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.accountLimitsUseCase = accountLimitsUseCase;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        // The link is handed over before loading, so the view can mark and drop it first; a null
        // link skips this.
        String deepLink = view.getDeepLinkUrl();
        if (deepLink != null) {
            view.handleDeepLink(deepLink);
        }
        getAccountLimits();
    }

    @Override
    public void getAccountLimits() {
        // The error group is hidden before each request so a retry starts clean; it comes back
        // only through onLoadFailed.
        view.hideErrorGroup();
        // Single.zip pairs the two answers into a Loaded; the first error ends the zip and goes to
        // onLoadFailed.
        addDisposables(Single.zip(accountLimitsUseCase.getAccountLimits(), accountBalanceUseCase.fetchFundSources(),
                        Loaded::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onLoadFailed));
    }

    private void onLoaded(Loaded loaded) {
        // An empty fund-source list wins over any limits: the pager is hidden, the add-money
        // prompt shown, and the limits are never passed to the view.
        if (loaded.fundSources.isEmpty()) {
            view.hideViewPager();
            view.showNoFundSourceGroup();
        } else {
            view.hideNoFundSourceGroup();
            view.showViewPager();
            view.updateLimits(loaded.accountLimit);
        }
    }

    private void onLoadFailed(Throwable throwable) {
        // Only an HTTP 401 goes to the error subject; other failures, network errors included,
        // just show this screen's error.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            // The session is over: the app-wide error stream is told as well as this screen.
            errorSubject.onNext(IxmeMexError.from(throwable));
        }
        view.showError();
    }

    @Override
    public String getProductType() {
        return appConfig.getProductType();
    }

    /** The two answers the screen waits for. */
    private static final class Loaded {
        final AccountLimit accountLimit;
        final List<FundSource> fundSources;

        Loaded(AccountLimit accountLimit, List<FundSource> fundSources) {
            this.accountLimit = accountLimit;
            this.fundSources = fundSources;
        }
    }
}
