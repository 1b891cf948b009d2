/*
 * Hosts the zero-balance interstitial. onCreate sets up the dependencies, the presenter and the
 * layout. The fragment's two actions then either finish this activity or hand off to the cash-in
 * flow.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.fragment.impl.ZeroBalanceInterstitialFragment;

import app.core.ComponentProvider;
import e.a.a.l.b.ZeroBalancePresenter;
import e.a.a.l.b.t.ZeroBalancePresenterImpl;
import e.a.a.l.c.a.ZeroBalanceView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

/**
 * Interstitial started from the dashboard's reloadAll. It adds its fragment when the presenter
 * calls showInterstitial and closes through onAddMoneyLater.
 */
public class ZeroBalanceInterstitialActivity extends BaseActivity implements ZeroBalanceView, ZeroBalanceInterstitialFragment.ActionListener {
    public ZeroBalancePresenter presenter;
    public ActivityNavigator navigator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The dependencies are assigned before super.onCreate, as in the other activities in this
        // package.
        AppComponent.ActivityComponentImpl activityComponent = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        this.sessionManager = activityComponent.appComponent.activityNavigatorProvider.get();
        this.appConfig = activityComponent.appComponent.appConfigProvider.get();
        ZeroBalancePresenterImpl presenterImpl = new ZeroBalancePresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        this.navigator = activityComponent.appComponent.activityNavigatorProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zero_balance_interstitial);
        this.presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Clears the shared component slot and detaches the presenter before the base teardown.
        ComponentProvider.getInstance().activityComponent = null;
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onAddMoneyLater() {
        // Finishing returns to the screen beneath, which is the dashboard when this screen was
        // reached through reloadAll.
        finish();
    }

    /**
     * Passes false to navigateToCashIn, where the dashboard's openAddFunds passes true. This
     * method does not finish the activity.
     */
    @Override
    public void onAddMoney() {
        // Once money is on its way the wallet is no longer empty: the interstitial goes.
        this.navigator.navigateToCashIn(this, false);
    }

    @Override
    public void showInterstitial() {
        // The fragment is placed with ImageLoader.addFragment into frameLayout_interstitialLoader,
        // as a new instance on each call.
        ImageLoader.addFragment(this, R.id.frameLayout_interstitialLoader, new ZeroBalanceInterstitialFragment());
    }
}
