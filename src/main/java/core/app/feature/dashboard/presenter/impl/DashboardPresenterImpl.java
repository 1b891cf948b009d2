/*
 * Coordinates the home screen. loadInitialData consumes the launch link once and routes it through
 * handleLink, then calls refresh and may show the rating prompt. refresh combines the account
 * refresh, the profile fetch and the recent activities into one result. On success it stores the
 * activities and publishes ACTIVE on the session subject and true on the refresh subject. On
 * failure it goes through onLoadFailed, which the loans route shares. handleLink sends web links
 * to the browser and dispatches the app's own links by host to view navigation calls. Tab
 * selections emit analytics events built from repository state.
 */
package core.app.feature.dashboard.presenter.impl;

import android.net.Uri;
import android.util.Log;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.AnalyticsEvent;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import app.core.domain.usecase.ActivityUseCase;
import core.app.domain.feature.SessionState;
import core.app.domain.repository.DashboardRepository;
import core.app.domain.repository.InboxRepository;
import core.app.domain.repository.LoansRepository;
import core.app.domain.repository.ProfileRepository;
import core.app.domain.repository.ShopRepository;
import core.app.domain.repository.UserActivityRepository;
import core.app.feature.dashboard.presenter.DashboardPresenter;
import core.app.feature.dashboard.view.contract.DashboardView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The home screen's shell. The first load fetches the profile, the balance and the recent
 * activity together; the tabs then read them from the repositories, and hear through the refresh
 * subject that fresh ones came.
 */
public class DashboardPresenterImpl extends BasePresenter<DashboardView> implements DashboardPresenter {

    private static final String TAG = "DashboardPresenter";
    /** The app's own links: exampleapp://&lt;route&gt;. */
    public static final String LINK_SCHEME = "exampleapp";
    /** The rate-the-app prompt waits for a regular user: this many openings of home. */
    public static final int RATE_PROMPT_OPENINGS = 5;

    public final AppConfig appConfig;
    public final ProfileRepository profileRepository;
    public final UserActivityRepository userActivityRepository;
    public final InboxRepository inboxRepository;
    public final ShopRepository shopRepository;
    public final LoansRepository loansRepository;
    public final DashboardRepository dashboardRepository;
    public final AccountRepository accountRepository;
    /**
     * Shared session state: refresh publishes ACTIVE on success, and onLoadFailed publishes
     * EXPIRED when the error code is session_expired.
     */
    public final Subject<SessionState> sessionStateSubject;
    /**
     * Receives true after each successful refresh, and only once the new recent activities are
     * stored.
     */
    public final Subject<Boolean> refreshSubject;

    public DashboardPresenterImpl(AppConfig appConfig, ProfileRepository profileRepository,
            UserActivityRepository userActivityRepository, InboxRepository inboxRepository,
            ShopRepository shopRepository, LoansRepository loansRepository, DashboardRepository dashboardRepository,
            AccountRepository accountRepository, Subject<SessionState> sessionStateSubject,
            Subject<Boolean> refreshSubject) {
        this.appConfig = appConfig;
        this.profileRepository = profileRepository;
        this.userActivityRepository = userActivityRepository;
        this.inboxRepository = inboxRepository;
        this.shopRepository = shopRepository;
        this.loansRepository = loansRepository;
        this.dashboardRepository = dashboardRepository;
        this.accountRepository = accountRepository;
        this.sessionStateSubject = sessionStateSubject;
        this.refreshSubject = refreshSubject;
    }

    @Override
    public void loadInitialData() {
        // Set before the link is handled, so a route that changes the tab highlight, such as scan,
        // overrides it.
        view.setHomeTabIconActive();
        String link = view.getIntentDataString();
        if (link != null) {
            // Taken once: the same link must not open again when the screen comes back.
            view.clearIntentData(link);
            handleLink(link);
        }
        refresh();
        // With RATE_PROMPT_OPENINGS at 5, a count of 4 shows nothing, while a count of 5 or more
        // shows the prompt as long as appConfig reports the dialog unanswered.
        if (dashboardRepository.countHomeOpening() >= RATE_PROMPT_OPENINGS && !appConfig.isRateDialogAnswered()) {
            view.showRateDialog();
        }
    }

    /**
     * zip emits only when all three calls succeed, and the combiner keeps just the recent
     * activities. The first error from any of them ends the whole load in onLoadFailed, so nothing
     * is stored or published then. Only the activity call is given the io scheduler here.
     */
    @Override
    public void refresh() {
        // The account is fetched first; the profile comes from that same answer.
        addDisposables(Single.zip(accountRepository.refreshAccount(), profileRepository.getProfile(),
                userActivityRepository.getRecentActivities(ActivityUseCase.RECENT_ACTIVITIES).subscribeOn(Schedulers.io()),
                (account, profile, recent) -> recent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recent -> {
                    // Stored before the signals below, so anything reacting to refreshSubject
                    // reads the new activities.
                    dashboardRepository.setRecentActivities(recent);
                    sessionStateSubject.onNext(SessionState.ACTIVE);
                    refreshSubject.onNext(true);
                }, this::onLoadFailed));
    }

    /**
     * Handles failures of refresh and of the loans route. The session subject is told even when
     * the view is gone; only the report to the view needs it attached.
     */
    private void onLoadFailed(Throwable throwable) {
        IxmeMexError error = IxmeMexError.from(throwable);
        Log.w(TAG, "The home screen could not load: " + error.code(), throwable);
        // This is the same code SessionExpiredPresenter checks; a null code does not match.
        if ("session_expired".equals(error.code())) {
            sessionStateSubject.onNext(SessionState.EXPIRED);
        }
        if (isViewAttached()) {
            view.reportError(null, error);
        }
    }

    @Override
    public void onInboxTabSelected() {
        view.setHomeTabIconInactive();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INBOX)
                .withAction(AnalyticsEvent.EventAction.APPEAR);
        // The unread count is sent as a string attribute, so 3 becomes "3".
        event.attributes.put("unread", String.valueOf(inboxRepository.getUnreadCount()));
        view.trackAnalyticsEvent(event);
    }

    @Override
    public void onShopTabSelected() {
        view.setHomeTabIconInactive();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.SHOP)
                .withAction(AnalyticsEvent.EventAction.APPEAR);
        event.attributes.put("category", shopRepository.getSelectedCategory());
        view.trackAnalyticsEvent(event);
    }

    @Override
    public void onScanClicked() {
        // Also reached from the scan route, so the icon is updated either way.
        view.setScanTabIconActive();
        view.openQrScanner();
    }

    @Override
    public void handleLink(String link) {
        // A null link or a detached view ends the call quietly; every branch below needs the view.
        if (link == null || !isViewAttached()) {
            return;
        }
        // Trimmed so surrounding spaces do not spoil the parsed scheme and host.
        Uri uri = Uri.parse(link.trim());
        // Lowercased with the root locale, so an upper-case scheme still matches regardless of the
        // device language. A link without a scheme gets an empty one and ends up reported as
        // unavailable.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        // Web links open in the browser with the link exactly as it was passed in.
        if (scheme.equals("http") || scheme.equals("https")) {
            view.openBrowserUrl(link);
            return;
        }
        // The route is the host, lowercased; query parameters such as category are read from the
        // same parsed link.
        String route = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
        // Any other scheme reports the whole link as unavailable. An unknown route, below, reports
        // only the route.
        if (!scheme.equals(LINK_SCHEME)) {
            view.showServiceUnavailable(link);
            return;
        }
        switch (route) {
            case "home":
            case "dashboard":
                view.setHomeTabIconActive();
                view.openHome();
                break;
            case "inbox":
                view.openInbox();
                break;
            case "shop":
                // The category is selected before the shop opens; without the parameter,
                // getQueryParameter gives null.
                shopRepository.selectCategory(uri.getQueryParameter("category"));
                view.openShop();
                break;
            case "cards":
                view.openMyCards();
                break;
            case "catalog":
                view.openProductCatalog();
                break;
            case "services":
                // This route refreshes the account in the view instead of opening a screen.
                view.refreshAccount();
                break;
            case "activities":
                view.openAllActivities();
                break;
            case "scan":
                // Goes through onScanClicked so the scan icon is set too.
                onScanClicked();
                break;
            case "receive":
                view.openRequestMoney();
                break;
            case "cashin":
                view.openCashIn();
                break;
            case "banktransfer":
                view.openBankTransfer();
                break;
            case "referral":
                view.openReferral();
                break;
            case "upgrade":
                view.openAccountUpgrade();
                break;
            case "sendmoney":
                view.openSendMoney();
                break;
            case "paybills":
                view.openPayBills();
                break;
            case "travel":
                view.openTravel();
                break;
            // Each absent parameter reaches QRMerchant as null: a link carrying only id and name
            // gives a null paymentId.
            case "merchant":
                // A merchant's QR code: its id and name, and for a dynamic code the payment it made.
                view.openMerchantPayment(new com.ixmemex.domain.model.QRMerchant(uri.getQueryParameter("id"),
                        uri.getQueryParameter("name"), uri.getQueryParameter("paymentId")));
                break;
            case "virtualcard":
                view.linkVirtualCard();
                break;
            case "vouchers":
                view.openVouchers();
                break;
            case "missions":
                view.openMissions();
                break;
            case "onlinepayment":
                view.openOnlinePayment(uri.getQueryParameter("category"));
                break;
            // A loan value opens that loan, and completion opens the loan screen with null. An
            // error goes through onLoadFailed, so a session_expired error also marks the session
            // expired.
            case "loans":
                // Without an offer, the account's loans still open.
                addDisposables(loansRepository.getWhitelistedLoan()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(loan -> view.openLoan(loan), this::onLoadFailed,
                                () -> view.openLoan(null)));
                break;
            // Only the route is reported here, not the whole link.
            default:
                // A route that no screen of this app handles.
                view.showServiceUnavailable(route);
                break;
        }
    }
}
