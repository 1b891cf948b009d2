/*
 * Shows a screen for when no loans can be offered, with a shop-now button. onCreate wires
 * analytics and a presenter that needs no dependencies, and onViewCreated starts it once the view
 * exists. The binding class sends shop-now taps to the presenter. onShopNowRequested here passes
 * the request on to the host activity, which must implement Callbacks.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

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
import mobile.app.features.loans.presenter.NoLoansPresenter;
import mobile.app.features.loans.presenter.impl.NoLoansPresenterImpl;
import mobile.app.features.loans.view.contract.NoLoansView;

/**
 * The type No Loans fragment.
 */
public class NoLoansFragment extends BaseFragment implements NoLoansView {

  /**
   * The interface Callbacks.
   */
  public interface Callbacks extends BaseView {

    /**
     * On shop now requested.
     */
    void onShopNowRequested();
  }

  /** The Presenter. */
  public NoLoansPresenter presenter;

  /**
   * The Callbacks.
   */
  public Callbacks callbacks;

  @Override
  public void onShopNowRequested() {
    // Passes the shop-now request on to the host activity.
    callbacks.onShopNowRequested();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    // The screen is tracked as unavailable.
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.UNAVAILABLE);

    // Throws ClassCastException if the host activity does not implement Callbacks.
    callbacks = (Callbacks) getActivity();

    AppComponent.LoansComponentImpl loansComponent =
        (AppComponent.LoansComponentImpl) ComponentProvider.getInstance().getLoansComponent();

    analyticsTracker = loansComponent.appComponent.analyticsTrackerProvider.get();

    NoLoansPresenterImpl presenterImpl = new NoLoansPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    // Paired with detachView() in onDestroy.
    presenterImpl.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_no_loans, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Tells the host on each resume which fragment is now in front.
    callbacks.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Starts the presenter only after the view exists, so anything it asks the view to show has a
    // layout to use.
    presenter.start();
  }
}
