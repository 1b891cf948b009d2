package com.ixmemex.ui.dashboard.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.feature.dashboard.presenter.ZeroBalancePresenter;
import app.core.feature.dashboard.presenter.impl.ZeroBalancePresenterImpl;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import core.app.common.base.UpdaterView;
import core.app.di.component.AppComponent;

/**
 * Shows the interstitial for the zero balance state.
 */
public class ZeroBalanceInterstitialFragment extends BaseFragment implements UpdaterView {

  /**
   * Set from the hosting activity in onCreate. The binding's click handlers call it on every tap,
   * so it must be non-null before the view can be tapped.
   */
  public ActionListener mListener;
  public ZeroBalancePresenter mPresenter;

  // ***********************************************************************************************
  //
  // LIFECYCLE METHODS
  //
  // ***********************************************************************************************

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Resolve dependencies from the activity component.
    AppComponent.ActivityComponentImpl component =
      (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The presenter lives from onCreate to onDestroy, tied to the fragment rather than to its
    // view.
    ZeroBalancePresenterImpl presenter = new ZeroBalancePresenterImpl();
    mPresenter = presenter;
    presenter.attachView(this);

    // Throws ClassCastException if the hosting activity does not implement ActionListener.
    mListener = (ActionListener) getActivity();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_zero_balance_interstitial, container, false);
  }

  // ***********************************************************************************************
  //
  // STOPPING METHODS
  //
  // ***********************************************************************************************

  @Override
  public void onDestroy() {
    // The presenter is destroyed before the superclass teardown runs.
    mPresenter.destroy();
    super.onDestroy();
  }

  /**
   * Interface that notifies the parent when actions on the Add Money interstitial
   * were taken.
   */
  public interface ActionListener {

    /**
     * Indicates that the user tapped "Add Money".
     */
    void onAddMoney();

    /**
     * Indicates that the user tapped "Add Money Later".
     */
    void onAddMoneyLater();
  }
}
