/*
 * Looks up the required FrameLayout R.id.frame_layout_container in the source view and assigns it
 * to ShopActivity's mFrameLayoutContainer; unbind only drops the stored target.
 */
package com.ixmemex.ui.shop.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ShopActivity_ViewBinding implements Unbinder {
  public ShopActivity target;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    target.mFrameLayoutContainer =
        Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
