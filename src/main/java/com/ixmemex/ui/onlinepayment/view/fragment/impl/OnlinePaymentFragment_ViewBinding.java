/*
 * Binds the partner list of OnlinePaymentFragment by id, throwing if the layout has no
 * RecyclerView with that id, and clears it on unbind.
 */
package com.ixmemex.ui.onlinepayment.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class OnlinePaymentFragment_ViewBinding implements Unbinder {
  public OnlinePaymentFragment target;

  @UiThread
  public OnlinePaymentFragment_ViewBinding(OnlinePaymentFragment target, View source) {
    this.target = target;

    target.mRecyclerViewPartners = Utils.findRequiredViewAsType(source, R.id.recycler_view_partners, "field 'mRecyclerViewPartners'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePaymentFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPartners = null;
  }
}
