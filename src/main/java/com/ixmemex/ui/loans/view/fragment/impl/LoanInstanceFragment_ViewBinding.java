/*
 * Copies the views of a single-loan screen into a fragment's fields and wires its pay button, then
 * releases them again. The constructor looks up each view by id under the source view, checks its
 * type and assigns it to the fragment. The pay button also gets a click listener that records a
 * tap event and then hands the tap to the fragment's presenter. unbind() clears the target first,
 * then nulls every bound field and removes the listener, so a second unbind() throws. The
 * fragment's view must exist before the constructor runs.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;

/**
 * The type Loan instance fragment view binding.
 */
public class LoanInstanceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind(), and that null is how a repeated
   * unbind is detected.
   */
  public LoanInstanceFragment target;

  /**
   * Kept so unbind() can remove the listener from the same view it was attached to, after the
   * fragment's field is already nulled.
   */
  public View viewButtonPay;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing or wrongly typed view throws at
   * once, and fields assigned before that view stay set.
   */
  @UiThread
  public LoanInstanceFragment_ViewBinding(final LoanInstanceFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message when the id is absent or the view
    // has another type.
    target.mImageViewProvider = Utils.findRequiredViewAsType(source, R.id.image_view_provider, "field 'mImageViewProvider'", ImageView.class);
    target.mTextViewProviderName = Utils.findRequiredViewAsType(source, R.id.text_view_provider_name, "field 'mTextViewProviderName'", TextView.class);
    target.mViewGroupActiveLoansImageLayout = Utils.findRequiredViewAsType(source, R.id.layout_active_image, "field 'mViewGroupActiveLoansImageLayout'", ViewGroup.class);
    target.mViewGroupOverdueLoansImageLayout = Utils.findRequiredViewAsType(source, R.id.layout_overdue_image, "field 'mViewGroupOverdueLoansImageLayout'", ViewGroup.class);
    target.mViewGroupProcessingLoansImageLayout = Utils.findRequiredViewAsType(source, R.id.layout_processing_image, "field 'mViewGroupProcessingLoansImageLayout'", ViewGroup.class);
    target.mViewGroupPaidLoansImageLayout = Utils.findRequiredViewAsType(source, R.id.layout_paid_image, "field 'mViewGroupPaidLoansImageLayout'", ViewGroup.class);
    target.mViewGroupUnprocessedLoansImageLayout = Utils.findRequiredViewAsType(source, R.id.layout_unprocessed_image, "field 'mViewGroupUnprocessedLoansImageLayout'", ViewGroup.class);
    target.mTextViewLoanProcessingTitle = Utils.findRequiredViewAsType(source, R.id.text_view_loan_processing_title, "field 'mTextViewLoanProcessingTitle'", TextView.class);
    target.mTextViewLoanProcessingMessage = Utils.findRequiredViewAsType(source, R.id.text_view_loan_processing_message, "field 'mTextViewLoanProcessingMessage'", HtmlTextView.class);
    target.mTextViewKeyRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.text_view_repayment_amount_key, "field 'mTextViewKeyRepaymentAmount'", TextView.class);
    target.mTextViewRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.text_view_repayment_amount, "field 'mTextViewRepaymentAmount'", TextView.class);
    target.mTextViewKeyInterest = Utils.findRequiredViewAsType(source, R.id.text_view_interest_key, "field 'mTextViewKeyInterest'", TextView.class);
    target.mTextViewInterest = Utils.findRequiredViewAsType(source, R.id.text_view_interest, "field 'mTextViewInterest'", TextView.class);
    target.mTextViewKeyLoanTerm = Utils.findRequiredViewAsType(source, R.id.text_view_loan_term_key, "field 'mTextViewKeyLoanTerm'", TextView.class);
    target.mTextViewLoanTerm = Utils.findRequiredViewAsType(source, R.id.text_view_loan_term, "field 'mTextViewLoanTerm'", TextView.class);
    target.mTextViewContractNumber = Utils.findRequiredViewAsType(source, R.id.text_view_contract_number, "field 'mTextViewContractNumber'", TextView.class);
    target.mTextViewContractNumberKey = Utils.findRequiredViewAsType(source, R.id.text_view_contract_number_key, "field 'mTextViewContractNumberKey'", TextView.class);
    target.mTextViewRepaymentDate = Utils.findRequiredViewAsType(source, R.id.text_view_repayment_date, "field 'mTextViewRepaymentDate'", TextView.class);
    target.mTextViewRepaymentDateKey = Utils.findRequiredViewAsType(source, R.id.text_view_repayment_date_key, "field 'mTextViewRepaymentDateKey'", TextView.class);
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'mTextViewStatus'", TextView.class);
    target.mTextViewDateApplied = Utils.findRequiredViewAsType(source, R.id.text_view_date_applied, "field 'mTextViewDateApplied'", TextView.class);
    target.mTextViewLoanAmount = Utils.findRequiredViewAsType(source, R.id.text_view_loan_amount, "field 'mTextViewLoanAmount'", TextView.class);
    // The active and overdue sections each have their own progress bar and three text views:
    // value, unit and status.
    target.mCircleProgressBarActive = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar_active, "field 'mCircleProgressBarActive'", CircleProgressBar.class);
    target.mTextViewActiveValueRemaining = Utils.findRequiredViewAsType(source, R.id.text_view_active_value_remaining, "field 'mTextViewActiveValueRemaining'", TextView.class);
    target.mTextViewActiveUnitRemaining = Utils.findRequiredViewAsType(source, R.id.text_view_active_unit_remaining, "field 'mTextViewActiveUnitRemaining'", TextView.class);
    target.mTextViewActiveRemainingStatus = Utils.findRequiredViewAsType(source, R.id.text_view_active_remaining_status, "field 'mTextViewActiveRemainingStatus'", TextView.class);
    target.mCircleProgressBarOverdue = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar_overdue, "field 'mCircleProgressBarOverdue'", CircleProgressBar.class);
    target.mTextViewOverdueValueRemaining = Utils.findRequiredViewAsType(source, R.id.text_view_overdue_value_remaining, "field 'mTextViewOverdueValueRemaining'", TextView.class);
    target.mTextViewOverdueUnitRemaining = Utils.findRequiredViewAsType(source, R.id.text_view_overdue_unit_remaining, "field 'mTextViewOverdueUnitRemaining'", TextView.class);
    target.mTextViewOverdueRemainingStatus = Utils.findRequiredViewAsType(source, R.id.text_view_overdue_remaining_status, "field 'mTextViewOverdueRemainingStatus'", TextView.class);
    target.mTextViewNoteRecentlyPaid = Utils.findRequiredViewAsType(source, R.id.text_view_note_recently_paid, "field 'mTextViewNoteRecentlyPaid'", TextView.class);
    // Looked up once as a plain View so the same reference serves both the typed field and the
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.button_pay, "field 'mButtonPay' and method 'onPayNow'");
    // Checks the already found view against Button before assigning it to the fragment.
    target.mButtonPay = Utils.castView(view, R.id.button_pay, "field 'mButtonPay'", Button.class);
    viewButtonPay = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a fast
    // double tap does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tap is tracked before the presenter is called, so the event is recorded even if the
        // presenter then navigates away.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PAY_NOW);
        target.trackEvent(event);
        // The anonymous listener captures the fragment, so this relies on mPresenter having been
        // set before the user can tap.
        target.mPresenter.onPayNowClicked();
      }
    });
  }

  /**
   * Must be called once per binding, on the UI thread, before the fragment's view is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the shared field be cleared first while the fields are still reachable
    // through t.
    LoanInstanceFragment t = target;
    if (t == null) {
      // Reached on a second call, because the first call already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;

      // Nulling each field stops the fragment from holding views of a destroyed layout.
      t.mImageViewProvider = null;
      t.mTextViewProviderName = null;
      t.mViewGroupActiveLoansImageLayout = null;
      t.mViewGroupOverdueLoansImageLayout = null;
      t.mViewGroupProcessingLoansImageLayout = null;
      t.mViewGroupPaidLoansImageLayout = null;
      t.mViewGroupUnprocessedLoansImageLayout = null;
      t.mTextViewLoanProcessingTitle = null;
      t.mTextViewLoanProcessingMessage = null;
      t.mTextViewKeyRepaymentAmount = null;
      t.mTextViewRepaymentAmount = null;
      t.mTextViewKeyInterest = null;
      t.mTextViewInterest = null;
      t.mTextViewKeyLoanTerm = null;
      t.mTextViewLoanTerm = null;
      t.mTextViewContractNumber = null;
      t.mTextViewContractNumberKey = null;
      t.mTextViewRepaymentDate = null;
      t.mTextViewRepaymentDateKey = null;
      t.mTextViewStatus = null;
      t.mTextViewDateApplied = null;
      t.mTextViewLoanAmount = null;
      t.mCircleProgressBarActive = null;
      t.mTextViewActiveValueRemaining = null;
      t.mTextViewActiveUnitRemaining = null;
      t.mTextViewActiveRemainingStatus = null;
      t.mCircleProgressBarOverdue = null;
      t.mTextViewOverdueValueRemaining = null;
      t.mTextViewOverdueUnitRemaining = null;
      t.mTextViewOverdueRemainingStatus = null;
      t.mTextViewNoteRecentlyPaid = null;
      t.mButtonPay = null;

      // Removing the listener drops the reference from the button back to the fragment that the
      // anonymous class captured.
      viewButtonPay.setOnClickListener(null);
      viewButtonPay = null;
    }
  }
}
