/*
 * Binds one row of an account-type list and sends the row's account type to a picker dialog when
 * tapped. The constructor binds the TextView, creates a presenter with this holder as its view,
 * and makes the row clickable only if a listener is given. On a click, onItemClick treats the
 * listener as the adapter, takes the adapter's host as the picker dialog, and calls that dialog's
 * listener with the accountType field.
 */
package com.ixmemex.ui.ekyc.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.EkycAccountType;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycAccountTypePickerDialogFragment;

import com.ixmemex.ui.ekyc.view.adapter.EkycAccountTypeAdapter;
import core.app.feature.ekyc.presenter.viewholder.EkycAccountTypeItemPresenter;
import core.app.feature.ekyc.view.viewholder.EkycAccountTypeItemView;

public class EkycAccountTypeItemViewHolder extends RecyclerView.ViewHolder implements EkycAccountTypeItemView {

  @BindView(R.id.textview_item)
  public TextView mTextViewItem;

  public EkycAccountType accountType;

  public EkycAccountTypeItemPresenter presenter;

  public EkycAccountTypeItemViewHolder(@NonNull View itemView, @Nullable ItemClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    presenter = new EkycAccountTypeItemPresenter(this);
    this.listener = listener;
    // With no listener the row is made non-clickable and gets no handler, so onItemClick can run
    // only when a listener was given.
    if (listener != null) {
      itemView.setClickable(true);
      itemView.setOnClickListener(this::onItemClick);
    } else {
      itemView.setClickable(false);
    }
  }

  /**
   * Set once in the constructor; onItemClick reads it as the adapter that created this row.
   */
  public ItemClickListener listener;

  // Hands the bound account type to the picker dialog that owns the listener
  public final void onItemClick(View v) {
    ItemClickListener listener = this.listener;
    EkycAccountType accountType = this.accountType;
    // The listener must be an EkycAccountTypeAdapter whose host is an
    // EkycAccountTypePickerDialogFragment. Any other type fails these casts with a
    // ClassCastException.
    EkycAccountTypePickerDialogFragment dialogFragment =
      (EkycAccountTypePickerDialogFragment) ((EkycAccountTypeAdapter) listener).host;
    // Whatever value accountType holds at click time, including null, is passed on to the dialog's
    // listener as it is.
    dialogFragment.listener.onAccountTypeSelected(dialogFragment, accountType);
  }

  /**
   * The interface declares no methods. The holder only null-checks the listener and casts it in
   * onItemClick.
   */
  public interface ItemClickListener {
  }
}
