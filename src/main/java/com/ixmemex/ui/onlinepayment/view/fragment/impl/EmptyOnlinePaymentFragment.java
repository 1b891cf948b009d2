/*
 * Shows the screen used when there are no partners. onCreate tracks the EMPTY screen, builds the
 * presenter and takes the host activity as its Listener, and showPartnerMerchants forwards to that
 * host's openPartnerMerchants. The button click is set up in the binding class, which tracks the
 * tap and calls presenter.checkMerchants.
 */
package com.ixmemex.ui.onlinepayment.view.fragment.impl;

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
import app.core.ui.onlinepayment.presenter.EmptyOnlinePaymentPresenter;
import app.core.ui.onlinepayment.presenter.impl.EmptyOnlinePaymentPresenterImpl;
import app.core.ui.onlinepayment.view.fragment.EmptyOnlinePaymentView;

public class EmptyOnlinePaymentFragment extends BaseFragment implements EmptyOnlinePaymentView {

  public Listener listener;
  public EmptyOnlinePaymentPresenter presenter;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.EMPTY);
    screenTrackingEnabled = true;
    // Inject dependencies from the online payment component
    final AppComponent.OnlinePaymentComponentImpl component =
        (AppComponent.OnlinePaymentComponentImpl) ComponentProvider.getInstance().getOnlinePaymentComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    final EmptyOnlinePaymentPresenterImpl presenterImpl = new EmptyOnlinePaymentPresenterImpl();
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // The host activity must implement Listener; with any other host this cast throws
    // ClassCastException.
    listener = (Listener) getActivity();
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_empty_online_payment, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tells the host each time this fragment resumes.
    listener.onFragmentResumed(this);
  }

  @Override
  public void showPartnerMerchants() {
    listener.openPartnerMerchants();
  }

  public interface Listener extends BaseView {
    void openPartnerMerchants();
  }
}
