/*
 * Row holder for a loan announcement: binds the amount text, creates a LoanAnnouncementPresenter
 * around the holder and keeps the listener and current loan that the binding's tap handlers read.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.WhitelistedLoan;

import core.app.ui.mvp.presenter.viewholder.LoanAnnouncementPresenter;
import core.app.ui.mvp.view.viewholder.LoanAnnouncementContract;

public class LoanAnnouncementViewHolder extends RecyclerView.ViewHolder implements
  LoanAnnouncementContract {

  @BindView(R.id.tv_amount)
  public HtmlTextView mTextViewAmount;

  /**
   * Expected to be a DashboardFragment, since both tap handlers cast it to that type.
   */
  public LoanClickListener listener;
  public LoanAnnouncementPresenter presenter;

  public WhitelistedLoan loan;

  public LoanAnnouncementViewHolder(View itemView, LoanClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    this.listener = listener;
    presenter = new LoanAnnouncementPresenter(this);
  }

  public interface LoanClickListener {
  }
}
