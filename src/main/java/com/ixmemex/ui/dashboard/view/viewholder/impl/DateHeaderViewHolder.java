/*
 * Row holder for a date header: ButterKnife fills the date text and action frame from the item
 * view, then a DateHeaderPresenter is created with the holder as its view.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import core.app.ui.mvp.presenter.ViewHolderPresenter;
import core.app.ui.mvp.presenter.viewholder.DateHeaderPresenter;
import core.app.ui.mvp.view.viewholder.DateHeaderContract;

public class DateHeaderViewHolder extends RecyclerView.ViewHolder implements DateHeaderContract {

  @BindView(R.id.tv_date)
  public TextView mTextViewDate;
  @BindView(R.id.fl_action)
  public FrameLayout mFrameLayoutAction;

  public ViewHolderPresenter presenter;

  public Context context;

  public DateHeaderViewHolder(View itemView, DateHeaderListener listener) {
    super(itemView);
    // Binding runs before the presenter is built, so the presenter receives a holder whose views
    // are already set.
    ButterKnife.bind(this, itemView);

    presenter = new DateHeaderPresenter(this);
  }

  public interface DateHeaderListener {
  }
}
