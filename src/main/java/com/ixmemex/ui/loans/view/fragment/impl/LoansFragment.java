/*
 * Shows the user's loans and offers in a two-column grid and passes taps and screen-state changes
 * on to the hosting activity. onCreate builds the presenter by hand from the loans component,
 * attaches this view to it and creates the adapter once. onViewCreated installs the grid and
 * adapter on the new RecyclerView, and onResume asks the presenter to load loans. The presenter
 * answers through updateLoans and the show*State methods. The host activity must implement
 * LoansListener, because every navigation call goes through it.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WhitelistedLoan;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import mobile.app.domain.model.LoanItem;
import mobile.app.domain.repository.LoanRemoteSource;
import e.a.k.b.LoanRepository;
import mobile.app.features.loans.adapter.LoanDiffCallback;
import mobile.app.features.loans.adapter.LoanItemHost;
import mobile.app.features.loans.presenter.LoansPresenter;
import mobile.app.features.loans.presenter.impl.LoansPresenterImpl;
import mobile.app.features.loans.view.contract.LoansView;

import java.util.List;

/**
 * The type Loans fragment.
 */
public class LoansFragment extends BaseFragment2 implements LoansView, LoanItemHost.Host {

  /**
   * The interface Loans listener.
   */
  public interface LoansListener extends BaseView {

    /**
     * Show loan details view fragment with option.
     *
     * @param whitelistedLoan        the whitelisted loan
     * @param isRepeatLoansAvailable the is repeat loans available
     */
    void showLoanDetails(WhitelistedLoan whitelistedLoan,
        boolean isRepeatLoansAvailable);

    /**
     * Show no loans.
     */
    void showNoLoans();

    /**
     * Show loan instance.
     *
     * @param loanInstance the loan instance
     */
    void showLoanInstance(LoanInstance loanInstance);
  }

  /** The M recycler view loan. */
  @BindView(R.id.recycler_view_loan)
  public RecyclerView mRecyclerViewLoan;

  /** The Presenter. */
  public LoansPresenter presenter;

  /** The Callbacks. */
  public LoansListener callbacks;

  /** The Adapter. */
  public LoanItemHost adapter;

  /** The Layout manager. */
  public GridLayoutManager layoutManager;

  /**
   * Only asks the host to show its no-loans screen.
   */
  @Override
  public void openLoanList() {
    callbacks.showNoLoans();
  }

  @Override
  public void showRetryError() {
    // Shows the error view with code 100 and an empty message. Tapping it reloads loans through
    // the presenter.
    showErrorView(100, "", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.loadLoans();
      }
    });
  }

  /**
   * An empty result still shows the normal content view, so the empty list is what the user sees.
   */
  @Override
  public void showEmptyState() {
    showContentView();
  }

  @Override
  public void showLoadingState() {
    showLoadingView();
  }

  /**
   * The base class calls these three factories. Passing false keeps the inflated layout out of the
   * container, which only supplies layout parameters.
   */
  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_header_view, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_loading, container, false);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_list_content, container, false);
  }

  /**
   * Dependencies are wired before the view exists, so the presenter can be attached before any
   * view callback runs.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.LIST);

    // Throws ClassCastException if the host activity does not implement LoansListener.
    callbacks = (LoansListener) getActivity();

    // The presenter's dependencies are taken from the loans component by hand.
    AppComponent.LoansComponentImpl loansComponent =
        (AppComponent.LoansComponentImpl) ComponentProvider.getInstance().getLoansComponent();

    // The tracker is set here so analytics events fired later on this screen have a tracker.
    analyticsTracker = loansComponent.appComponent.analyticsTrackerProvider.get();

    Subject<IxmeMexError> errorSubject = loansComponent.appComponent.errorSubjectProvider.get();

    LoanRepository loanRepository = AppComponent.getLoanRepository(loansComponent.appComponent);

    IxmeMexClientApi api = loansComponent.appComponent.ixmeMexClientApiProvider.get();

    LoanRemoteSource loanRemoteSource = new LoanRemoteSource(api);
    Preconditions.checkNotNull(loanRemoteSource, "Cannot return null from a non-@Nullable @Provides method");

    // The presenter receives the shared error subject, the loan repository and a remote source
    // built over the client API.
    LoansPresenterImpl presenterImpl = new LoansPresenterImpl(errorSubject, loanRepository, loanRemoteSource);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    // Paired with detachView() in onDestroy. The presenter stays attached across view recreation.
    presenterImpl.attachView(this);

    // The adapter is created here rather than with the view, so its items survive the view being
    // destroyed and rebuilt.
    adapter = new LoanItemHost(getActivity(), this);
  }

  @Override
  public void onDestroy() {
    // Detaches before super.onDestroy() so the presenter stops calling back into a fragment that
    // is being torn down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    // The adapter outlives the view, so it is detached from the old RecyclerView here.
    mRecyclerViewLoan.setAdapter(null);
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Tells the host on each resume which fragment is now in front.
    callbacks.onFragmentResumed(this);

    // Loans reload on every resume, so coming back from a detail screen shows fresh data.
    presenter.loadLoans();
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The grid has two spans per row.
    layoutManager = new GridLayoutManager(getActivity(), 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Header items take the whole row and every other item takes one span. For example, a
        // header followed by three loans gives one header row, one row of two loans and one row
        // holding one loan.
        return adapter.getItemViewType(position) == LoanItem.ViewType.VIEW_TYPE_LOAN_HEADER.type
            ? layoutManager.getSpanCount() : 1;
      }
    });

    mRecyclerViewLoan.setLayoutManager(layoutManager);
    mRecyclerViewLoan.setAdapter(adapter);
  }

  /**
   * Update loans.
   *
   * @param loanList the loan list
   */
  @Override
  public void updateLoans(List<? extends LoanItem> loanList) {
    // Reads the field into a local that shadows it, which is the adapter also used by the grid's
    // span lookup.
    LoanItemHost adapter = LoansFragment.this.adapter;
    // The diff must be computed against the old items before they are replaced. Computing it after
    // the clear would compare the new list with itself.
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new LoanDiffCallback(adapter.items, loanList));
    adapter.items.clear();
    adapter.items.addAll(loanList);
    // Dispatched after the items are swapped, so the adapter already returns the new content when
    // the update callbacks arrive.
    result.dispatchUpdatesTo(adapter);
  }

  /** An offer tapped: its terms, shown by the host. */
  @Override
  public void openLoanDetails(WhitelistedLoan whitelistedLoan, boolean hasUnpaidLoans) {
    // The hasUnpaidLoans flag is passed to the host as its second argument.
    callbacks.showLoanDetails(whitelistedLoan, hasUnpaidLoans);
  }

  /** A loan tapped: its own screen, shown by the host. */
  @Override
  public void openLoanInstance(LoanInstance loanInstance) {
    callbacks.showLoanInstance(loanInstance);
  }
}
