/*
 * Shows the details and state of a single loan instance. onCreate casts the hosting activity to
 * LoanInstanceListener and builds a presenter from the loans component's error subject. It
 * attaches this fragment as the presenter's view. onViewCreated passes the presenter the
 * LoanInstance stored under "loan_instance" and tags the analytics section with its id. The view
 * methods fill the bound text fields and reveal one of the paid, active, overdue, processing or
 * unprocessed image layouts. They also colour the status label and toggle the pay button. Link
 * taps in the processing message and requests for details go to the activity.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.feature.loans.di.LoanModule;
import app.core.feature.loans.presenter.LoanInstancePresenter;
import app.core.feature.loans.presenter.impl.LoanInstancePresenterImpl;
import app.core.feature.loans.view.fragment.LoanInstanceView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class LoanInstanceFragment extends BaseFragment implements LoanInstanceView, HtmlTextView.OnLinkClickListener {

  @BindView(R.id.image_view_provider)
  public ImageView mImageViewProvider;

  @BindView(R.id.text_view_provider_name)
  public TextView mTextViewProviderName;

  @BindView(R.id.text_view_contract_number)
  public TextView mTextViewContractNumber;

  @BindView(R.id.text_view_contract_number_key)
  public TextView mTextViewContractNumberKey;

  @BindView(R.id.text_view_date_applied)
  public TextView mTextViewDateApplied;

  @BindView(R.id.layout_paid_image)
  public ViewGroup mViewGroupPaidLoansImageLayout;

  @BindView(R.id.layout_active_image)
  public ViewGroup mViewGroupActiveLoansImageLayout;

  @BindView(R.id.circle_progress_bar_active)
  public CircleProgressBar mCircleProgressBarActive;

  @BindView(R.id.text_view_active_value_remaining)
  public TextView mTextViewActiveValueRemaining;

  @BindView(R.id.text_view_active_unit_remaining)
  public TextView mTextViewActiveUnitRemaining;

  @BindView(R.id.text_view_active_remaining_status)
  public TextView mTextViewActiveRemainingStatus;

  @BindView(R.id.circle_progress_bar_overdue)
  public CircleProgressBar mCircleProgressBarOverdue;

  @BindView(R.id.text_view_overdue_value_remaining)
  public TextView mTextViewOverdueValueRemaining;

  @BindView(R.id.text_view_overdue_unit_remaining)
  public TextView mTextViewOverdueUnitRemaining;

  @BindView(R.id.text_view_overdue_remaining_status)
  public TextView mTextViewOverdueRemainingStatus;

  @BindView(R.id.layout_overdue_image)
  public ViewGroup mViewGroupOverdueLoansImageLayout;

  @BindView(R.id.text_view_note_recently_paid)
  public TextView mTextViewNoteRecentlyPaid;

  @BindView(R.id.layout_processing_image)
  public ViewGroup mViewGroupProcessingLoansImageLayout;

  @BindView(R.id.layout_unprocessed_image)
  public ViewGroup mViewGroupUnprocessedLoansImageLayout;

  @BindView(R.id.text_view_loan_processing_title)
  public TextView mTextViewLoanProcessingTitle;

  @BindView(R.id.text_view_loan_processing_message)
  public HtmlTextView mTextViewLoanProcessingMessage;

  @BindView(R.id.text_view_status)
  public TextView mTextViewStatus;

  @BindView(R.id.text_view_loan_amount)
  public TextView mTextViewLoanAmount;

  @BindView(R.id.text_view_loan_term)
  public TextView mTextViewLoanTerm;

  @BindView(R.id.text_view_interest)
  public TextView mTextViewInterest;

  @BindView(R.id.text_view_repayment_date_key)
  public TextView mTextViewRepaymentDateKey;

  @BindView(R.id.text_view_repayment_date)
  public TextView mTextViewRepaymentDate;

  @BindView(R.id.text_view_repayment_amount_key)
  public TextView mTextViewKeyRepaymentAmount;

  @BindView(R.id.text_view_repayment_amount)
  public TextView mTextViewRepaymentAmount;

  @BindView(R.id.text_view_interest_key)
  public TextView mTextViewKeyInterest;

  @BindView(R.id.text_view_loan_term_key)
  public TextView mTextViewKeyLoanTerm;

  @BindView(R.id.button_pay)
  public Button mButtonPay;

  /**
   * Set in onCreate and detached in onDestroy; onViewCreated relies on it being set.
   */
  public LoanInstancePresenter mPresenter;
  /**
   * Host activity, set by a cast in onCreate; an activity of another type throws
   * ClassCastException there.
   */
  public LoanInstanceListener mListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Unlike the terms screen, no analytics screen is set here; onViewCreated adds a section
    // naming the instance instead.
    screenTrackingEnabled = true;

    mListener = (LoanInstanceListener) getActivity();

    AppComponent.LoansComponentImpl loanComponent = (AppComponent.LoansComponentImpl) ComponentProvider.getInstance().getLoansComponent();
    // The tracker goes into the field inherited from BaseFragment; this presenter needs only the
    // error subject, while the terms screen also takes the loan repository.
    analyticsTracker = loanComponent.appComponent.analyticsTrackerProvider.get();
    LoanModule loanModule = loanComponent.loanModule;
    Subject<IxmeMexError> errorSubject = loanComponent.appComponent.errorSubjectProvider.get();
    // the presenter is provided by the loan module, so the module has to be present
    if (loanModule == null) {
      // Throwing null raises a NullPointerException, so onCreate stops before any presenter
      // exists.
      throw null;
    }
    LoanInstancePresenterImpl presenter = new LoanInstancePresenterImpl(errorSubject);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    mPresenter = presenter;
    // Pairs with detachView in onDestroy, so the presenter holds this fragment from creation to
    // destruction.
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.fragment_loan_instance, viewGroup, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle args = getArguments();
    // Only when arguments are present does the presenter get a loan instance and the processing
    // message get its link listener; otherwise the layout keeps its inflated state.
    if (!StringUtils.isNull(args)) {
      LoanInstance loanInstance = args.getParcelable("loan_instance");
      // For example, an instance whose id is 42 is tracked under the section "INSTANCE 42".
      analyticsEvent.section("INSTANCE " + loanInstance.id);

      mPresenter.setLoanInstance(loanInstance);

      // Registered after binding, so a link tapped in the HTML message reaches onLinkClick.
      mTextViewLoanProcessingMessage.setOnLinkClickListener(this);
    }
  }

  @Override
  public void onDestroy() {
    mPresenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    mListener.onFragmentResumed(this);
  }

  @Override
  public void showFailedProcessingStatus(String title) {
    // The same title fills both the processing heading and the status label, and the status turns
    // red.
    mTextViewLoanProcessingTitle.setText(title);
    mTextViewStatus.setText(title);
    mTextViewStatus.setTextColor(getResources().getColor(R.color.colorRed500));
  }

  @Override
  public void showActiveProgress(int percent, int valueRemaining) {
    mViewGroupActiveLoansImageLayout.setVisibility(View.VISIBLE);
    // The bar's maximum comes from the first argument and its progress from the second; for
    // example, (100, 40) fills 40 of 100.
    mCircleProgressBarActive.setMax(percent);
    mCircleProgressBarActive.setProgress(valueRemaining);
    mCircleProgressBarActive.setProgressFormatter(null);
  }

  @Override
  public void setActiveRemaining(String valueRemaining, String durationLabel, String unitRemainingLabel) {
    // The three labels are filled in argument order: value, duration, status.
    mTextViewActiveValueRemaining.setText(valueRemaining);
    mTextViewActiveUnitRemaining.setText(durationLabel);
    mTextViewActiveRemainingStatus.setText(unitRemainingLabel);
  }

  @Override
  public void showUnprocessedLoansImage() {
    // Each image method makes only its own layout visible and hides none of the others, so the
    // caller decides which one appears.
    mViewGroupUnprocessedLoansImageLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProcessingWithoutDetails() {
    // This is the fullest processing variant. Besides the contract number, repayment date and
    // recently-paid note, it also hides the repayment amount, interest and loan term rows together
    // with their key labels.
    mTextViewLoanProcessingTitle.setVisibility(View.VISIBLE);
    mTextViewLoanProcessingMessage.setVisibility(View.VISIBLE);
    mTextViewContractNumber.setVisibility(View.GONE);
    mTextViewContractNumberKey.setVisibility(View.GONE);
    mTextViewRepaymentDate.setVisibility(View.GONE);
    mTextViewRepaymentDateKey.setVisibility(View.GONE);
    mTextViewNoteRecentlyPaid.setVisibility(View.GONE);

    mTextViewKeyRepaymentAmount.setVisibility(View.GONE);
    mTextViewRepaymentAmount.setVisibility(View.GONE);

    mTextViewKeyInterest.setVisibility(View.GONE);
    mTextViewInterest.setVisibility(View.GONE);

    mTextViewKeyLoanTerm.setVisibility(View.GONE);
    mTextViewLoanTerm.setVisibility(View.GONE);
  }

  @Override
  public void showProcessingNoLoanTerm() {
    mTextViewLoanProcessingTitle.setVisibility(View.VISIBLE);
    mTextViewLoanProcessingMessage.setVisibility(View.VISIBLE);
    // Unlike showProcessingWithoutDetails, this variant sets the message text from a resource and
    // leaves the amount, interest and term rows as they were.
    mTextViewLoanProcessingMessage.setText(getString(R.string.message_processing_no_loan_term_subtext));
    mTextViewContractNumber.setVisibility(View.GONE);
    mTextViewContractNumberKey.setVisibility(View.GONE);
    mTextViewRepaymentDate.setVisibility(View.GONE);
    mTextViewRepaymentDateKey.setVisibility(View.GONE);
    mTextViewNoteRecentlyPaid.setVisibility(View.GONE);
  }

  @Override
  public void showProcessingNoDate() {
    // This is the lightest variant: it only shows the title and hides the repayment date row and
    // the note. The message and contract number keep whatever visibility they had.
    mTextViewLoanProcessingTitle.setVisibility(View.VISIBLE);
    mTextViewRepaymentDate.setVisibility(View.GONE);
    mTextViewRepaymentDateKey.setVisibility(View.GONE);
    mTextViewNoteRecentlyPaid.setVisibility(View.GONE);
  }

  @Override
  public void showProcessingLoansImage() {
    mViewGroupProcessingLoansImageLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void setOverdueRemaining(String amountOverdue, String durationLabel, String unitOverdueLabel) {
    mTextViewOverdueValueRemaining.setText(amountOverdue);
    mTextViewOverdueUnitRemaining.setText(durationLabel);
    mTextViewOverdueRemainingStatus.setText(unitOverdueLabel);
  }

  @Override
  public void showOverdueProgress(int percent, int valueRemaining) {
    mViewGroupOverdueLoansImageLayout.setVisibility(View.VISIBLE);

    // Same scaling as the active bar: the first argument is the maximum and the second the
    // progress.
    mCircleProgressBarOverdue.setMax(percent);
    mCircleProgressBarOverdue.setProgress(valueRemaining);
    mCircleProgressBarOverdue.setProgressFormatter(null);
  }

  @Override
  public void showPaidLoansImage() {
    mViewGroupPaidLoansImageLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void showActiveStatus(String status) {
    // Active and pending-processing statuses share loans_status_active. Overdue uses pink, paid
    // has its own colour and a failed status is red.
    mTextViewStatus.setText(status);
    mTextViewStatus.setTextColor(getResources().getColor(R.color.loans_status_active));
  }

  @Override
  public void showOverdueStatus(String status) {
    mTextViewStatus.setText(status);
    mTextViewStatus.setTextColor(getResources().getColor(R.color.colorPinkA400));
  }

  @Override
  public void showPaidStatus(String status) {
    mTextViewStatus.setText(status);
    mTextViewStatus.setTextColor(getResources().getColor(R.color.loans_status_paid));
  }

  @Override
  public void loadProviderImage(String url) {
    ImageLoader.loadImage(getActivity(), url, mImageViewProvider, R.drawable.mono1);
  }

  @Override
  public void setProviderName(String providerName) {
    mTextViewProviderName.setText(providerName);
  }

  @Override
  public void setContractNumber(String contractNumber) {
    mTextViewContractNumber.setText(contractNumber);
  }

  @Override
  public void setDateApplied(String dateApplied) {
    mTextViewDateApplied.setText(dateApplied);
  }

  @Override
  public void setLoanAmount(String loanAmount) {
    mTextViewLoanAmount.setText(loanAmount);
  }

  @Override
  public void setLoanTerm(String loanTerm) {
    mTextViewLoanTerm.setText(loanTerm);
  }

  @Override
  public void setInterest(String interest) {
    mTextViewInterest.setText(interest);
  }

  @Override
  public void showPendingProcessingStatus(String repaymentDate) {
    // The given string fills both the processing heading and the status label, which takes the
    // active colour.
    mTextViewLoanProcessingTitle.setText(repaymentDate);
    mTextViewStatus.setText(repaymentDate);
    mTextViewStatus.setTextColor(getResources().getColor(R.color.loans_status_active));
  }

  @Override
  public void setRepaymentDate(String startPayment) {
    mTextViewRepaymentDate.setText(startPayment);
  }

  @Override
  public void setRepaymentAmount(String repaymentAmount) {
    mTextViewRepaymentAmount.setText(repaymentAmount);
  }

  @Override
  public void hidePayButton() {
    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
    mButtonPay.setVisibility(View.GONE);
  }

  @Override
  public void showPayButton() {
    mButtonPay.setVisibility(View.VISIBLE);
  }

  @Override
  public String getProcessingNoDateStatus() {
    // Read from resources on each call, so the text follows the current locale.
    return getString(R.string.message_processing_no_date_status);
  }

  @Override
  public void onLinkClick(String s, View view) {
    // The link text and view are ignored, so any link in the processing message opens the loan
    // payment link through the activity.
    mListener.openLoanPaymentLink();
  }

  @Override
  public void showLoanDetails(LoanInstance loanInstance) {
    // Navigation is handed to the host activity together with the instance.
    mListener.openLoanDetails(loanInstance);
  }

  @Override
  public String getProcessingNoLoanTermStatus() {
    return getString(R.string.message_processing_no_loan_term_status);
  }

  /**
   * Contract the host activity must implement. BaseView supplies onFragmentResumed, which onResume
   * calls.
   */
  public interface LoanInstanceListener extends BaseView {
    void openLoanPaymentLink();
    void openLoanDetails(LoanInstance loanInstance);
  }
}
