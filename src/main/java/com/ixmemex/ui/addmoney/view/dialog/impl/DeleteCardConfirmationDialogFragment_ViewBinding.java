/*
 * Connects the delete-card dialog's views to the fragment and removes them again. The constructor
 * stores the spiel text view in the fragment and attaches debounced handlers to the delete and
 * cancel buttons. Both handlers reach the card list by casting the fragment's listener to
 * VaultedCardsFragment. unbind undoes the constructor's work and may run only once per binding.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.fragment.impl.VaultedCardsFragment;

@SuppressWarnings({
    "PMD.DataClass"
})
public class DeleteCardConfirmationDialogFragment_ViewBinding implements Unbinder {

  // Gives the anonymous click handlers access to the fragment. unbind clears it, and a second
  // unbind then throws.
  public DeleteCardConfirmationDialogFragment target;

  public View deleteButton;
  public View cancelButton;

  @UiThread
  public DeleteCardConfirmationDialogFragment_ViewBinding(final DeleteCardConfirmationDialogFragment
      target, final View source) {

    this.target = target;

    target.mTextViewSpiel = Utils.findRequiredViewAsType(source, R.id.text_view_spiel,
        "field 'mTextViewSpiel'", TextView.class);
    deleteButton = Utils.findRequiredView(source, R.id.button_delete, "method 'onDeleteClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // starts only one delete.
    deleteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {

        // Passes the stored position and token to the list's presenter, then closes the dialog. A
        // listener of any other type throws ClassCastException before the dismiss.
        final DeleteCardConfirmationDialogFragment fragment = DeleteCardConfirmationDialogFragment_ViewBinding.this.target;
        ((VaultedCardsFragment) fragment.listener).presenter.deleteCard(fragment.position,
            fragment.cardTokenId);
        fragment.dismiss();
      }
    });
    cancelButton = Utils.findRequiredView(source, R.id.button_cancel_delete_card,
        "method 'onCancelClicked'");
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {

        final DeleteCardConfirmationDialogFragment fragment = DeleteCardConfirmationDialogFragment_ViewBinding.this.target;
        final VaultedCardsFragment vaultedCardsFragment = (VaultedCardsFragment) fragment.listener;
        // Redraws the row at the stored position and empties the recycled view pool, so no cached
        // row view is reused in its earlier state after the delete is called off.
        vaultedCardsFragment.adapter.notifyItemChanged(fragment.position);
        vaultedCardsFragment.mRecyclerViewVaultedCards.getRecycledViewPool().clear();
        fragment.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    final DeleteCardConfirmationDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewSpiel = null;

    // Removing the listeners drops the handlers, and with them their link to this binding and its
    // fragment.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
