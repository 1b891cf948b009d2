/*
 * Row holder for the empty-activity state that binds through ButterKnife and keeps the listener
 * which the binding's add-money tap handler casts and calls into.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class NoActivityViewHolder extends RecyclerView.ViewHolder {

  public NoActivityListener listener;

  public NoActivityViewHolder(View itemView, NoActivityListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    this.listener = listener;
  }

  public interface NoActivityListener {
  }
}
