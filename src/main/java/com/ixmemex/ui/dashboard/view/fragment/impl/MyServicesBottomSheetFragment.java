/*
 * Shows the user's secondary services as a four-column grid in a bottom sheet. When a service is
 * chosen, it hands that service's deep link to the hosting activity and closes. onCreate casts the
 * activity to MyServicesListener, builds a ServicesPresenterImpl from the activity component's
 * services module and attaches itself as the view, and onDestroy detaches it. onViewCreated sets
 * up the grid, requests the services and tracks an APPEAR event. showServices then refills the
 * adapter's list in place.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.feature.dashboard.presenter.MyServicesPresenter;
import app.core.feature.dashboard.presenter.impl.ServicesPresenterImpl;
import app.core.feature.dashboard.view.adapter.ServicesAdapter;
import app.core.feature.dashboard.view.contract.ServicesView;
import app.core.base.ui.BaseBottomSheetFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsEvent.EventAction;
import app.core.common.util.AnalyticsEvent.EventSource;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.domain.model.ServiceItem;
import app.core.domain.model.SecondaryFeatureModel;
import app.core.domain.usecase.ServicesModule;

import java.util.List;

public class MyServicesBottomSheetFragment extends BaseBottomSheetFragment
    implements ServicesAdapter.Listener, ServicesView {

  @BindView(R.id.recycler_view_my_services)
  public RecyclerView mMyServicesRecyclerView;

  @BindView(R.id.constraint_layout)
  public ConstraintLayout mConstraintLayout;

  public MyServicesPresenter presenter;

  public MyServicesListener listener;

  public ServicesAdapter adapter;

  @Override
  public String getTitle() {
    return getString(R.string.TOOLBAR_TITLE_MY_SERVICES);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // Uses a normal dialog style with the app's transparent-background theme, so the sheet's own
    // layout supplies its visible background.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.UnoDialog_TransparentBackground);
    // The host activity must implement MyServicesListener, or this cast throws ClassCastException.
    listener = (MyServicesListener) getActivity();
    // Resolves the tracker and builds the presenter from the activity component.
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker =
        activityComponent.appComponent.analyticsTrackerProvider.get();
    ServicesModule servicesModule =
        AppComponent.getServicesModule(activityComponent.appComponent);
    ServicesPresenterImpl servicesPresenter = new ServicesPresenterImpl(servicesModule);
    Preconditions.checkNotNull(servicesPresenter,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = servicesPresenter;
    // The configuration is resolved here but not used.
    activityComponent.appComponent.appConfigProvider.get();
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_bottom_sheet_my_services, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Uses a span count of 4, so for example ten services fill rows of 4, 4 and 2.
    GridLayoutManager layoutManager =
        new GridLayoutManager(MyServicesBottomSheetFragment.this.getActivity(), 4);
    this.adapter = new ServicesAdapter(getActivity(), this);
    mMyServicesRecyclerView.setAdapter(adapter);
    mMyServicesRecyclerView.setLayoutManager(layoutManager);

    presenter.loadServices();
    // Tracked each time the view is created, so a recreated sheet records another APPEAR event.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);
  }

  /**
   * The presenter hears of the choice first, then the host receives the deep link, and the sheet
   * is dismissed last.
   */
  @Override
  public void onFeatureSelected(SecondaryFeatureModel service) {
    presenter.onServiceSelected(service);
    // The selected model must be a ServiceItem; any other SecondaryFeatureModel throws
    // ClassCastException here.
    listener.openDeepLinkTarget(((ServiceItem) service).deepLink);
    dismiss();
  }

  @Override
  public EventSource getEventSource() {
    return EventSource.MORE_SERVICES;
  }

  @Override
  public void showServices(List<SecondaryFeatureModel> items) {
    // Clears and refills the adapter's own list instead of replacing it; an empty input leaves an
    // empty grid.
    adapter.items.clear();
    adapter.items.addAll(items);
    adapter.notifyDataSetChanged();
  }

  /**
   * Contract the host activity must implement so the sheet can pass on the deep link of the chosen
   * service.
   */
  public interface MyServicesListener extends BaseView {
    void openDeepLinkTarget(String deepLink);
  }

}
