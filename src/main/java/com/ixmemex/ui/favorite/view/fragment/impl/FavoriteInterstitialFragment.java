/*
 * Shows an interstitial screen whose only action, wired in its view binding, calls the host
 * activity's onGotIt. onCreate casts the host to FavoriteInterstitialNavigator, then builds a
 * presenter with no dependencies, choosing the Secured or Impl variant by the secured-flow flag,
 * and attaches it. The presenter is started in onViewCreated and detached in onDestroy. The screen
 * reports itself to analytics as SPLASH.
 */
package com.ixmemex.ui.favorite.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.main.feature.favorite.presenter.FavoriteInterstitialPresenter;
import app.main.feature.favorite.presenter.impl.FavoriteInterstitialPresenterImpl;
import app.main.feature.favorite.presenter.impl.FavoriteInterstitialPresenterSecured;
import app.main.feature.favorite.view.contract.FavoriteInterstitialView;
import core.app.di.component.AppComponent;

public class FavoriteInterstitialFragment extends BaseFragment implements
        FavoriteInterstitialView {

    public FavoriteInterstitialPresenter presenter;

    public FavoriteInterstitialNavigator navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;

        // Cast before the presenter is built, so a host that does not implement
        // FavoriteInterstitialNavigator fails here with ClassCastException.
        this.navigator = ((FavoriteInterstitialNavigator) getActivity());

        AppComponent.PayBillsComponentImpl injector =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance()
                        .getPayBillsComponent();

        analyticsTracker = injector.appComponent.analyticsTrackerProvider.get();
        AppConfig appConfig = injector.appComponent.appConfigProvider.get();

        // The presenter variant is chosen by a configuration toggle
        FavoriteInterstitialPresenter interstitialPresenter;
        if (appConfig.getFeatureFlags().isSecuredFlowEnabled()) {
            interstitialPresenter = new FavoriteInterstitialPresenterSecured();
        } else {
            interstitialPresenter = new FavoriteInterstitialPresenterImpl();
        }
        Preconditions.checkNotNull(interstitialPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = interstitialPresenter;

        interstitialPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_interstitial, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started only after the layout has been created, unlike attachView, which ran in
        // onCreate.
        this.presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.navigator.onFragmentResumed(this);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        // This interstitial reports the SPLASH analytics screen.
        return AnalyticsEvent.AnalyticsScreen.SPLASH;
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy, closing the pairing with attachView in onCreate.
        this.presenter.detachView();

        super.onDestroy();
    }

    public interface FavoriteInterstitialNavigator extends BaseView {

        void onGotIt();
    }
}
