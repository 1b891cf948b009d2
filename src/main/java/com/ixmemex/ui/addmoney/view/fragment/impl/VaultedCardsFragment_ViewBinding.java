package com.ixmemex.ui.addmoney.view.fragment.impl;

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

    target.mRecyclerViewVaultedCards = Utils.findRequiredViewAsType(source, 2131363001, "field 'mRecyclerViewVaultedCards'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaultedCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewVaultedCards = null;
  }
}
