/*
 * RecyclerView row holder with no fields; the protected constructor only passes the item view up.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoanViewHolder extends RecyclerView.ViewHolder {

  protected LoanViewHolder(View itemView) {
    super(itemView);
  }
}
