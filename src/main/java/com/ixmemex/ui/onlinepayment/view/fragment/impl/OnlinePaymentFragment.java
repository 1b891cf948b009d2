/*
 * Lists payment partners in a two-column grid for the category passed in its arguments. onCreate
 * builds the presenter from the shared component's repository and error stream and takes the host
 * activity as its Listener. onViewCreated sets up the adapter and grid, then asks the presenter to
 * load partners. Results come back through the PartnerView methods: loaded items fill the adapter,
 * an empty result hands off to the host's empty screen, and errors show a retryable error view or
 * a dialog through the host.
 */
package com.ixmemex.ui.onlinepayment.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.data.model.MerchantPartnerItem;
import app.core.data.model.PartnerItem;
import app.core.data.model.PartnerListItem;
import app.core.data.repository.OnlinePaymentRepository;
import app.core.ui.onlinepayment.presenter.OnlinePaymentPresenter;
import app.core.ui.onlinepayment.presenter.impl.OnlinePaymentPresenterImpl;
import app.core.feature.onlinepayment.view.adapter.PartnerAdapter;
import app.core.ui.onlinepayment.view.fragment.PartnerView;
import app.core.feature.onlinepayment.view.fragment.helper.PartnerSpanSizeLookup;

import io.reactivex.rxjava3.subjects.Subject;
import java.util.List;

public class OnlinePaymentFragment extends BaseFragment2
    implements PartnerView, PartnerAdapter.Listener {

  public PartnerAdapter adapter;
  public Listener listener;
  public OnlinePaymentPresenter presenter;
  /**
   * Read from the arguments in onViewCreated and null until then.
   */
  public String category;

  @BindView(R.id.recycler_view_partners)
  public RecyclerView mRecyclerViewPartners;

  @Override
  public View createContentView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_online_payment, container, false);
  }

  @Override
  public View createLoadingView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_loading, container, false);
  }

  @Override
  public View createErrorView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // Inject dependencies from the online payment component
    final AppComponent.OnlinePaymentComponentImpl component =
        (AppComponent.OnlinePaymentComponentImpl) ComponentProvider.getInstance().getOnlinePaymentComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    final OnlinePaymentRepository repository =
        AppComponent.getOnlinePaymentRepository(component.appComponent);
    final Subject<IxmeMexError> errorStream = component.appComponent.errorSubjectProvider.get();
    final OnlinePaymentPresenterImpl presenterImpl =
        new OnlinePaymentPresenterImpl(repository, errorStream);
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // The host activity must implement Listener, or this cast throws.
    listener = (Listener) getActivity();
    presenter.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getArguments must not be null here; the activity's showOnlinePayment sets it under this same
    // key.
    category = getArguments().getString("online_payment_category");
    // The adapter is created and attached before loadPartners, so onPartnersLoaded has an adapter
    // to fill even if the presenter answers at once.
    adapter = new PartnerAdapter(this);
    final GridLayoutManager gridLayoutManager =
        new GridLayoutManager(getActivity(), 2);
    // The lookup receives this fragment and decides how many of the two columns each item spans.
    gridLayoutManager.setSpanSizeLookup(new PartnerSpanSizeLookup(this));
    mRecyclerViewPartners.setLayoutManager(gridLayoutManager);
    mRecyclerViewPartners.setAdapter(adapter);
    presenter.loadPartners(category);
  }

  @Override
  public void onPartnersLoaded(final List<PartnerListItem> partners) {
    adapter.setItems(partners);
  }

  @Override
  public void onPartnerSelected(final PartnerItem partner) {
    final FragmentActivity activity = getActivity();
    final AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.MERCHANT);
    // The partner must be a MerchantPartnerItem or this cast throws; its merchantId goes into the
    // tap event.
    event.attributes.put(AnalyticsEvent.EventKey.MERCHANT.key,
        ((MerchantPartnerItem) partner).merchantId);
    // The selection is tracked before the presenter handles it.
    analyticsTracker.track(activity, event);
    presenter.selectPartner(partner);
  }

  @Override
  public void showErrorDialog(final String errorMessage) {
    listener.showDialog(getString(R.string.text_error_title_generic), errorMessage);
  }

  @Override
  public void refreshContent() {
    reloadContent();
  }

  @Override
  public void showServerError(final String errorMessage) {
    // Server errors pass 100 and network errors pass 200; in both cases the error view retries
    // through the presenter.
    showErrorView(100, errorMessage,
        view -> presenter.retry());
  }

  @Override
  public void showNetworkError(final String errorMessage) {
    showErrorView(200, errorMessage,
        view -> presenter.retry());
  }

  @Override
  public String getDeepLinkUrl() {
    // Returns null once markDeepLinkHandled has cleared the intent data.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void markDeepLinkHandled(final String deepLinkUrl) {
    // Marks the screen's event as coming from a deep link, then clears the intent data so
    // getDeepLinkUrl returns null and the same link is not handled again on a later load.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, String.valueOf(true));
    getActivity().getIntent().setData(null);
  }

  @Override
  public void dismissScreen() {
    navigateBack();
  }

  @Override
  public void showWarningMessage(final String errorMessage) {
    listener.showWarning(errorMessage);
  }

  @Override
  public void onPartnersEmpty() {
    // The activity responds by passing an EmptyOnlinePaymentFragment for the same content
    // container.
    listener.showEmptyPartners();
  }

  public interface Listener extends BaseView {

    void showWarning(String warningMessage);

    void showDialog(String errorDialogTitle, String message);

    void showEmptyPartners();
  }
}
