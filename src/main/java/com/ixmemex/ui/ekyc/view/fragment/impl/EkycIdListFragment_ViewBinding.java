/*
 * Binds EkycIdListFragment's RecyclerView field to the view with id recycler_view_ids when
 * constructed, and clears that field again in unbind.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EkycIdListFragment_ViewBinding implements Unbinder {
  public EkycIdListFragment target;

  @UiThread
  public EkycIdListFragment_ViewBinding(EkycIdListFragment target, View source) {
    this.target = target;

    target.mRecyclerViewIds = Utils.findRequiredViewAsType(source, R.id.recycler_view_ids, "field 'mRecyclerViewIds'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycIdListFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewIds = null;
  }
}
