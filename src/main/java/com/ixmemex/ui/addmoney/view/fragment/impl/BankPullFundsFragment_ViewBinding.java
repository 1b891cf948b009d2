/*
 * Wires the BPI button in the bank pull-funds layout to the fragment's onBPIClicked and removes
 * that wiring on unbind.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BankPullFundsFragment_ViewBinding implements Unbinder {
  public BankPullFundsFragment target;

  public View bpiView;

  @UiThread
  public BankPullFundsFragment_ViewBinding(final BankPullFundsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks the button.
    view = Utils.findRequiredView(source, R.id.btn_bpi, "method 'onBPIClicked'");
    bpiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBPIClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; no view fields are cleared because the fragment has none bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bpiView.setOnClickListener(null);
    bpiView = null;
  }
}
