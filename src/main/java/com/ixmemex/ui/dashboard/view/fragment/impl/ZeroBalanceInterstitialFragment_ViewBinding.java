/*
 * Wires the two buttons of the zero-balance interstitial to
 * ZeroBalanceInterstitialFragment.ActionListener: the add-money button calls onAddMoney and the
 * later button calls onAddMoneyLater. No view is stored on the fragment; the binding keeps both
 * views only so unbind can remove their click listeners.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZeroBalanceInterstitialFragment_ViewBinding implements Unbinder {
  public ZeroBalanceInterstitialFragment target;

  public View addMoneyView;

  public View addMoneyLaterView;

  @UiThread
  public ZeroBalanceInterstitialFragment_ViewBinding(final ZeroBalanceInterstitialFragment target,
                                                     View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_zero_balance_add_money, "method 'onAddMoneyClick'");
    addMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops rapid repeat taps; mListener is read at click time, and
        // the fragment sets it from its activity in onCreate.
        target.mListener.onAddMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_zero_balance_later, "method 'onAddMoneyLater'");
    addMoneyLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mListener.onAddMoneyLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is checked and cleared directly, so a second unbind throws.
    target = null;

    addMoneyView.setOnClickListener(null);
    addMoneyView = null;
    addMoneyLaterView.setOnClickListener(null);
    addMoneyLaterView = null;
  }
}
