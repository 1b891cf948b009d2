/*
 * Shows the travel teaser screen. onCreate builds a presenter without dependencies and attaches
 * the view, and onViewCreated starts it and tracks a user-initiated appear event. onDestroy
 * detaches it again. Its analytics events report the preview source, and its actions reach the
 * host activity through Listener.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.ComponentProvider;
import e.a.a.z.b.TravelTeaserPresenter;
import e.a.a.z.b.l.TravelTeaserPresenterImpl;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.base.UpdaterView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

public class TravelTeaserFragment extends BaseFragment implements UpdaterView {

  public TravelTeaserPresenter presenter;
  public Listener listener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    // The host activity must implement Listener, or this cast throws ClassCastException.
    listener = (Listener) getActivity();

    AppComponent.TravelComponent te = (AppComponent.TravelComponent) ComponentProvider.getInstance()
        .getTravelComponent();
    analyticsTracker = te.appComponent.analyticsTrackerProvider.get();
    // A component without a travel module stops creation here with a NullPointerException.
    if (te.travelModule == null) {
      throw null;
    }
    // Unlike the selection presenter, this one takes no repository, config or error stream.
    TravelTeaserPresenterImpl teaserPresenter = new TravelTeaserPresenterImpl();
    Preconditions.checkNotNull(teaserPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = teaserPresenter;
    teaserPresenter.attachView(this);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.PREVIEW;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_travel_teaser, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    presenter.start();
    // The appear event is sent once each time the view is created, after the presenter starts.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy stops the presenter from reaching this fragment during
    // teardown.
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * Implemented by the host activity. Each selection method receives the category or message the
   * binding passes on a tap.
   */
  public interface Listener extends BaseView {

    void onShareRequested(String title);

    void onP2PSelected(String category);

    void onTollSelected(String category);

    void onAirfareSelected(String category);
  }
}
