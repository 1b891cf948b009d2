/*
 * Renders one loan in the loans list. ButterKnife.bind in the constructor fills the view fields,
 * then a presenter is created with this holder as its view and calls back into the setters and
 * show methods. Each show method first hides every status group and then reveals one; the active
 * and overdue ones also set a progress ring and a day count with a localized unit. The listener
 * and loanInstance fields are read by the view button's click handler rather than by this class.
 */
package com.ixmemex.ui.loans.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.ixmemex.R;
import e.f.c.a.ImageLoader;
import com.ixmemex.domain.model.LoanInstance;

import app.core.ui.loans.presenter.impl.LoanInstancePresenter;
import app.core.ui.loans.view.holder.LoanInstanceView;

public class LoanInstanceViewHolder extends RecyclerView.ViewHolder implements LoanInstanceView {

  public LoanInstancePresenter presenter;
  public LoanInstance loanInstance;
  public Context context;
  /**
   * Must be an object the click handler can cast to LoanItemHost, or a tap on the view button
   * throws ClassCastException.
   */
  public LoanInstanceListener listener;

  @BindView(R.id.imageViewProviderLogo)
  public ImageView mImageViewProviderLogo;

  @BindView(R.id.textViewProviderName)
  public TextView mTextViewProviderName;

  @BindView(R.id.textViewLoanStatus)
  public TextView mTextViewLoanStatus;

  @BindView(R.id.buttonView)
  public Button mButtonView;

  @BindView(R.id.viewGroupActiveLoans)
  public ViewGroup mViewGroupActiveLoans;

  @BindView(R.id.viewGroupOverdueLoans)
  public ViewGroup mViewGroupOverdueLoans;

  @BindView(R.id.viewGroupProcessing)
  public ViewGroup mViewGroupProcessing;

  @BindView(R.id.viewGroupPaid)
  public ViewGroup mViewGroupPaid;

  @BindView(R.id.viewGroupUnprocessed)
  public ViewGroup mViewGroupUnprocessed;

  @BindView(R.id.circleProgressBarActive)
  public CircleProgressBar mCircleProgressBarActive;

  @BindView(R.id.circleProgressBarOverdue)
  public CircleProgressBar mCircleProgressBarOverdue;

  @BindView(R.id.textViewValueRemainingActive)
  public TextView mTextViewValueRemainingActive;

  @BindView(R.id.textViewUnitActive)
  public TextView mTextViewUnitActive;

  @BindView(R.id.textViewValueRemainingOverdue)
  public TextView mTextViewValueRemainingOverdue;

  @BindView(R.id.textViewUnitOverdue)
  public TextView mTextViewUnitOverdue;

  public LoanInstanceViewHolder(View itemView, Context context,
      LoanInstanceListener loanInstanceListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.context = context;
    this.presenter = new LoanInstancePresenter(this);
    this.listener = loanInstanceListener;
  }

  public interface LoanInstanceListener {
  }

  @Override
  public void setProviderName(String providerName) {
    mTextViewProviderName.setText(providerName);
  }

  @Override
  public void loadProviderLogo(String url) {
    ImageLoader.loadImage(context, url, mImageViewProviderLogo, R.drawable.ic_biller_logo_placeholder);
  }

  @Override
  public void setStatus(String status) {
    mTextViewLoanStatus.setText(status);
  }

  /** A running loan: the ring of its term with the days left in it. */
  @Override
  public void showActive(int termDays, int daysRemaining) {
    // The ring's max is the whole term and its progress the days left, so a 30-day term with 12
    // days remaining fills 12/30 of the ring and the label reads 12.
    hideStatusGroups();
    mViewGroupActiveLoans.setVisibility(View.VISIBLE);
    mCircleProgressBarActive.setMax(termDays);
    mCircleProgressBarActive.setProgress(daysRemaining);
    mTextViewValueRemainingActive.setText(String.valueOf(daysRemaining));
    mTextViewUnitActive.setText(context.getString(R.string.loans_days));
  }

  @Override
  public void showOverdue(int daysOverdue) {
    hideStatusGroups();
    mViewGroupOverdueLoans.setVisibility(View.VISIBLE);
    // Clamped to at least 1 so the ring never gets a zero max: 0 days overdue gives max 1 and
    // progress 0, an empty ring, while 5 days gives max 5 and progress 5, a full ring.
    mCircleProgressBarOverdue.setMax(Math.max(daysOverdue, 1));
    mCircleProgressBarOverdue.setProgress(daysOverdue);
    mTextViewValueRemainingOverdue.setText(String.valueOf(daysOverdue));
    mTextViewUnitOverdue.setText(context.getString(R.string.loans_days));
  }

  @Override
  public void showPaid() {
    hideStatusGroups();
    mViewGroupPaid.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProcessing() {
    hideStatusGroups();
    mViewGroupProcessing.setVisibility(View.VISIBLE);
  }

  /**
   * Sets all five status groups to GONE, the unprocessed one included. Each show method calls this
   * first, so at most one group stays visible even when the holder is reused for another loan.
   */
  private void hideStatusGroups() {
    mViewGroupActiveLoans.setVisibility(View.GONE);
    mViewGroupOverdueLoans.setVisibility(View.GONE);
    mViewGroupProcessing.setVisibility(View.GONE);
    mViewGroupPaid.setVisibility(View.GONE);
    mViewGroupUnprocessed.setVisibility(View.GONE);
  }
}
