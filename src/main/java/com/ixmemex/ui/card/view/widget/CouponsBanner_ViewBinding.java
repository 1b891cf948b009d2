/*
 * Connects a CouponsBanner to its inflated content. The constructor finds the check-deals button
 * and gives it a debouncing listener that calls onCheckDealsClicked. unbind removes that listener
 * and drops the button reference, and throws if called twice.
 */
package com.ixmemex.ui.card.view.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class CouponsBanner_ViewBinding implements Unbinder {
  public CouponsBanner target;

  /**
   * Kept only so unbind can remove the listener from the check-deals button.
   */
  public View view2131362701;

  @UiThread
  public CouponsBanner_ViewBinding(final CouponsBanner target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_check_deals, "method 'onCheckDealsClicked'");
    view2131362701 = view;
    // Repeated taps before the debounce resets call onCheckDealsClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckDealsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362701.setOnClickListener(null);
    view2131362701 = null;
  }
}
