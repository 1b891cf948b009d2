/*
 * Assigns the search results RecyclerView and the empty-state Group of a ShopSearchFragment from
 * its inflated layout, and clears both on unbind. A missing id makes the lookup throw, and a
 * second unbind throws.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ShopSearchFragment_ViewBinding implements Unbinder {
  public ShopSearchFragment target;

  @UiThread
  public ShopSearchFragment_ViewBinding(ShopSearchFragment target, View source) {
    this.target = target;

    target.mRecyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewSearchResults, "field 'mRecyclerViewSearchResults'", RecyclerView.class);
    target.mEmptyGroup = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'mEmptyGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target before clearing fields turns a repeated unbind into an
    // IllegalStateException.
    ShopSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSearchResults = null;
    target.mEmptyGroup = null;
  }
}
