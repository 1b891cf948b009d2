/*
 * Hosts the dashboard screen: a drawer layout holding a drawer fragment and a main container that
 * shows NegosyoDashboardFragment, driven by a NegosyoDashboardPresenter built in onCreate.
 * Callbacks from the dashboard fragment, the drawer fragment, the dialogs and the presenter all
 * land here. Each one ends in one of three ways: it starts another activity by class or by name,
 * hands the request to the shared ActivityNavigator, or shows a dialog or message. Most openers
 * first close the drawer and call ImageLoader.clearBackStack. The drawer toggle and drawer
 * fragment are set in onCreate, and later lifecycle callbacks, drawer events and menu taps all
 * rely on them.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dashboard.view.dialog.impl.RateDialogFragment;
import com.ixmemex.ui.dashboard.view.dialog.impl.UserActivityDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDrawerFragment;
import com.ixmemex.ui.qr.view.activity.impl.QRActivity;
import com.ixmemex.ui.support.view.activity.impl.SupportActivity;

import app.core.ComponentProvider;
import e.a.a.l.b.NegosyoDashboardPresenter;
import e.a.a.l.b.t.NegosyoDashboardPresenterImpl;
import e.a.a.l.c.a.NegosyoDashboardView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import e.a.k.a.AppSettings;
import e.a.k.a.NegosyoSettings;
import e.a.k.a.PageSettings;
import e.a.k.a.ShopSettings;
import e.a.k.b.AuthModule;
import e.a.k.b.NavigationModule;
import app.core.feature.profile.module.ProfileModule;
import e.f.c.a.ImageLoader;
import e.o.a.a;

import io.reactivex.rxjava3.core.Observable;

/**
 * The activity registers itself as the drawer's listener in onCreate. Of the four DrawerListener
 * callbacks below, only onDrawerOpened does any work.
 */
public class NegosyoDashboardActivity extends BaseActivity
        implements NegosyoDashboardView, NegosyoDashboardFragment.DashboardNavigation, NegosyoDrawerFragment.NegosyoDrawerNavigator, DrawerLayout.DrawerListener, UserActivityDialogFragment.ShareListener, RateDialogFragment.OnRateListener {
    /** Screens of flows that this build may leave out, started by name as home is from the login flow. */
    private static final String MY_CARDS_ACTIVITY = "com.ixmemex.ui.card.view.activity.impl.MyCardsActivity";
    /**
     * Each of these names goes to Intent.setClassName, so it must match an activity declared in
     * the app's manifest. A name with no declared activity makes startActivity throw
     * ActivityNotFoundException, and no method here catches it.
     */
    private static final String TOP_UP_ACTIVITY = "com.ixmemex.ui.negosyo.view.activity.impl.NegosyoTopUpActivity";
    private static final String PADALA_ACTIVITY = "com.ixmemex.ui.negosyo.view.activity.impl.PadalaActivity";
    private static final String CLAIM_ACTIVITY = "com.ixmemex.ui.negosyo.view.activity.impl.ClaimActivity";
    private static final String SHOP_ACTIVITY = "com.ixmemex.ui.negosyo.view.activity.impl.NegosyoShopActivity";
    private static final String PAY_BILLS_ACTIVITY = "com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity";
    private static final String BANK_TRANSFER_ACTIVITY = "com.ixmemex.ui.banktransfer.view.activity.impl.BankTransferActivity";

    /**
     * Filled by ButterKnife.bind in onCreate through NegosyoDashboardActivity_ViewBinding. It is
     * null before that call and again after unbind.
     */
    @BindView(R.id.material_drawer_drawer)
    public DrawerLayout mDrawerLayout;

    /**
     * Built directly in onCreate from the app component's config, navigation, auth and profile
     * modules. It is attached at the end of onCreate and detached in onDestroy.
     */
    public NegosyoDashboardPresenter presenter;
    /**
     * Comes from activityNavigatorProvider, the same provider that fills the inherited
     * sessionManager field. URL, route, share, sign-in and restart requests all go through it.
     */
    public ActivityNavigator navigator;
    /**
     * Created in onCreate. onPostCreate syncs it, onConfigurationChanged forwards to it, and
     * onOptionsItemSelected offers it each tapped item first.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Looked up by id in the inflated layout rather than created here. onDrawerOpened reaches into
     * its presenter, so the layout must declare this fragment under navigation_drawer.
     */
    public NegosyoDrawerFragment drawerFragment;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the drawer indicator in step with the new configuration. It needs drawerToggle,
        // which onCreate sets.
        this.drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negosyo_dashboard);
        // The activity component is read from the ComponentProvider singleton, and onDestroy
        // clears that same slot.
        AppComponent.ActivityComponentImpl activityComponent = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        // sessionManager and navigator both take their value from activityNavigatorProvider, while
        // appConfig and config both take theirs from appConfigProvider.
        this.sessionManager = activityComponent.appComponent.activityNavigatorProvider.get();
        this.appConfig = activityComponent.appComponent.appConfigProvider.get();
        AppConfig config = activityComponent.appComponent.appConfigProvider.get();
        NavigationModule navigationModule = AppComponent.getNavigationModule(activityComponent.appComponent);
        AuthModule authModule = AppComponent.provideAuthModule(activityComponent.appComponent);
        ProfileModule profileModule = AppComponent.getProfileModule(activityComponent.appComponent);
        NegosyoDashboardPresenterImpl presenterImpl = new NegosyoDashboardPresenterImpl(config, navigationModule, authModule, profileModule);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        this.navigator = activityComponent.appComponent.activityNavigatorProvider.get();
        // Binding has to come after setContentView and before mDrawerLayout is used on the next
        // lines, otherwise the field is still null.
        ButterKnife.bind(this);
        // findFragmentById returns null when the layout lacks the fragment, and the cast lets null
        // through. onDrawerOpened would then fail.
        this.drawerFragment = (NegosyoDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        this.mDrawerLayout.addDrawerListener(this);
        this.drawerToggle = new ActionBarDrawerToggle(this, this.mDrawerLayout, R.string.negosyo_drawer_open, R.string.negosyo_drawer_close);
        this.drawerToggle.setDrawerIndicatorEnabled(true);
        // Attached last, so the presenter's first calls back into the view find the drawer, the
        // toggle and the navigator already set.
        this.presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Drops the singleton's reference to the component read in onCreate. This happens before
        // the presenter is detached and before super.onDestroy.
        ComponentProvider.getInstance().activityComponent = null;
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Each opening of the drawer notifies the drawer fragment's presenter.
        this.drawerFragment.presenter.onDrawerOpened();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at the item. If it does not consume the item and the id
        // is 16908332, navigateUp runs and the item counts as handled. Otherwise super decides,
        // and false comes back only when neither the toggle nor super handled it.
        boolean handled = this.drawerToggle.onOptionsItemSelected(item);
        if (!handled && item.getItemId() == 16908332) {
            navigateUp();
            handled = true;
        }
        if (!handled && !super.onOptionsItemSelected(item)) {
            return false;
        }
        return true;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so drawerToggle is already set. Syncing here uses the
        // restored drawer state.
        this.drawerToggle.syncState();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        if (fragment instanceof NegosyoDashboardFragment) {
            // The dashboard fragment gets the drawer's toggle and its own title.
            setHomeButtonVisible(true);
            setDrawerEnabled(true);
            // setHomeUpEnabled(true) only sets the up flag. The lock mode 0 that
            // setDrawerEnabled(true) just set stays as it is, because only the false branch of
            // setHomeUpEnabled changes the lock.
            setHomeUpEnabled(true);
            setToolbarTitle(R.string.negosyo_dashboard_title);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // super runs first, then every touch or key event is reported to the navigator for this
        // activity.
        this.navigator.trackInteraction(this);
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.NEGOSYO_DASHBOARD;
    }

    @Override
    public void openTopUp() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        // The application context supplies the package for the class name. The intent carries no
        // extras, data or flags.
        startActivity(new Intent().setClassName(getApplicationContext(), TOP_UP_ACTIVITY));
    }

    @Override
    public void showDialog(String title, String message) {
        // Uses the tag error_dialog, the same tag as showErrorDialog.
        ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void setDrawerEnabled(boolean enable) {
        // The indicator shows exactly when enable is true, which also sets lock mode 0. When
        // enable is false, lock mode is 1, the up flag is cleared and any open drawer closes.
        this.drawerToggle.setDrawerIndicatorEnabled(enable);
        this.mDrawerLayout.setDrawerLockMode(enable ? 0 : 1);
        // Enabling the drawer does not restore the up flag. A separate setHomeUpEnabled(true) call
        // is needed for that, as onFragmentChanged makes.
        if (!enable) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
            }
            this.mDrawerLayout.closeDrawers();
        }
    }

    @Override
    public void setHomeUpEnabled(boolean enable) {
        // getSupportActionBar returns null when no action bar has been set, so the flag is set
        // only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
        // Disabling locks the drawer with mode 1 and closes it, whatever setDrawerEnabled last
        // set. Enabling leaves the lock mode untouched, for example at 0 after
        // setDrawerEnabled(true).
        if (!enable) {
            this.mDrawerLayout.setDrawerLockMode(1);
            this.mDrawerLayout.closeDrawers();
        }
    }

    @Override
    public void openBalanceDetail() {
        // Unlike most openers here, this one neither closes the drawer nor clears the back stack;
        // openClaim behaves the same way.
        startActivity(new Intent().setClassName(getApplicationContext(), PADALA_ACTIVITY));
    }

    @Override
    public void openDeals() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        // The deals page is a fixed web address passed to the navigator. The drawer and back stack
        // are cleared first, unlike openCashIn and openNegosyoHowTo, which open their fixed pages
        // directly.
        this.navigator.openUrl(this, "https://www.wallet.example/deals/");
    }

    @Override
    public void openCashIn() {
        this.navigator.openUrl(this, "https://stories.wallet.example/how-to/");
    }

    @Override
    public void openClaim() {
        startActivity(new Intent().setClassName(getApplicationContext(), CLAIM_ACTIVITY));
    }

    @Override
    public void openNegosyoHowTo() {
        this.navigator.openUrl(this, "https://www.wallet.example/negosyo/how-to");
    }

    @Override
    public void openPadala() {
        // The back stack is cleared, but the drawer is left as it is.
        ImageLoader.clearBackStack(this);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_negosyo_padala, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();
        // A tap outside does not close the dialog. The close button, the back key or a failed dial
        // do.
        dialog.setCanceledOnTouchOutside(false);
        Button btnClose = (Button) mView.findViewById(R.id.btnCloseDialog);
        Button btnCall = (Button) mView.findViewById(R.id.btnCallDialog);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL opens a dialer with the fixed number filled in and does not
                    // place the call. On success the dialog stays open behind the dialer.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:(+632)00000000"));
                    NegosyoDashboardActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    android.util.Log.w("NegosyoDashboard", "No supporting app", exception);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void openPromos() {
        // Left wholly to the presenter; the drawer and back stack are not touched here.
        this.presenter.openPromos();
    }

    @Override
    public void openQrScanner() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        Intent intent = new Intent(getApplicationContext(), QRActivity.class);
        // The only data sent to QRActivity is the extra action with the value scan.
        intent.putExtra("action", "scan");
        startActivity(intent);
    }

    @Override
    public void openMyCards() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        Intent intent = new Intent().setClassName(getApplicationContext(), MY_CARDS_ACTIVITY);
        // Forwards the URI that launched the dashboard, so it reaches the cards screen as well.
        // When the dashboard had no data, null is passed on.
        intent.setData(getIntent().getData());
        startActivity(intent);
    }

    @Override
    public void reloadAll() {
        // Starts the zero-balance interstitial on top of the dashboard without finishing the
        // dashboard, so it stays beneath.
        startActivity(new Intent(getApplicationContext(), ZeroBalanceInterstitialActivity.class));
    }

    @Override
    public void onShare(String text) {
        this.navigator.shareText(this, text);
    }

    @Override
    public void showErrorDialog(String message, IxmeMexError errorType) {
        ErrorDialogFragment.newInstance(message, errorType).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    @Nullable
    public String getIntentDataString() {
        // Returns null when the launch intent has no data, and also after clearIntentData.
        return getIntent().getDataString();
    }

    @Override
    public void clearIntentData(String intentData) {
        // Sets the launch intent's data to null. Afterwards getIntentDataString returns null, and
        // openMyCards and openSellLoad forward no URI.
        getIntent().setData(null);
    }

    @Override
    public void openLink(String url) {
        // openLink and openUrl both pass the URL straight to the navigator and leave the drawer
        // and back stack alone.
        this.navigator.openUrl(this, url);
    }

    @Override
    public void openUrl(String url) {
        this.navigator.openUrl(this, url);
    }

    @Override
    public void openRoute(String route) {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        this.navigator.openRoute(this, route);
    }

    @Override
    public void openSignIn() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        this.navigator.openSignIn(this, false);
    }

    @Override
    public Observable<a> lifecycleEvents() {
        // The stream comes from ImageLoader.activityEvents for this activity.
        return ImageLoader.activityEvents(this);
    }

    @Override
    public void openSellLoad() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        // The shop flag is read from the navigator's config store at the moment of the tap. When
        // it is false, the page opened carries the title negosyo_sell_load and the url found at
        // negosyoSettings.shop.page of that config.
        if (this.navigator.configStore.getConfig().isNegosyoShopEnabled()) {
            Intent intent = new Intent().setClassName(getApplicationContext(), SHOP_ACTIVITY);
            // As in openMyCards, the dashboard's launch URI is passed on to the shop.
            intent.setData(getIntent().getData());
            startActivity(intent);
        } else {
            // Without the in-app shop, its page is opened instead
            this.navigator.openTitledPage(this, getString(R.string.negosyo_sell_load),
                    ((PageSettings) ((ShopSettings) ((NegosyoSettings) ((AppSettings) this.navigator.configStore.getConfig()).negosyoSettings).shop).page).url);
        }
    }

    @Override
    public void openTitledPage(String pageTitle, String url) {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        this.navigator.openTitledPage(this, pageTitle, url);
    }

    @Override
    public void openTitledLink(String pageTitle, String url) {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        // Does exactly what openTitledPage does.
        this.navigator.openTitledPage(this, pageTitle, url);
    }

    @Override
    public void openInbox() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        this.navigator.openInbox(this);
    }

    @Override
    public void openProfile() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        this.navigator.openProfile(this);
    }

    @Override
    public void openSettings() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        this.navigator.openSettings(this);
    }

    @Override
    public void openMessages() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        // Messages open the support screen directly rather than through the navigator.
        startActivity(new Intent(getApplicationContext(), SupportActivity.class));
    }

    @Override
    public void openWelcome() {
        this.navigator.navigateToWelcome(this);
    }

    @Override
    public void openActivityDetail(UserActivity activity) {
        // A new dialog is created for each call and tagged with the dialog class's name.
        UserActivityDialogFragment.newInstance(activity).show(getSupportFragmentManager(), UserActivityDialogFragment.class.getName());
    }

    @Override
    public void showHomeFragment() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        ImageLoader.clearBackStack(this);
        // A new dashboard fragment replaces whatever mainContainer holds. openDashboard does the
        // same, but leaves the drawer as it is.
        ImageLoader.replaceFragment(this, R.id.mainContainer, new NegosyoDashboardFragment());
    }

    @Override
    public void showMessage(String message) {
        this.navigator.showMessage(this, message);
    }

    @Override
    public void showRateDialog() {
        // A new RateDialogFragment is created for each call and tagged rate_dialog.
        new RateDialogFragment().show(getSupportFragmentManager(), "rate_dialog");
    }

    @Override
    public void openDashboard() {
        ImageLoader.clearBackStack(this);
        ImageLoader.replaceFragment(this, R.id.mainContainer, new NegosyoDashboardFragment());
    }

    @Override
    public void refresh() {
        // After signing out the app starts over at its first screen.
        this.navigator.restartFlow(this);
    }

    @Override
    public void openAddFunds() {
        this.mDrawerLayout.closeDrawers();
        ImageLoader.clearBackStack(this);
        // Passes true to navigateToCashIn, while ZeroBalanceInterstitialActivity.onAddMoney passes
        // false.
        this.navigator.navigateToCashIn(this, true);
    }

    @Override
    public void showBillsPrompt() {
        this.mDrawerLayout.closeDrawers();
        // The drawer closes, but unlike openTopUp the back stack is kept.
        startActivity(new Intent().setClassName(getApplicationContext(), PAY_BILLS_ACTIVITY));
    }

    @Override
    public void showBillsDialog(String title, String helpText) {
        // Bills help goes through the error dialog, so it shares the error_dialog tag.
        showDialog(title, helpText);
    }

    @Override
    public void showCameraPermissionDenied() {
        // Shown as a message through the navigator rather than as a dialog, as is
        // showBankTransferUnavailable.
        showMessage(getString(R.string.negosyo_camera_permission_denied));
    }

    @Override
    public void showBankTransferDialog(String title, String helpText) {
        // The agent reads what the transfer involves first, then goes on to it or not.
        new AlertDialog.Builder(this).setTitle(title).setMessage(helpText)
                .setPositiveButton(R.string.negosyo_continue, (dialog, which) -> {
                    // Only the continue button leads to the bank transfer screen. The cancel
                    // button has a null listener, so tapping it only closes the dialog.
                    this.mDrawerLayout.closeDrawers();
                    startActivity(new Intent().setClassName(getApplicationContext(), BANK_TRANSFER_ACTIVITY));
                })
                .setNegativeButton(R.string.negosyo_cancel, null)
                .show();
    }

    @Override
    public void showBankTransferUnavailable() {
        showMessage(getString(R.string.negosyo_bank_transfer_unavailable));
    }

    @Override
    public void showLimitedAccount() {
        // Both texts come from string resources and are shown in the same error dialog that
        // showDialog uses.
        showDialog(getString(R.string.negosyo_limited_title), getString(R.string.negosyo_limited_message));
    }
}
