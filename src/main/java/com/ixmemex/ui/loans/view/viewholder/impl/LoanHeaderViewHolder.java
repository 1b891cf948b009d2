/*
 * Holds one header row of the loans list: binding fills its text view, and the presenter it
 * creates gets this holder as its view and writes text through setHeader.
 */
package com.ixmemex.ui.loans.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.ui.loans.presenter.impl.LoanHeaderPresenter;
import app.core.ui.loans.view.holder.LoanHeaderView;

public class LoanHeaderViewHolder extends RecyclerView.ViewHolder implements LoanHeaderView {

  public LoanHeaderPresenter presenter;
  public Context context;

  @BindView(R.id.textViewHeader)
  public TextView mTextViewHeader;

  public LoanHeaderViewHolder(View itemView, Context context) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.context = context;
    // Created after ButterKnife.bind, so any call the presenter makes back into setHeader finds
    // mTextViewHeader already assigned.
    this.presenter = new LoanHeaderPresenter(this);
  }

  @Override
  public void setHeader(String header) {
    mTextViewHeader.setText(header);
  }
}
