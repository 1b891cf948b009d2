/*
 * Shows the user's cards as a vertical list and turns taps on card actions into analytics events
 * followed by calls on the hosting activity. In onCreate the fragment casts its activity to
 * MyCardsNavigator, builds a CardsPresenterImpl from the activity component's balance use case and
 * configuration, and attaches itself as the presenter's view. onDestroy detaches it again.
 * onViewCreated sets up the adapter and layout manager before asking the presenter to load cards,
 * so showCards and the background callbacks find the list ready. Physical-card linking goes back
 * through the presenter, while the other actions call the navigator directly.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.widget.DashboardLayoutManager;

import app.core.ComponentProvider;
import app.core.feature.dashboard.presenter.MyCardsPresenter;
import app.core.feature.dashboard.presenter.impl.CardsPresenterImpl;
import app.core.feature.dashboard.view.adapter.CardListAdapter;
import app.core.feature.dashboard.view.contract.CardsView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsEvent.EventAction;
import app.core.common.util.AnalyticsEvent.EventKey;
import app.core.common.util.AnalyticsEvent.EventLabel;
import app.core.common.util.AnalyticsEvent.EventSource;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.model.FundSource;
import e.a.k.b.AccountBalanceUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's CardsView and as the adapter's Listener, so presenter results and
 * row taps both arrive in this one object.
 */
public class MyCardsFragment extends BaseFragment
    implements CardsView, CardListAdapter.Listener {

  @BindView(R.id.image_view_background)
  public ImageView mImageViewBackground;

  @BindView(R.id.recycler_view_my_cards)
  public RecyclerView mRecyclerView;

  public MyCardsPresenter presenter;

  /**
   * Configuration object read from the same provider as the presenter's configuration and handed
   * to CardListAdapter when the view is created.
   */
  public AppConfig imageLoader;

  public CardListAdapter adapter;
  /**
   * Holds a DashboardLayoutManager, assigned in onViewCreated and typed only as its
   * LinearLayoutManager parent.
   */
  public LinearLayoutManager layoutManager;
  public MyCardsNavigator navigator;

  @Override
  public String getToolbarTitle() {
    return getString(R.string.TOOLBAR_TITLE_MY_WALLET);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // The hosting activity must implement MyCardsNavigator, or this cast throws ClassCastException
    // as soon as the fragment is created.
    navigator = (MyCardsNavigator) getActivity();
    // Resolves the tracker and builds the presenter from the activity component.
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    AccountBalanceUseCase accountBalanceUseCase =
        AppComponent.getAccountBalanceUseCase(activityComponent.appComponent);
    AppConfig appConfig = activityComponent.appComponent.appConfigProvider.get();
    CardsPresenterImpl cardsPresenter = new CardsPresenterImpl(accountBalanceUseCase, appConfig);
    Preconditions.checkNotNull(cardsPresenter,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = cardsPresenter;
    imageLoader = activityComponent.appComponent.appConfigProvider.get();
    // The view is attached before any layout exists. Loading is not requested until onViewCreated,
    // when adapter and mImageViewBackground are ready for the presenter's callbacks.
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_my_cards, container, false);
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy keeps the presenter from calling back into a fragment that
    // is being destroyed. It pairs with attachView in onCreate.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tells the host on every resume which fragment is now showing.
    navigator.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter reports taps back to this fragment as its Listener and receives the
    // configuration fetched in onCreate.
    this.adapter = new CardListAdapter(getActivity(), this, imageLoader);
    this.layoutManager = new DashboardLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);
    // Lets the list take part in nested scrolling with an enclosing scrolling parent.
    ViewCompat.setNestedScrollingEnabled(mRecyclerView, true);
    // Runs only after setAdapter, so a showCards callback always finds a non-null adapter to fill.
    presenter.loadCards();
  }

  @Override
  public String getDeepLink() {
    // Returns the launching intent's data URI as a string, or null once clearDeepLink has removed
    // it.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void handleDeepLink(String deepLink) {
    // Flags the fragment's screen event as reached from a deep link. Clearing the intent data
    // afterwards makes getDeepLink return null, so the same link is not handled twice.
    analyticsEvent.attributes.put(EventKey.FROM_DEEP_LINK.key, "true");
    clearDeepLink();
  }

  @Override
  public EventSource getEventSource() {
    return EventSource.MY_CARDS;
  }

  /**
   * Each tap handler builds a fresh MY_CARDS TAP event marked as user-initiated, gives it a label,
   * tracks it against the activity, and only then navigates.
   */
  public void onGetCardClicked() {
    FragmentActivity activity = getActivity();
    AnalyticsEvent event = AnalyticsEvent.create(EventSource.MY_CARDS);
    event.action = EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(EventLabel.GET_IT_HERE);
    analyticsTracker.track(activity, event);
    navigator.openGetCardScreen();
  }

  @Override
  public void openLinkCard() {
    navigator.openLinkCard();
  }

  @Override
  public void showError() {
    navigator.showErrorDialog(getString(R.string.MY_ACCOUNTS_ERROR_TITLE),
        getString(R.string.MY_ACCOUNTS_ERROR_MESSAGE));
  }

  public void onPhysicalCardLinkClicked() {
    FragmentActivity activity = getActivity();
    AnalyticsEvent event = AnalyticsEvent.create(EventSource.MY_CARDS);
    event.action = EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(EventLabel.LINK_CARD);
    // The TYPE attribute separates this physical-card link tap from the virtual one, which shares
    // the LINK_CARD label.
    event.attributes.put(EventKey.TYPE.key, "PHYSICAL");
    analyticsTracker.track(activity, event);
    // Unlike the virtual path, which calls the navigator directly, this goes through the
    // presenter.
    presenter.openLinkCard();
  }

  public void onVirtualCardLinkClicked() {
    FragmentActivity activity = getActivity();
    AnalyticsEvent event = AnalyticsEvent.create(EventSource.MY_CARDS);
    event.action = EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(EventLabel.LINK_CARD);
    event.attributes.put(EventKey.TYPE.key, "VIRTUAL");
    analyticsTracker.track(activity, event);
    navigator.openVirtualCardLinking();
  }

  @Override
  public void openVirtualCardLinking() {
    navigator.openVirtualCardLinking();
  }

  public void onVirtualCardSettingsClicked() {
    FragmentActivity activity = getActivity();
    AnalyticsEvent event = AnalyticsEvent.create(EventSource.MY_CARDS);
    event.action = EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(EventLabel.SETTINGS);
    event.attributes.put(EventKey.TYPE.key, "VIRTUAL");
    analyticsTracker.track(activity, event);
    navigator.openVirtualCardSettings();
  }

  public void onPhysicalCardSettingsClicked(String cardId, String accountId) {
    FragmentActivity activity = getActivity();
    AnalyticsEvent event = AnalyticsEvent.create(EventSource.MY_CARDS);
    event.action = EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(EventLabel.SETTINGS);
    event.attributes.put(EventKey.TYPE.key, "PHYSICAL");
    analyticsTracker.track(activity, event);
    // cardId and accountId are passed to the navigator unchanged.
    navigator.openPhysicalCardSettings(cardId, accountId);
  }

  @Override
  public void clearDeepLink() {
    // This changes the activity's own intent, so any other reader of getIntent().getData() sees
    // null from now on.
    getActivity().getIntent().setData(null);
  }

  @Override
  public void showDefaultBackground() {
    mImageViewBackground.setImageResource(R.drawable.ixmemex_background);
  }

  @Override
  public void showAlternateBackground() {
    mImageViewBackground.setImageResource(R.drawable.ixmemex_background_alternate);
  }

  @Override
  public void showCards(List<FundSource> accountInfo) {
    // Copies the list, so later changes to the caller's list do not alter the rows. A null list
    // throws NullPointerException here.
    adapter.cards = new ArrayList<>(accountInfo);
    // Redraws every row, because the whole list was replaced.
    adapter.notifyDataSetChanged();
  }

  /**
   * Contract the hosting activity must implement; the fragment routes each screen change and the
   * error dialog through it.
   */
  public interface MyCardsNavigator extends BaseView {
    void openLinkCard();

    void openGetCardScreen();

    void showErrorDialog(String title, String description);

    void openVirtualCardSettings();

    void openPhysicalCardSettings(String cardId, String accountId);

    void openVirtualCardLinking();
  }

}
