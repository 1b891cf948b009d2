/*
 * Connects PullFundsConfirmationFragment's four text views and its confirm button from an inflated
 * layout, and clears them in unbind. A debounced click on the button sends the fragment's
 * pullFunds to the presenter's confirmPullFunds. continueView keeps the button so unbind can
 * remove its listener, and a second unbind throws IllegalStateException.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PullFundsConfirmationFragment_ViewBinding implements Unbinder {
  public PullFundsConfirmationFragment target;

  public View continueView;

  @UiThread
  public PullFundsConfirmationFragment_ViewBinding(final PullFundsConfirmationFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_pull_funds_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.text_view_pull_funds_currency, "field 'mTextViewCurrency'", TextView.class);
    target.mTextViewTransactionFee = Utils.findRequiredViewAsType(source, R.id.text_view_pull_funds_fee, "field 'mTextViewTransactionFee'", TextView.class);
    target.mTextViewInstructions = Utils.findRequiredViewAsType(source, R.id.text_view_pull_funds_instructions, "field 'mTextViewInstructions'", TextView.class);
    // The button is not stored on the fragment, so continueView is the only reference unbind can
    // use.
    view = Utils.findRequiredView(source, R.id.button_pull_funds_confirm, "method 'onContinue'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.pullFunds is read when the click happens, so it uses the value set in
        // onViewCreated.
        target.presenter.confirmPullFunds(target.pullFunds);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PullFundsConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmount = null;
    target.mTextViewCurrency = null;
    target.mTextViewTransactionFee = null;
    target.mTextViewInstructions = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // fragment.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
