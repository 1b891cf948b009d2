/*
 * Shows the eKYC benefits screen and tags it for analytics. onCreate takes the hosting activity as
 * the callback, gets the analytics tracker and error subject from the eKYC component, then builds
 * the presenter and attaches this view to it. After that, onViewCreated tells the presenter the
 * view is ready, onResume reports the fragment to the activity, and onDestroy detaches the
 * presenter.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.feature.ekyc.module.EkycModule;
import app.core.mvp.ekyc.presenter.EkycBenefitsPresenter;
import app.core.mvp.ekyc.presenter.impl.EkycBenefitsPresenterImpl;
import app.core.mvp.ekyc.view.contract.EkycBenefitsView;

public class EkycBenefitsFragment extends BaseFragment implements EkycBenefitsView {

  /**
   * Created and attached in onCreate, so it is null until then.
   */
  public EkycBenefitsPresenter presenter;
  public FragmentCallback listener;

  @Override
  public String getDeepLink() {
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void consumeDeepLink(String deeplink) {
    // Marks the analytics event as coming from a deep link. Clearing the intent data means
    // getDeepLink returns null afterwards, so the same link is not handled twice.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
    getActivity().getIntent().setData(null);
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
    return AnalyticsEvent.AnalyticsScreen.BENEFITS;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.BENEFITS);
    // The host activity must implement FragmentCallback, or this cast throws ClassCastException.
    listener = (FragmentCallback) getActivity();
    // Resolve the fragment's dependencies from the ekyc component
    AppComponent.EkycComponentImpl component = (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    EkycModule module = component.ekycModule;
    AppComponent.provideEkycDocumentStore(component.appComponent);
    component.appComponent.ixmeMexClientApiProvider.get();
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    // If the component has no ekyc module, creation stops: throwing null raises a
    // NullPointerException.
    if (module == null) {
      throw null;
    }
    EkycBenefitsPresenterImpl benefitsPresenter = new EkycBenefitsPresenterImpl(errorSubject);
    Preconditions.checkNotNull(benefitsPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = benefitsPresenter;
    // The view is attached before onViewCreated calls onViewReady, so the presenter already has
    // its view at that point.
    benefitsPresenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ekyc_benefits, container, false);
  }

  @Override
  public void onDestroy() {
    // The presenter is detached before the base class tears down, so it cannot call back into a
    // destroyed fragment.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.onViewReady();
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  public interface FragmentCallback extends BaseView {
    void onNextClicked();
  }
}
