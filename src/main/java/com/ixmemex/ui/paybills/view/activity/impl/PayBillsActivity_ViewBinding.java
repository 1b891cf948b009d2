/*
 * Binds the activity's container view for ButterKnife. The constructor finds
 * frame_layout_container under the given root and stores it in the activity's field, and it throws
 * if that view is missing or has another type. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.ixmemex.ui.paybills.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class PayBillsActivity_ViewBinding implements Unbinder {
  public PayBillsActivity target;

  @UiThread
  public PayBillsActivity_ViewBinding(PayBillsActivity target, View source) {
    this.target = target;

    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBillsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayoutContainer = null;
  }
}
