/*
 * Displays one whitelisted loan offer. ButterKnife.bind assigns the logo, currency, amount and
 * interest views, and the presenter created with this holder fills the texts through setAmount and
 * setInterest. The listener and loan fields are used by the row's click handler, which expects the
 * listener to be a LoanItemHost.
 */
package com.ixmemex.ui.loans.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.WhitelistedLoan;

import app.core.ui.loans.presenter.impl.WhiteListedLoanPresenter;
import app.core.ui.loans.view.holder.WhiteListedLoanView;

public class WhiteListedLoanViewHolder extends RecyclerView.ViewHolder
    implements WhiteListedLoanView {

  @BindView(R.id.imageViewLoanProviderLogo)
  public ImageView mImageViewLoanProviderLogo;

  @BindView(R.id.textViewCurrency)
  public TextView mTextViewCurrency;

  @BindView(R.id.textViewAmount)
  public TextView mTextViewAmount;

  @BindView(R.id.textViewInterest)
  public TextView mTextViewInterest;

  public WhiteListedLoanListener listener;
  public WhiteListedLoanPresenter presenter;

  public WhitelistedLoan loan;

  public WhiteListedLoanViewHolder(View itemView, WhiteListedLoanListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;
    this.presenter = new WhiteListedLoanPresenter(this);
  }

  public interface WhiteListedLoanListener {
  }

  @Override
  public void setAmount(String currency, String amount) {
    // Currency and amount go to separate views, so the layout decides their order and spacing.
    mTextViewCurrency.setText(currency);
    mTextViewAmount.setText(amount);
  }

  @Override
  public void setInterest(String interest) {
    mTextViewInterest.setText(interest);
  }
}
