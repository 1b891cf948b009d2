/*
 * Binds the vaulted-cards list view into VaultedCardsFragment when its view is created, and clears
 * it again on unbind.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VaultedCardsFragment_ViewBinding implements Unbinder {
  public VaultedCardsFragment target;

  @UiThread
  public VaultedCardsFragment_ViewBinding(VaultedCardsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.mRecyclerViewVaultedCards = Utils.findRequiredViewAsType(source, R.id.recycler_view_vaulted_cards, "field 'mRecyclerViewVaultedCards'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaultedCardsFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewVaultedCards = null;
  }
}
