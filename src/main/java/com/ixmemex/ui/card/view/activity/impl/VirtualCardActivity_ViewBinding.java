/*
 * Fills the activity-success text view of a VirtualCardActivity from the given view tree, and
 * unbind clears it again so the activity stops holding that view.
 */
package com.ixmemex.ui.card.view.activity.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class VirtualCardActivity_ViewBinding implements Unbinder {
  public VirtualCardActivity target;

  @UiThread
  public VirtualCardActivity_ViewBinding(VirtualCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with this id, and the quoted field name
    // labels that failure.
    target.mTextViewActivateCardSuccess = Utils.findRequiredViewAsType(source, R.id.textView_activate_card_success,
        "field 'mTextViewActivateCardSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCardActivity target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTextViewActivateCardSuccess = null;
  }
}
