/*
 * Hosts the app's home screen: a bottom navigation bar tied to a NavController, whose tabs load
 * fragments into the container and report each tab visit to analytics. onCreate builds the
 * DashboardPresenter from the app component's repositories and subjects, attaches this activity as
 * its view, and loads initial data only on a fresh start; onDestroy detaches it again. The view
 * and listener methods answer by switching tabs, showing dialogs, or starting other screens
 * directly, by class name, or through the shared ActivityNavigator. onCreate also starts and
 * caches a Flutter engine and registers a method-channel handler, which onDestroy clears.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Product;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.domain.model.WhitelistedLoan;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dashboard.view.dialog.impl.RateDialogFragment;
import com.ixmemex.ui.dashboard.view.dialog.impl.UserActivityDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.InboxFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.InboxPageFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.MyCardsFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.MyServicesBottomSheetFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopPageFragment;
import com.ixmemex.ui.inbox.view.activity.impl.InboxActivity;
import com.ixmemex.ui.onlinepayment.view.activity.impl.OnlinePaymentActivity;
import com.ixmemex.ui.qr.view.activity.impl.QRActivity;
import com.ixmemex.ui.referral.view.activity.impl.ReferralActivity;
import com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import app.core.data.config.AppConfig;
import core.app.domain.feature.SessionState;
import app.core.domain.repository.AccountRepository;
import core.app.domain.repository.DashboardRepository;
import core.app.domain.repository.InboxRepository;
import core.app.domain.repository.LoansRepository;
import core.app.domain.repository.ProfileRepository;
import core.app.domain.repository.ShopRepository;
import core.app.domain.repository.UserActivityRepository;
import core.app.feature.dashboard.presenter.DashboardPresenter;
import core.app.feature.dashboard.presenter.impl.DashboardPresenterImpl;
import core.app.feature.dashboard.view.contract.DashboardView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterJNI;

import q.a.d.a.f;
import q.a.d.a.g_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.Subject;

public class DashboardActivity extends BaseActivity implements DashboardView, 
        DashboardFragment.DashboardHost, UserActivityDialogFragment.ShareListener,
        RateDialogFragment.OnRateListener, MyCardsFragment.MyCardsNavigator,
        ServiceUnavailableFragment.Listener, ShopFragment.Listener, ShopPageFragment.ShopPageListener,
        InboxFragment.InboxHost, InboxPageFragment.InboxPageListener,
        MyServicesBottomSheetFragment.MyServicesListener {

    /** Screens of flows that this build may leave out, started by name as home is from the login flow. */
    private static final String LINK_CARD_ACTIVITY = "com.ixmemex.ui.card.view.activity.impl.LinkCardActivity";
    private static final String PHYSICAL_CARD_ACTIVITY = "com.ixmemex.ui.card.view.activity.impl.PhysicalCardActivity";
    private static final String SHOP_ACTIVITY = "com.ixmemex.ui.shop.view.activity.impl.ShopActivity";

    /**
     * Built and attached in onCreate and detached in onDestroy; public because the view binding's
     * scan-button click calls onScanClicked on it.
     */
    public DashboardPresenter dashboardPresenter;

    public CleverTapAPI mCleverTapAPI;

    /**
     * Held only so onDestroy can clear the handler registered on this channel.
     */
    private g_2 mFlutterChannel;

    /**
     * Found on the fl_fragment_container host; drives the tab switches, the product catalog and
     * both service-unavailable screens.
     */
    public NavController mNavController;
    /**
     * Set by saveBundle, read back through getSavedBundle, and dropped in onDestroy.
     */
    public @Nullable Bundle mSavedBundle;

    public ActivityNavigator mNavigator;

    /**
     * Filled by DashboardActivity_ViewBinding during ButterKnife.bind, so it is null before that
     * call in onCreate; unbind sets it back to null.
     */
    @BindView(R.id.bottom_nav)
    public BottomNavigationView mBottomNavigationView;

    @Override
    public void onCreate(@Nullable Bundle savedBundle) {
        super.onCreate(savedBundle);
        // The layout must be set before ButterKnife.bind and findNavController, because both look
        // up views in it.
        setContentView(R.layout.activity_dashboard);
        // The cast exposes appComponent's providers; a component of any other type fails here with
        // a ClassCastException.
        AppComponent.ActivityComponentImpl activityComponent =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        // These fill fields inherited from BaseActivity; analyticsTracker must be set before the
        // destination listener and the scan click use it.
        analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
        appConfig = activityComponent.appComponent.appConfigProvider.get();
        AppConfig appConfig = activityComponent.appComponent.appConfigProvider.get();
        ProfileRepository profileRepository = AppComponent.getProfileRepository(activityComponent.appComponent);
        UserActivityRepository userActivityRepository =
                AppComponent.getUserActivityRepository(activityComponent.appComponent);
        InboxRepository inboxRepository = AppComponent.getInboxRepository(activityComponent.appComponent);
        ShopRepository shopRepository = AppComponent.getShopRepository(activityComponent.appComponent);
        Subject<Boolean> refreshSubject = activityComponent.appComponent.refreshSubjectProvider.get();
        LoansRepository loansRepository = AppComponent.getLoansRepository(activityComponent.appComponent);
        DashboardRepository dashboardRepository =
                AppComponent.getDashboardRepository(activityComponent.appComponent);
        AccountRepository accountRepository = AppComponent.getAccountRepository(activityComponent.appComponent);
        Subject<SessionState> sessionStateSubject =
                activityComponent.appComponent.sessionStateSubjectProvider.get();
        // The presenter is built here by hand from the ten dependencies gathered above, not taken
        // from the component.
        DashboardPresenterImpl presenter = new DashboardPresenterImpl(appConfig, profileRepository,
                userActivityRepository, inboxRepository, shopRepository, loansRepository, dashboardRepository,
                accountRepository, sessionStateSubject, refreshSubject);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        dashboardPresenter = presenter;

        mNavigator = activityComponent.appComponent.activityNavigatorProvider.get();
        // Runs DashboardActivity_ViewBinding, which sets mBottomNavigationView and wires the scan
        // button, so it has to come before the bottom navigation is used below.
        ButterKnife.bind(this);

        // The layout's fl_fragment_container must host a navigation graph; otherwise
        // findNavController throws and the screen fails to start.
        mNavController = Navigation.findNavController(this, R.id.fl_fragment_container);

        // Attached before loadInitialData so the presenter's callbacks have a view to reach.
        dashboardPresenter.attachView(this);

        // A recreation from saved state skips the initial load; only a fresh start runs it.
        if (savedBundle == null) {
            dashboardPresenter.loadInitialData();
        }

        mCleverTapAPI = CleverTapAPI.getDefaultInstance(this);
        mCleverTapAPI.initializeInbox();

        // A null tint list draws the icons in their own colors, so the active and inactive
        // drawables swapped in by the tab icon methods below show as drawn.
        mBottomNavigationView.setItemIconTintList(null);

        // Tapping an item navigates to the destination whose id equals the item's id, so menu item
        // ids must match the graph's destination ids; openTab relies on the same match.
        NavigationUI.setupWithNavController(mBottomNavigationView, mNavController);

        // Fires on every destination change, whether it comes from a tab tap, from openTab or from
        // any other navigate call, and logs a TAP event labeled with the tab.
        mNavController.addOnDestinationChangedListener((controller, destination, savedBundle1) -> {
            switch (destination.getId()) {
                case R.id.dashboard_fragment:
                    analyticsTracker.track(this,
                            AnalyticsEvent.create(
                                getScreenType()).withAction(AnalyticsEvent.EventAction.TAP).setLabel(
                                AnalyticsEvent.EventLabel.HOME));
                    break;
                case R.id.inbox_fragment:
                    // Inbox and shop also notify the presenter before tracking; home and my cards
                    // only track.
                    dashboardPresenter.onInboxTabSelected();
                    analyticsTracker.track(this,
                            AnalyticsEvent.create(
                                    getScreenType()).withAction(AnalyticsEvent.EventAction.TAP)
                                    .setLabel(AnalyticsEvent.EventLabel.INBOX));
                    break;
                case R.id.shop_fragment:
                    dashboardPresenter.onShopTabSelected();
                    analyticsTracker.track(this,
                            AnalyticsEvent.create(getScreenType()).withAction(AnalyticsEvent.EventAction.TAP)
                                    .setLabel(AnalyticsEvent.EventLabel.SHOP));
                    break;
                case R.id.my_cards_fragment:
                    analyticsTracker.track(this,
                            AnalyticsEvent.create(getScreenType()).withAction(AnalyticsEvent.EventAction.TAP)
                                    .setLabel(AnalyticsEvent.EventLabel.MY_CARDS));
                    break;
                // Any other destination is neither tracked nor reported to the presenter.
                default:
                    break;
            }
        });

        // Instantiate a FlutterEngine.
        q.a.c.b.a flutterEngine = new q.a.c.b.a(this, null, new FlutterJNI(), new q.a.d.e.i_2(), null,
                true, false);

        // Start executing Dart code to pre-warm the FlutterEngine.
        q.a.c.b.d.a dartExecutor = flutterEngine.c;
        // The loader's field a must be true; otherwise an AssertionError leaves onCreate and the
        // screen fails to start.
        q.a.c.b.e.e_2 flutterLoader = q.a.a.a().b;
        if (!flutterLoader.a) {
            throw new AssertionError("DartEntrypoints can only be created once a FlutterEngine is created.");
        }
        dartExecutor.c(new q.a.c.b.d.a.b(flutterLoader.d.d, "main"));

        // Cache the FlutterEngine to be used by FlutterActivity.
        q.a.c.b.b.a().a.put("PYMY_FLUTTER", flutterEngine);

        // Created on flutterEngine.c.d, the same executor used above, so it is bound to the cached
        // engine. The Dart side must use the name "com.ixmemex".
        g_2 methodChannel = new g_2(flutterEngine.c.d, "com.ixmemex");

        // Every call on the channel goes to onFlutterMethodCall; the method reference captures
        // this activity, which is why onDestroy unregisters it.
        methodChannel.b(this::onFlutterMethodCall);
        mFlutterChannel = methodChannel;

    }

    @Override
    public void onDestroy() {
        // Removes the shared activity component from ComponentProvider so the provider no longer
        // holds the one used by this screen.
        ComponentProvider.getInstance().activityComponent = null;
        // Pairs with attachView in onCreate and runs before super.onDestroy, while the activity's
        // fields are still set.
        dashboardPresenter.detachView();
        // The cached engine outlives this screen, so its handler must not keep it reachable.
        mFlutterChannel.b(null);

        // Any later getSavedBundle call then returns a new empty Bundle.
        mSavedBundle = null;

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow is consumed here by returning true, so the superclass never
        // handles it.
        if (menuItem.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Android calls onUserInteraction for each touch, key or trackball event, so every such
        // event is passed on to the navigator.
        mNavigator.trackInteraction(this);
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        // Used as the event source for the tab taps and the not-now tap in this class.
        return AnalyticsEvent.EventSource.DASHBOARD;
    }

    @Override
    public void setHomeTabIconActive() {
        // Index 0 is taken to be the home item; the swap depends on the menu's order, not on item
        // ids.
        mBottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_tab_home_active);
    }

    @Override
    public void setHomeTabIconInactive() {
        mBottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_tab_home_inactive);
    }

    @Override
    public void openProductCatalog() {
        mNavController.navigate(R.id.my_cards_product_catalog_graph);
    }

    @Override
    public void setScanTabIconActive() {
        // Index 4 is taken to be the scan item, so the menu must hold at least five items.
        mBottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.ic_scan_active);
    }

    @Override
    public void setScanTabIconInactive() {
        mBottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.ic_scan_inactive);
    }

    @Override
    public void showRateDialog() {
        new RateDialogFragment().show(getSupportFragmentManager(), "rate_dialog");
    }

    @Override
    public void reportError(String message, IxmeMexError error) {
        // Two overloads of ErrorDialogFragment.newInstance: this one takes an IxmeMexError and
        // uses the tag error_dialog, while showErrorDialog takes a title and uses alert_dialog.
        ErrorDialogFragment.newInstance(message, error).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showErrorDialog(String title, String message) {
        ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "alert_dialog");
    }

    @Override
    public void showServiceUnavailable(String source) {

        // Every failing source gets the same generic message; onRetry later pops back off this
        // screen.
        String message = getString(R.string.error_something_went_wrong);

        mNavController.navigate(R.id.action_dashboard_to_service_unavailable,
                ServiceUnavailableFragment.ix(message, null, source,
                        false));
    }

    @Override
    public void showServiceUnavailableAlt(String source) {

        // Uses a different action than showServiceUnavailable and the shop string as its message;
        // the action must be valid from the current destination or navigate throws.
        String message = getString(R.string.shop);

        mNavController.navigate(R.id.action_deals_to_service_unavailable,
                ServiceUnavailableFragment.ix(message, null, source,
                        false));
    }

    @Override
    public @Nullable String getIntentDataString() {
        // Null when the launching intent carries no data URI.
        return getIntent().getDataString();
    }

    @Override
    public void clearIntentData(String data) {
        // Clears the URI on the activity's own intent, so later getIntentDataString calls return
        // null.
        getIntent().setData(null);
    }

    @Override
    public void setIntentData(String data) {
        // Uri.parse does not validate its input, so any string is stored as given.
        getIntent().setData(Uri.parse(data));
    }

    @Override
    public void openDeepLinkTarget(String target) {
        // Outside links take the same presenter routing as openRewards and the other link-based
        // openers below.
        dashboardPresenter.handleLink(target);
    }

    @Override
    public void refreshAccount() {
        // Despite its name, this shows the services bottom sheet; onPrimary reaches it as well.
        MyServicesBottomSheetFragment fragment = new MyServicesBottomSheetFragment();
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    @Override
    public Observable<e.o.a.a> getActivityLifecycle() {
        return ImageLoader.activityEvents( this );
    }

    @Override
    public Observable<e.o.a.a> getLifecycleSource() {
        return ImageLoader.activityEvents( this );
    }

    @Override
    public void trackAnalyticsEvent(AnalyticsEvent event) {
        analyticsTracker.track(this, event);
    }

    @Override
    public @Nullable Bundle getSavedBundle() {
        // Never returns null: with nothing saved it returns a new empty Bundle that is not stored,
        // so a caller that fills it must pass it back through saveBundle to keep it.
        return mSavedBundle == null ? new Bundle() : mSavedBundle;
    }

    @Override
    public void saveBundle(@NonNull Bundle bundle) {
        // Keeps the caller's own Bundle object, so later changes by the caller show up through
        // getSavedBundle.
        mSavedBundle = bundle;
    }

    @Override
    public void onShare(String amount) {
        // The amount string goes to the navigator's shareText unchanged.
        mNavigator.shareText(this, amount);
    }

    @Override
    public void openAccountUpgrade() {
        mNavigator.navigateToUpgrade(this,false);
    }

    @Override
    public void openLinkCard() {
        // Started by class name, so this compiles without that class; if no such activity exists
        // in the app, startActivity throws ActivityNotFoundException.
        startActivity(new Intent().setClassName(this, LINK_CARD_ACTIVITY));
    }

    @Override
    public void openGetCardScreen() {
        // Opens a fixed store address through the navigator, in the same way openBrowserUrl opens
        // any URL.
        mNavigator.openUrl(this, "https://store.wallet.example/");
    }

    @Override
    public void openVirtualCardLinking() {
        // linkVirtualCard below makes the same call.
        mNavigator.startVirtualCardLinking(this);
    }

    @Override
    public void openSendMoney() {
        mNavigator.openSendMoney(this);
    }

    @Override
    public void openPayBills() {
        mNavigator.openPayBills(this);
    }

    @Override
    public void openTravel() {
        mNavigator.openTravel(this);
    }

    @Override
    public void openMerchantPayment(com.ixmemex.domain.model.QRMerchant merchant) {
        mNavigator.openMerchant(this, merchant);
    }

    @Override
    public void linkVirtualCard() {
        mNavigator.startVirtualCardLinking(this);
    }

    @Override
    public void openPhysicalCardSettings(String fundSourceId, String fundSourceName) {
        // The extras go under fund_source_id and fund_source_name, the keys the receiving screen
        // has to read.
        Intent intent = new Intent().setClassName(this, PHYSICAL_CARD_ACTIVITY);
        intent.putExtra("fund_source_id", fundSourceId);
        intent.putExtra("fund_source_name", fundSourceName);
        startActivity(intent);
    }

    @Override
    public void openBrowserUrl(String url) {
        mNavigator.openUrl(this, url);
    }

    @Override
    public void openVirtualCardSettings() {
        // The virtual card's own screen shows it and its settings.
        startActivity(new Intent().setClassName(this, ActivityNavigator.VIRTUAL_CARD_ACTIVITY));
    }

    @Override
    public void openProduct(Product product) {
        Intent intent = new Intent().setClassName(this, SHOP_ACTIVITY);
        // putExtra accepts the Product only because it is Parcelable or Serializable; it travels
        // under the key product.
        intent.putExtra("product", product);
        startActivity(intent);
    }

    @Override
    public void openHome() {
        // The four tab openers differ only in the destination id they hand to openTab.
        openTab(R.id.dashboard_fragment);
    }

    @Override
    public void openInbox() {
        openTab(R.id.inbox_fragment);
    }

    @Override
    public void openShop() {
        openTab(R.id.shop_fragment);
    }

    @Override
    public void openMyCards() {
        openTab(R.id.my_cards_fragment);
    }

    @Override
    public void openAllActivities() {
        // openBalance starts the same transactions screen.
        startActivity(new Intent(this, TransactionsActivity.class));
    }

    @Override
    public void openActivityDetail(UserActivity userActivity) {
        // The dialog's class name doubles as its fragment tag.
        UserActivityDialogFragment.newInstance(userActivity)
                .show(getSupportFragmentManager(), UserActivityDialogFragment.class.getName());
    }

    @Override
    public void openQrScanner() {
        // QRActivity is started for both scanning and requesting money; the action extra, scan
        // here and request_money in openRequestMoney, tells it which.
        Intent intent = new Intent(getApplicationContext(), QRActivity.class);
        intent.putExtra("action", "scan");
        startActivity(intent);
    }

    @Override
    public void openRequestMoney() {
        startActivity(new Intent(getApplicationContext(), QRActivity.class).putExtra("action", "request_money"));
    }

    @Override
    public void openBankTransfer() {
        mNavigator.openBankTransfer(this);
    }

    @Override
    public void openCashIn() {
        mNavigator.navigateToCashIn(this, true);
    }

    @Override
    public void openReferral() {
        Intent intent = new Intent(this, ReferralActivity.class);
        // From home the user shares their own code.
        intent.putExtra("is_invite_friends", true);
        startActivity(intent);
    }

    @Override
    public void openLoan(WhitelistedLoan loan) {
        mNavigator.openLoans(this, loan);
    }

    @Override
    public void openVouchers() {
        startActivity(new Intent(this, VouchersActivity.class));
    }

    @Override
    public void openMissions() {
        mNavigator.openMissions(this);
    }

    @Override
    public void openOnlinePayment(String category) {
        // The category is sent twice, under the category key and under the toolbar key.
        startActivity(new Intent(this, OnlinePaymentActivity.class)
                .putExtra("online_payment_category", category).putExtra("online_payment_toolbar", category));
    }

    @Override
    public void openRewards() {
        // These three openers pass the app's own link strings to handleLink, so they follow the
        // same routing as links arriving through openDeepLinkTarget.
        dashboardPresenter.handleLink("exampleapp://vouchers");
    }

    @Override
    public void openBillsPayment() {
        dashboardPresenter.handleLink("exampleapp://paybills");
    }

    @Override
    public void openLendingVerification() {
        dashboardPresenter.handleLink("exampleapp://loans");
    }

    @Override
    public void openHeader() {
        mNavigator.openProfile(this);
    }

    @Override
    public void openAccount() {
        mNavigator.showAccountLimits(this);
    }

    @Override
    public void openBalance() {
        // The balance's story: the transaction history.
        startActivity(new Intent(this, TransactionsActivity.class));
    }

    @Override
    public void onDelayedRefresh() {
        dashboardPresenter.refresh();
    }

    /** The services tooltip's "Show me": all the services. */
    @Override
    public void onPrimary() {
        refreshAccount();
    }

    @Override
    public void onSecondary() {
        // The not-now choice only records a tap; nothing is opened.
        trackAnalyticsEvent(AnalyticsEvent.create(getScreenType()).withAction(AnalyticsEvent.EventAction.TAP)
                .setLabel(AnalyticsEvent.EventLabel.NOT_NOW));
    }

    @Override
    public void openMessage(InboxMessage inboxMessage) {
        Intent intent = new Intent(this, InboxActivity.class);
        // The message travels under the key message, so InboxMessage must be Parcelable or
        // Serializable.
        intent.putExtra("message", inboxMessage);
        startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        mNavigator.openUrl(this, url);
    }

    /** Retry on the service-unavailable screen: back to where the user asked for the service. */
    @Override
    public void onRetry() {
        // Returns to the destination below the service-unavailable screen; when there is nothing
        // to pop, popBackStack returns false and the screen stays.
        mNavController.popBackStack();
    }

    /**
     * Shows a tab as a tap on it does. It goes through the nav graph rather than the bottom
     * navigation, which a link handled while the screen is created is not wired to yet.
     */
    private void openTab(int tab) {
        // findItem returns null for an id that has no menu item, and that null then goes to
        // onNavDestinationSelected, so tab must be a bottom menu item id; the destination listener
        // from onCreate then logs the switch as if the tab had been tapped.
        NavigationUI.onNavDestinationSelected(mBottomNavigationView.getMenu().findItem(tab), mNavController);
    }

    /**
     * A call from the Flutter side on the "com.ixmemex" channel. No Flutter screen of the app calls
     * one yet, so each is answered as not handled.
     */
    public void onFlutterMethodCall(f call, g_2.Result result) {
        result.notImplemented();
    }

    private void ImageLoaderless() {
    }
}
