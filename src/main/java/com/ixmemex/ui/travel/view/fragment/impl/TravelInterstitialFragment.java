/*
 * Shows the fragment_travel_interstitial layout and passes the user's start request to the hosting
 * activity. onCreate casts the activity to InterstitialHost, takes the analytics tracker from the
 * travel component, and builds a presenter with no dependencies and attaches to it. onViewCreated
 * starts that presenter. The start button, wired in TravelInterstitialFragment_ViewBinding, calls
 * the host directly and does not go through the presenter. Analytics report this fragment as the
 * SPLASH screen.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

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
import core.app.di.component.AppComponent;
import core.app.features.travel.presenter.TravelInterstitialPresenter;
import core.app.features.travel.presenter.impl.TravelInterstitialPresenterImpl;
import core.app.features.travel.view.fragment.TravelInterstitialView;

public class TravelInterstitialFragment extends BaseFragment implements TravelInterstitialView {

    public InterstitialHost host;

    public TravelInterstitialPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The cast throws ClassCastException if the activity does not implement InterstitialHost,
        // and the start button and onResume both depend on this field.
        host = (InterstitialHost) getActivity();

        // Builds the presenter from the travel component
        final AppComponent.TravelComponent component = (AppComponent.TravelComponent) ComponentProvider
                .getInstance()
                .getTravelComponent();
        // The base class's tracker is assigned before any tracking can happen.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // A missing travel module stops creation, because throwing null raises a
        // NullPointerException.
        if (component.travelModule == null) {
            throw null;
        }
        final TravelInterstitialPresenterImpl interstitialPresenter = new TravelInterstitialPresenterImpl();
        Preconditions.checkNotNull(interstitialPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = interstitialPresenter;

        // detach in onDestroy undoes this attach.
        interstitialPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel_interstitial, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is told on every resume.
        host.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start runs on each view creation, so a recreated view starts the presenter again while
        // it is still attached from onCreate.
        presenter.start();
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.SPLASH;
    }

    /**
     * Contract the hosting activity must implement; onStartRequested is what the start button
     * calls.
     */
    public interface InterstitialHost extends BaseView {
        void onStartRequested();
    }
}
