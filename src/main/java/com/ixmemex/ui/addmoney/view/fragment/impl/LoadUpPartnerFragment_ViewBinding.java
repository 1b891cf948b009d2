/*
 * Binds and releases the partner list fragment's RecyclerView. The constructor fills the field
 * with Butterknife's required lookup, which throws when the view is missing or is not a
 * RecyclerView, and unbind nulls the field again.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class LoadUpPartnerFragment_ViewBinding implements Unbinder {
  public LoadUpPartnerFragment target;

  @UiThread
  public LoadUpPartnerFragment_ViewBinding(LoadUpPartnerFragment target, View source) {
    this.target = target;

    target.mRecyclerViewLoadUpPartnerList = Utils.findRequiredViewAsType(source, R.id.recycler_view_load_up_partner_list, "field 'mRecyclerViewLoadUpPartnerList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadUpPartnerFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewLoadUpPartnerList = null;
  }
}
