/*
 * Backs one row of the account-limits list. The constructor binds the title, description,
 * remaining amount, progress bar and the used and limit labels through ButterKnife. It keeps the
 * given context and builds an AccountLimitsPresenter with this holder as its view.
 */
package com.ixmemex.ui.accountlimits.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.mvp.accountlimits.presenter.viewholder.AccountLimitsPresenter;
import app.core.mvp.accountlimits.view.viewholder.AccountLimitsView;

public class AccountLimitsViewHolder extends RecyclerView.ViewHolder implements AccountLimitsView {

  @BindView(R.id.title_account_limits) public TextView mTextViewTitle;
  @BindView(R.id.label_transfer_desc_slash) public TextView mTextViewDescription;
  @BindView(R.id.label_group_amount) public TextView mTextViewAmountRemaining;
  @BindView(R.id.progress_notif_group) public ProgressBar mProgressBar;
  @BindView(R.id.starting_limit) public TextView mTextViewUsedAmount;
  @BindView(R.id.maximum_limit) public TextView mTextViewLimit;

  public AccountLimitsPresenter presenter;

  public Context context;

  public AccountLimitsViewHolder(@NonNull View itemView, Context context) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.context = context;
    // The presenter is built after ButterKnife.bind, so all six view fields are already set when
    // it receives this holder.
    this.presenter = new AccountLimitsPresenter(this);
  }
}
