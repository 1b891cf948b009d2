/*
 * Binds MyServicesBottomSheetFragment's recycler view and constraint layout from an inflated
 * layout and fails if either id is missing or has another type. With no click bindings, unbind
 * only clears the two fields and the target, and it throws if called a second time.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MyServicesBottomSheetFragment_ViewBinding implements Unbinder {
  public MyServicesBottomSheetFragment target;

  @UiThread
  public MyServicesBottomSheetFragment_ViewBinding(MyServicesBottomSheetFragment target,
      View source) {
    this.target = target;

    target.mMyServicesRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view_my_services, "field 'mMyServicesRecyclerView'", RecyclerView.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source,
        R.id.constraint_layout, "field 'mConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServicesBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a repeated unbind fails at
    // the check above.
    this.target = null;

    target.mMyServicesRecyclerView = null;
    target.mConstraintLayout = null;
  }
}
