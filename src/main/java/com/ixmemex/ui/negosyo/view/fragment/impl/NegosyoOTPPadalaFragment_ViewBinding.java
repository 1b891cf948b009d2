/*
 * Binds the two extra views of the padala OTP fragment on top of the base OTP binding, whose
 * constructor binds the shared form first. unbind clears the two fields here and then calls the
 * base unbind. A second call throws IllegalStateException before reaching the base.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl_ViewBinding;

public class NegosyoOTPPadalaFragment_ViewBinding extends AbstractBaseOTPFragmentImpl_ViewBinding {

  public NegosyoOTPPadalaFragment target;

  @UiThread
  public NegosyoOTPPadalaFragment_ViewBinding(NegosyoOTPPadalaFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGroupCallSupport =
        Utils.findRequiredViewAsType(source, R.id.group_call_support, "field 'mGroupCallSupport'",
            Group.class);
    target.mTextViewSubSpiel =
        Utils.findRequiredViewAsType(source, R.id.text_view_sub_spiel, "field 'mTextViewSubSpiel'",
            TextView.class);
  }

  @Override
  public void unbind() {
    NegosyoOTPPadalaFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mGroupCallSupport = null;
    target.mTextViewSubSpiel = null;

    // The base bindings are released last, after this subclass's own fields.
    super.unbind();
  }
}
