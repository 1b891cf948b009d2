/*
 * Shows the virtual-card activation screen: a thin view that passes its one action to a presenter
 * and turns presenter callbacks into host navigation. onCreate tags analytics with the activate
 * screen and casts the host activity to ActivateVirtualCardNavigator. It then builds the presenter
 * from the card, order, card-settings and profile stores plus the shared error subject.
 * onViewCreated calls onViewReady, and the presenter stays attached until onDestroy. Results reach
 * the host as an error dialog, as home navigation followed by a success notice, or as an upgrade
 * prompt.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import e.a.k.b.CardRepository;
import e.a.k.b.CardSettingsRepository;
import core.app.domain.repository.EkycProfileStore;
import e.a.k.b.OrderRepository;
import core.app.feature.card.presenter.ActivateVirtualCardPresenter;
import core.app.feature.card.presenter.impl.ActivateVirtualCardPresenterImpl;
import core.app.feature.card.view.contract.ActivateVirtualCardView;
import core.app.di.component.AppComponent;
import core.app.common.util.Preconditions;

public class ActivateVirtualCardFragment extends BaseFragment implements ActivateVirtualCardView {

  public ActivateVirtualCardPresenter presenter;
  public ActivateVirtualCardNavigator navigator;

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.VIRTUAL_CARD;
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // Sets the screen on this fragment's analytics event; the physical-card screen does not set
    // one.
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.ACTIVATE);
    // The host activity must implement ActivateVirtualCardNavigator, or this cast throws
    // ClassCastException.
    navigator = (ActivateVirtualCardNavigator) getActivity();
    // Resolve dependencies from the fragment component and build the presenter
    AppComponent.OtpFragmentComponent component =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    CardRepository cardRepository = AppComponent.getCardRepository(component.appComponent);
    OrderRepository orderRepository = AppComponent.getOrderRepository(component.appComponent);
    CardSettingsRepository cardSettingsRepository =
        AppComponent.getCardSettingsRepository(component.appComponent);
    EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(component.appComponent);
    io.reactivex.rxjava3.subjects.Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    // Unlike the physical-card screen, there is only one presenter implementation here, with no
    // config flag to choose between.
    ActivateVirtualCardPresenterImpl activatePresenter = new ActivateVirtualCardPresenterImpl(cardRepository,
        orderRepository, cardSettingsRepository, ekycProfileStore, errorSubject);
    Preconditions.checkNotNull(activatePresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = activatePresenter;
    activatePresenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_activate_virtual_card, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs once the layout exists, so the presenter's callbacks can use the screen.
    presenter.onViewReady();
  }

  @Override
  public void onResume() {
    super.onResume();
    navigator.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showVirtualError(String message) {
    // Uses the activation dialog title rather than the generic error title.
    navigator.showErrorDialog(getString(R.string.activate_card_dialog_title), message);
  }

  @Override
  public void onActivationFinished() {
    // Navigates home first and then asks for the success notice, in that order.
    navigator.navigateToHome();
    navigator.showActivationSuccess();
  }

  @Override
  public void showUpgradeRequired() {
    navigator.showUpgradePlusForActivation();
  }

  public interface ActivateVirtualCardNavigator extends BaseView {

    void navigateToHome();

    void showErrorDialog(String title, String content);

    void showActivationSuccess();

    void showUpgradePlusForActivation();
  }

}
