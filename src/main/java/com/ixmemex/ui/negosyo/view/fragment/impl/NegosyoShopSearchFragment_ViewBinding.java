/*
 * Butter Knife binder that finds the result list and the empty-results group by id in the inflated
 * view, sets them on the fragment's fields, and clears them again in unbind. unbind may run only
 * once: target is null after the first call, so a second call throws.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoShopSearchFragment_ViewBinding implements Unbinder {
  public NegosyoShopSearchFragment target;

  @UiThread
  public NegosyoShopSearchFragment_ViewBinding(NegosyoShopSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mRecyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop_search_results, "field 'mRecyclerViewSearchResults'", RecyclerView.class);
    target.mEmptyResultsConstraintGroup = Utils.findRequiredViewAsType(source, R.id.group_empty_results, "field 'mEmptyResultsConstraintGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSearchResults = null;
    target.mEmptyResultsConstraintGroup = null;
  }
}
