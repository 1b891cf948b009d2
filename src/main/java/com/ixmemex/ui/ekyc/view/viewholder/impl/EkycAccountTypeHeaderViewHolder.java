/*
 * Binds the header row of an account-type list: the constructor binds the header TextView from the
 * row layout through ButterKnife, keeps the given Context, and creates a presenter that receives
 * this holder as its view.
 */
package com.ixmemex.ui.ekyc.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import core.app.feature.ekyc.presenter.viewholder.EkycAccountTypeHeaderPresenter;
import core.app.feature.ekyc.view.viewholder.EkycAccountTypeHeaderView;

public class EkycAccountTypeHeaderViewHolder extends RecyclerView.ViewHolder implements EkycAccountTypeHeaderView {

  @BindView(R.id.textview_header)
  public TextView mTextViewHeader;

  public EkycAccountTypeHeaderPresenter presenter;

  public Context context;

  public EkycAccountTypeHeaderViewHolder(@NonNull View itemView, Context context) {
    super(itemView);
    // Binding runs first in the constructor, so mTextViewHeader is set before the presenter is
    // created or any adapter code reads it.
    ButterKnife.bind(this, itemView);
    this.context = context;
    presenter = new EkycAccountTypeHeaderPresenter(this);
  }
}
