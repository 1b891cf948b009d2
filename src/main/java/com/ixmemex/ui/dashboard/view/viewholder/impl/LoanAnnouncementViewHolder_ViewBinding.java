/*
 * Fills the amount view of a LoanAnnouncementViewHolder and attaches one tap handler to the loan
 * layout and another to the loan image. Each handler reads the listener and loan from the holder
 * at tap time. unbind clears the amount view and detaches both handlers, and a second call throws.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.WhitelistedLoan;
import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;

/**
 * Binds the amount text and two tap targets. Both open the same loan through the home presenter.
 */
public class LoanAnnouncementViewHolder_ViewBinding implements Unbinder {
  public LoanAnnouncementViewHolder target;

  /**
   * Loan layout, kept so unbind can detach its listener.
   */
  public View view2131364211;

  /**
   * Loan image, kept for the same reason.
   */
  public View view2131362964;

  @UiThread
  public LoanAnnouncementViewHolder_ViewBinding(final LoanAnnouncementViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The amount lookup comes first, so a missing tv_amount throws before either listener is
    // attached.
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTextViewAmount'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_loan, "method 'onLoanClicked'");
    view2131364211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoanAnnouncementViewHolder.LoanClickListener listener = target.listener;
        WhitelistedLoan loan = target.loan;
        ((DashboardFragment) listener).presenter.openLoan(loan);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loan, "method 'onLoanClicked'");
    view2131362964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoanAnnouncementViewHolder.LoanClickListener listener = target.listener;
        WhitelistedLoan loan = target.loan;
        ((DashboardFragment) listener).presenter.openLoan(loan);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAnnouncementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmount = null;

    // Both views are detached and nulled, since each would otherwise keep a handler that captures
    // the holder.
    view2131364211.setOnClickListener(null);
    view2131364211 = null;
    view2131362964.setOnClickListener(null);
    view2131362964 = null;
  }
}
