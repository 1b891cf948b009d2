/*
 * Hosts the account limits screen. It builds its presenter and navigator from the shared account
 * limits component, then swaps an interstitial and the main limits fragment in and out of
 * fragment_container. The fragments cast this activity to their Listener interfaces and call back
 * into it: dismissing the interstitial brings in AccountLimitsFragment, and the page and limits
 * fragments ask for the upgrade, cash-in or help navigation, or for a reload. The toolbar follows
 * whichever fragment reports itself through onFragmentChanged. The component is cleared again in
 * onDestroy.
 */
package com.ixmemex.ui.accountlimits.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.accountlimits.view.fragment.impl.AccountLimitsFragment;
import com.ixmemex.ui.accountlimits.view.fragment.impl.AccountLimitsInterstitialFragment;
import com.ixmemex.ui.accountlimits.view.fragment.impl.AccountLimitsPageFragment;

import e.f.c.a.ImageLoader;
import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.core.feature.accountlimits.di.AccountLimitsModule;
import app.core.feature.accountlimits.presenter.AccountLimitsActivityPresenter;
import app.core.feature.accountlimits.presenter.impl.AccountLimitsActivityPresenterImpl;
import app.core.feature.accountlimits.view.activity.AccountLimitsView;
import core.app.di.component.AppComponent;

public class AccountLimitsActivity extends BaseActivity implements AccountLimitsView, 
    AccountLimitsInterstitialFragment.Listener, AccountLimitsFragment.Listener, 
    AccountLimitsPageFragment.Listener {
    public AccountLimitsActivityPresenter presenter;
    public ActivityNavigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Resolve dependencies from the account limits component
        AppComponent.AccountLimitsComponentImpl component =
            (AppComponent.AccountLimitsComponentImpl) ComponentProvider.getInstance().getAccountLimitsComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        appConfig = component.appComponent.appConfigProvider.get();
        AccountLimitsModule module = component.accountLimitsModule;
        AppConfig config = component.appComponent.appConfigProvider.get();
        // A component without its module throws a NullPointerException here, before any presenter
        // is built.
        if (module == null) {
            throw null;
        }
        AccountLimitsActivityPresenterImpl presenterImpl = new AccountLimitsActivityPresenterImpl(config);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        navigator = component.appComponent.activityNavigatorProvider.get();
        // All fields are filled before super.onCreate, where a recreated activity re-creates its
        // saved fragments; those fragments cast this activity to their listeners as they are
        // created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_limits);
        // The view is attached before start, so anything start asks of the view finds it in place.
        presenter.attachView(this);
        // On recreation the fragment manager restores the fragment that was showing, so start runs
        // only on a first launch.
        if (savedInstanceState == null) {
            presenter.start();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the shared component here ties its lifetime to this activity; the presenter is
        // detached just after.
        ComponentProvider.getInstance().accountLimitsComponent = null;
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow goes up through navigateUp; every other item falls through to
        // the base class.
        if (id == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch, key or trackball event on this screen is reported to the navigator.
        navigator.trackInteraction(this);
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // The interstitial hides the home button, and the limits fragment brings it back with the
        // title, up arrow and toolbar. Any other fragment, such as a page fragment, leaves the
        // toolbar as it is.
        if (fragment instanceof AccountLimitsInterstitialFragment) {
            setHomeButtonVisible(false);

        } else if (fragment instanceof AccountLimitsFragment) {
            setHomeButtonVisible(true);
            setToolbarTitle(R.string.account_limits_title);
            setHomeUpEnabled(true);
            setToolbarVisible(true);
        }
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.ACCOUNT_LIMITS;
    }

    @Override
    public void showInterstitial() {
        // Each call puts a new interstitial into fragment_container, replacing whatever is there.
        ImageLoader.replaceFragment(this, R.id.fragment_container,
            new AccountLimitsInterstitialFragment());
    }

    @Override
    public void onInterstitialDismissed() {
        // The interstitial's got-it button arrives here and puts the main limits fragment in its
        // place.
        ImageLoader.replaceFragment(this, R.id.fragment_container, new AccountLimitsFragment());
    }

    @Override
    public void onShowLoading() {
        // A page's upgrade button ends here: the page hands the tap over as showLoading.
        navigator.navigateToUpgrade(this, true);
    }

    @Override
    public void onAddMoneyRequested() {
        // The limits fragment's add-money button ends here.
        navigator.navigateToCashIn(this, true);
    }

    @Override
    public void onReloadAccountLimits() {
        // Swipe-to-refresh on a page comes here. The parent fragment is looked up by the tag that
        // ImageLoader.getFragmentTag gives its class. If that fragment is not attached, nothing is
        // reloaded.
        AccountLimitsFragment fragment = (AccountLimitsFragment) getSupportFragmentManager()
            .findFragmentByTag(ImageLoader.getFragmentTag(this, AccountLimitsFragment.class));
        if (fragment != null) {
            fragment.presenter.getAccountLimits();
        }
    }

    @Override
    public void onOpenHelpCenter() {
        // A page's help request opens the help topic through the navigator.
        navigator.openUrl(this, "https://support.example/s/topic/0TO7F000000qB51WAE/account-limits");
    }
}
