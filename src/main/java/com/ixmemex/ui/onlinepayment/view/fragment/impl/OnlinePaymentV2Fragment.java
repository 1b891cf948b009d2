/*
 * Shows a two-column grid of payment partners for one category, with pull-to-refresh, paging,
 * empty and error states. onCreate builds the presenter from the online payment component's
 * repository and error subject, attaches this fragment as its view and takes the activity as the
 * host. onViewCreated then wires the adapter, layout manager and scroll listener before asking the
 * presenter to load the category read from the arguments. The presenter answers through the view
 * methods, and onPartnersLoaded fills the adapter and then checks whether the loading row is
 * already fully shown, so the next page can be requested without a scroll. Messages, dialogs and
 * navigation to merchants go through the host activity.
 */
package com.ixmemex.ui.onlinepayment.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.feature.onlinepayment.di.OnlinePaymentModule;
import app.core.feature.onlinepayment.presenter.OnlinePaymentPresenter;
import app.core.feature.onlinepayment.presenter.impl.OnlinePaymentPresenterImpl;
import app.core.feature.onlinepayment.view.adapter.PartnerAdapter;
import app.core.feature.onlinepayment.view.fragment.OnlinePaymentView;
import app.core.feature.onlinepayment.view.fragment.helper.PartnerScrollListener;
import app.core.feature.onlinepayment.view.fragment.helper.PartnerSpanSizeLookup;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.data.model.MerchantPartnerItem;
import app.core.data.model.PartnerItem;
import app.core.data.model.PartnerListItem;
import app.core.data.repository.OnlinePaymentRepository;

import io.reactivex.rxjava3.subjects.Subject;
import java.util.List;

public class OnlinePaymentV2Fragment extends BaseFragment2
  implements OnlinePaymentView, PartnerAdapter.Listener {
  @BindView(R.id.swipe_refresh_layout_fragment_online_payment)
  public SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.recycler_view_fragment_online_payment)
  public RecyclerView mRecyclerViewPartners;
  @BindView(R.id.view_group_fragment_online_payment_empty)
  public ViewGroup mViewGroupEmptyPartners;

  /**
   * Created in onCreate; refresh, retry, load more and partner taps all forward to it.
   */
  public OnlinePaymentPresenter presenter;

  /**
   * The activity cast to OnlinePaymentHost in onCreate; an activity that does not implement it
   * makes that cast throw ClassCastException.
   */
  public OnlinePaymentHost listener;
  public PartnerAdapter adapter;
  public GridLayoutManager layoutManager;

  /**
   * Static entry point for the same load-more check, run on the given fragment.
   */
  public static void checkLoadMore(OnlinePaymentV2Fragment fragment) {
    fragment.loadMoreIfAtBottom();
  }

  @Override
  public View createContentView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater
      .inflate(R.layout.fragment_online_payment_main, container, false);
  }

  @Override
  public View createLoadingView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater
      .inflate(R.layout.layout_online_payment_partners, container, false);
  }

  @Override
  public View createErrorView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater
      .inflate(R.layout.layout_online_payment_partners_empty, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Turns on the screen tracking done by the base fragment.
    screenTrackingEnabled = true;

    AppComponent.OnlinePaymentComponentImpl component =
      (AppComponent.OnlinePaymentComponentImpl) ComponentProvider.getInstance().getOnlinePaymentComponent();
    // Stored in the inherited field, which both onPartnerSelected and the empty-screen button
    // binding use.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    OnlinePaymentModule module = component.onlinePaymentModule;
    OnlinePaymentRepository repository = AppComponent.getOnlinePaymentRepository(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    // the module is required to provide the presenter
    if (module == null) {
      throw null;
    }
    // The presenter is built directly from the repository and error subject; the module is only
    // checked for null.
    OnlinePaymentPresenterImpl presenterImpl = new OnlinePaymentPresenterImpl(repository, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = presenterImpl;
    this.listener = (OnlinePaymentHost) getActivity();
    // Attached before any widget exists, so nothing that touches views may run until onViewCreated
    // has set them up and called loadPartners.
    presenter.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Tells the host which fragment is in front on every resume.
    listener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle arguments = getArguments();
    // getArguments() is read without a null check, so the fragment must be created with a bundle
    // that carries online_payment_category.
    String onlinePaymentCategory = arguments.getString("online_payment_category");

    adapter = new PartnerAdapter(this);

    // Two spans per row; PartnerSpanSizeLookup decides how many of the two spans each row takes.
    layoutManager = new GridLayoutManager(getActivity(), 2);
    layoutManager.setSpanSizeLookup(new PartnerSpanSizeLookup(this));

    mRecyclerViewPartners.setLayoutManager(layoutManager);
    mRecyclerViewPartners.setAdapter(adapter);
    mRecyclerViewPartners.addOnScrollListener(new PartnerScrollListener(this));

    mSwipeRefreshLayout.setColorSchemeResources(
      R.color.color_primary, R.color.color_primary_dark);
    // The spinner keeps showing until hideRefreshing is called.
    mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.refreshPartners());

    // Loading starts only after the adapter and layout manager exist, because onPartnersLoaded and
    // loadMoreIfAtBottom use both.
    presenter.loadPartners(onlinePaymentCategory);
  }

  @Override
  public void onPartnersLoaded(@NonNull List<PartnerListItem> partners) {
    adapter.setItems(partners);

    // When the first page is short enough that the loading row already fits on screen, no scroll
    // event would start paging, so the check runs right after the items are set.
    loadMoreIfAtBottom();
  }

  /**
   * Loads more partners when the last item is the loading item
   * and it is completely visible.
   */
  public final void loadMoreIfAtBottom() {
    // Clamped to 0 so an empty adapter is checked at position 0; with 5 items the last position is
    // 4.
    final int lastItemPosition = Math.max(0, adapter.getItemCount() - 1);

    boolean lastItemIsLoadingViewType = adapter
      .getItemViewType(lastItemPosition) == PartnerListItem.ViewType.VIEW_TYPE_LOADING.value;

    if (lastItemIsLoadingViewType) {
      // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is
      // fully visible, which never matches, so a half-shown loading row does not trigger a load.
      boolean lastItemVisible = layoutManager
        .findLastCompletelyVisibleItemPosition() == lastItemPosition;

      if (lastItemVisible) {
        presenter.loadMore();
      }
    }
  }

  @Override
  public void onPartnerSelected(@NonNull PartnerItem item) {
    // The cast below assumes the selected item is a MerchantPartnerItem and throws
    // ClassCastException for any other PartnerItem.
    AnalyticsEvent event = AnalyticsEvent.create(getAnalyticsScreen());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.MERCHANT);
    event.attributes.put(AnalyticsEvent.EventKey.MERCHANT.key, ((MerchantPartnerItem) item).merchantId);

    analyticsTracker.track(getActivity(), event);

    // The tap is tracked before the presenter handles it.
    presenter.onPartnerClicked(item);
  }

  @Override
  public String getDeepLinkUrl() {
    // The deep link is the data URI of the activity's launching intent, or null when the intent
    // has none.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void markDeepLinkHandled(@NonNull String destination) {
    // Flags the inherited analyticsEvent as coming from a deep link.
    AnalyticsEvent event = analyticsEvent;

    event.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");

    // Clearing the intent data makes getDeepLinkUrl return null afterwards, so the same link is
    // not handled again on a later load.
    getActivity().getIntent().setData(null);
  }

  @Override
  public void hideRefreshing() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showServerError(@NonNull String message) {
    // The codes given to showErrorView are 100 for server errors and 200 for network errors; both
    // retry through the presenter.
    showErrorView(100, message, v -> presenter.retry());
  }

  @Override
  public void showNetworkError(@NonNull String message) {
    showErrorView(200, message, v -> presenter.retry());
  }

  @Override
  public void showErrorDialog(@NonNull String errorMessage) {
    // Every dialog shown from here uses the same generic error title.
    listener.showDialog(getString(R.string.text_error_title_generic), errorMessage);
  }

  @Override
  public void showEmptyPartners() {
    mViewGroupEmptyPartners.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyPartners() {
    mViewGroupEmptyPartners.setVisibility(View.GONE);
  }

  @Override
  public void showWarningMessage(@NonNull String message) {
    listener.showWarning(message);
  }

  @Override
  public void showInfoMessage(@NonNull String message) {
    listener.showInfo(message);
  }

  @Override
  public void refreshContent() {
    // Delegates to the base fragment's reloadContent.
    reloadContent();
  }

  @Override
  public void dismissScreen() {
    navigateBack();
  }

  /**
   * Contract the hosting activity must implement, because onCreate casts getActivity() to it;
   * onFragmentResumed, called in onResume, comes from BaseView.
   */
  public interface OnlinePaymentHost extends BaseView {
    void showWarning(final String message);

    void showInfo(final String message);

    void goToMerchants();

    void showDialog(final String title, final String message);
  }
}
