/*
 * RecyclerView row holder for a shop header. ButterKnife binding fills mTextViewHeader from the
 * item view, then the holder stores the context and creates a ShopHeaderPresenter with itself as
 * the view.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.common.ui.dashboard.presenter.viewholder.ShopHeaderPresenter;
import app.common.ui.dashboard.view.viewholder.ShopHeaderView;

public class ShopHeaderViewHolder extends RecyclerView.ViewHolder implements ShopHeaderView {

  public Context context;

  public ShopHeaderPresenter presenter;

  @BindView(R.id.text_view_header)
  public TextView mTextViewHeader;

  public ShopHeaderViewHolder(View itemView, Context context) {
    super(itemView);
    // Binding runs before the presenter is created, so the header field is already set when the
    // presenter exists.
    ButterKnife.bind(this, itemView);

    this.context = context;
    this.presenter = new ShopHeaderPresenter(this);
  }
}
