/*
 * Fills and clears the header holder's TextView field: the constructor finds R.id.textview_header
 * in the source view and stores it on the target, and unbind releases it.
 */
package com.ixmemex.ui.ekyc.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycAccountTypeHeaderViewHolder_ViewBinding implements Unbinder {
  public EkycAccountTypeHeaderViewHolder target;

  @UiThread
  public EkycAccountTypeHeaderViewHolder_ViewBinding(EkycAccountTypeHeaderViewHolder target, View source) {
    this.target = target;

    // The lookup throws at once if the id is missing or is not a TextView, and the field name goes
    // into the message.
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.textview_header, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycAccountTypeHeaderViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
  }
}
