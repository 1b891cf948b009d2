/*
 * Entry screen for adding money from a bank. onCreate attaches a new presenter, and onViewCreated
 * asks it to check for a deep link. The deep-link callbacks read the activity intent's data
 * string, tag the screen's analytics event as opened from a deep link, and clear that data so it
 * is not handled again. Both proceedWithBank and the BPI button ask the host to show the
 * pull-funds partner screen.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import app.core.features.addmoney.presenter.BankPullFundsPresenter;
import app.core.features.addmoney.presenter.impl.BankPullFundsPresenterImpl;
import app.core.features.addmoney.view.fragment.BankPullFundsView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;

public class BankPullFundsFragment extends BaseFragment implements BankPullFundsView {

  /**
   * The activity must implement this; onCreate casts getActivity() to it.
   */
  public interface BankPullFundsHost extends BaseView {

    void showPullFundsPartner();

  }

  public BankPullFundsPresenter presenter;

  public BankPullFundsHost host;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_bank_pull_funds, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreate, so the presenter is attached before the deep-link check.
    presenter.checkDeepLink();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    host = (BankPullFundsHost) getActivity();

    // Inject dependencies from the add-money component.
    AppComponent.AddMoneyComponentImpl addMoneyComponent =
        ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();
    if (addMoneyComponent.addMoneyModule == null) {
      // `throw null` raises a NullPointerException when the add-money module is missing, ending
      // creation.
      throw null;
    }
    BankPullFundsPresenterImpl presenterImpl = new BankPullFundsPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void consumeDeepLink(String deepLink) {
    // Clearing the intent data after tagging makes getDeepLinkData return null from then on, so a
    // recreated fragment in the same activity does not see the link again.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
    getActivity().getIntent().setData(null);
  }

  @Override
  public String getDeepLinkData() {
    // Returns null when the activity intent carries no data.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void proceedWithBank() {
    host.showPullFundsPartner();
  }

  @OnClick({R.id.btn_bpi})
  protected void onBPIClicked() {
    host.showPullFundsPartner();
  }

}
