/*
 * Looks up the six views of an account-limits row and stores them in the holder's fields. unbind
 * clears those fields and the stored target.
 */
package com.ixmemex.ui.accountlimits.view.viewholder.impl;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AccountLimitsViewHolder_ViewBinding implements Unbinder {

  public AccountLimitsViewHolder target;

  @UiThread
  public AccountLimitsViewHolder_ViewBinding(AccountLimitsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type. A layout that
    // lacks any of these views therefore fails at bind time, not on first use.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.title_account_limits, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.label_transfer_desc_slash, "field 'mTextViewDescription'", TextView.class);
    target.mTextViewAmountRemaining = Utils.findRequiredViewAsType(source, R.id.label_group_amount, "field 'mTextViewAmountRemaining'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_notif_group, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewUsedAmount = Utils.findRequiredViewAsType(source, R.id.starting_limit, "field 'mTextViewUsedAmount'", TextView.class);
    target.mTextViewLimit = Utils.findRequiredViewAsType(source, R.id.maximum_limit, "field 'mTextViewLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLimitsViewHolder target = this.target;
    // target is assigned once and nulled here, so calling unbind again throws
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewDescription = null;
    target.mTextViewAmountRemaining = null;
    target.mProgressBar = null;
    target.mTextViewUsedAmount = null;
    target.mTextViewLimit = null;
  }
}
