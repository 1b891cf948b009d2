/*
 * Shows the eKYC ID list screen, a vertical RecyclerView of account-type items that a presenter
 * loads and sends back through setAccountTypes. onCreate builds the presenter by hand from the
 * activity component's account-type store, casts the activity to the host and attaches this view.
 * onViewCreated creates the adapter and only then asks the presenter to load, so the reply finds
 * an adapter to fill. The presenter is detached in onDestroy, and the host is told of each resume.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;

import core.app.feature.ekyc.presenter.EkycIdListPresenter;
import core.app.feature.ekyc.presenter.impl.EkycIdListPresenterImpl;
import core.app.feature.ekyc.view.contract.EkycIdListView;
import com.ixmemex.ui.ekyc.view.adapter.EkycIdListAdapter;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;
import app.core.ComponentProvider;
import core.app.data.store.EkycAccountTypeStore;

import java.util.List;

public class EkycIdListFragment extends BaseFragment2 implements EkycIdListView {

  @BindView(R.id.recycler_view_ids)
  public RecyclerView mRecyclerViewIds;

  public EkycIdListPresenter presenter;
  public EkycIdListAdapter adapter;
  /**
   * Set from getActivity() in onCreate. The activity must implement EkycIdListHost, or that cast
   * throws ClassCastException.
   */
  public EkycIdListHost host;

  public interface EkycIdListHost extends BaseView {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Screen tracking is switched on and tagged with the REMINDER_ID screen before the tracker is
    // taken from the app component below.
    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.REMINDER_ID);

    // resolve dependencies from the activity component
    AppComponent.ActivityComponentImpl component = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    EkycAccountTypeStore accountTypeStore = AppComponent.provideAccountTypeStore(component.appComponent);
    EkycIdListPresenterImpl presenterImpl = new EkycIdListPresenterImpl(accountTypeStore);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");

    presenter = presenterImpl;
    host = (EkycIdListHost) getActivity();
    // Attached here and detached in onDestroy, so the presenter holds this fragment even between
    // onDestroyView and onDestroy, when no view hierarchy exists.
    presenter.attachView(this);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, parent, false);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ekyc_id_list, parent, false);
  }

  @Override public View createLoadingView(LayoutInflater inflater, ViewGroup parent,
    Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_loading, parent, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The adapter has to exist before loadAccountTypes below, because the presenter's reply goes
    // through setAccountTypes into it.
    adapter = new EkycIdListAdapter(getContext(), null);
    mRecyclerViewIds.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mRecyclerViewIds.setAdapter(adapter);
    presenter.loadAccountTypes();
  }

  @Override
  public void onDestroy() {
    // Detaching before super stops the presenter from calling back into this fragment while it is
    // torn down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void setAccountTypes(List<EkycAccountTypeAdapterItem> accountTypes) {
    // Replaces the adapter's items, which relies on onViewCreated having already created the
    // adapter.
    adapter.setItems(accountTypes);
  }

  @Override
  public void onResume() {
    super.onResume();
    // host is set in onCreate, so it is available by the time any resume occurs.
    host.onFragmentResumed(this);
  }
}
