/*
 * Row holder for one inbox message: binds the row layout, tag text, tag icon and title, and stores
 * the context, the shown message and the click listener for the binding's tap handler to read.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;

import core.app.ui.mvp.presenter.viewholder.InboxItemPresenter;
import core.app.ui.mvp.view.viewholder.InboxItemContract;

public class InboxItemViewHolder extends RecyclerView.ViewHolder implements
  InboxItemContract {

  @BindView(R.id.cl_main)
  public ConstraintLayout mConstraintLayout;
  @BindView(R.id.tv_tag)
  public TextView mTextViewTag;
  @BindView(R.id.iv_tag)
  public ImageView mImageViewTag;
  @BindView(R.id.tv_item_title)
  public TextView mTextViewTitle;

  public Context context;

  /**
   * Read by the row tap handler when the tap happens and passed on to the inbox page presenter.
   */
  public InboxMessage message;

  public InboxItemPresenter presenter;
  /**
   * Must be an InboxPageFragment, the type the binding's tap handler casts it to.
   */
  public OnItemClickListener listener;

  public InboxItemViewHolder(@NonNull View itemView, Context context, OnItemClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.context = context;

    presenter = new InboxItemPresenter(this);
    this.listener = listener;
  }

  public interface OnItemClickListener {
  }
}
