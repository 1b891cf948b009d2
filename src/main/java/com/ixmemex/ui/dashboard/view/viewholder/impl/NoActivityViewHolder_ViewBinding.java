/*
 * Wires the add-money action of a NoActivityViewHolder to the presenter of a
 * NegosyoDashboardFragment, which the holder's listener must be. No fields are bound; unbind only
 * detaches the tap listener, and throws if target is already null.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;

public class NoActivityViewHolder_ViewBinding implements Unbinder {
  public NoActivityViewHolder target;

  public View view2131361997;

  @UiThread
  public NoActivityViewHolder_ViewBinding(final NoActivityViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_action_add_money, "method 'onAddMoneyNowClicked'");
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((NegosyoDashboardFragment) target.listener).presenter.openAddMoney();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361997.setOnClickListener(null);
    view2131361997 = null;
  }
}
