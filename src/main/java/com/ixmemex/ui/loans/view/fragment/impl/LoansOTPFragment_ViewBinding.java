/*
 * Adds the call-support group to the bindings of the shared OTP fragment base and clears it before
 * the base bindings. Each level keeps its own target, so each one can detect a repeated unbind on
 * its own.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl_ViewBinding;

/**
 * The type Loans otp fragment view binding.
 */
public class LoansOTPFragment_ViewBinding extends AbstractBaseOTPFragmentImpl_ViewBinding {
  public LoansOTPFragment target;

  @UiThread
  public LoansOTPFragment_ViewBinding(LoansOTPFragment target, View source) {
    // The base binds its own fields first, so they already exist when this class binds.
    super(target, source);

    this.target = target;

    target.mGroupCallSupport = Utils.findRequiredViewAsType(source, R.id.group_call_support, "field 'mGroupCallSupport'", Group.class);
  }

  @Override
  public void unbind() {
    LoansOTPFragment t = target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Own target and field are cleared before the base's unbind() clears the shared fields.
      target = null;

      t.mGroupCallSupport = null;

      super.unbind();
    }
  }
}
