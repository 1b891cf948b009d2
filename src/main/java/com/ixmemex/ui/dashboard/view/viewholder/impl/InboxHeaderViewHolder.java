/*
 * Row holder for the inbox header: binds the title text through ButterKnife and then creates an
 * InboxHeaderPresenter that takes the holder as its view.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import core.app.ui.mvp.presenter.viewholder.InboxHeaderPresenter;
import core.app.ui.mvp.view.viewholder.InboxHeaderContract;

public class InboxHeaderViewHolder extends RecyclerView.ViewHolder implements
  InboxHeaderContract {

  @BindView(R.id.tv_title)
  public TextView mTextView;

  public InboxHeaderPresenter presenter;

  public InboxHeaderViewHolder(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    // Created after binding so the presenter sees mTextView already set.
    presenter = new InboxHeaderPresenter(this);
  }
}
