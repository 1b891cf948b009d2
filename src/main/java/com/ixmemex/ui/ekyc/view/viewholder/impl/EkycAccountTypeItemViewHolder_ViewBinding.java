/*
 * Fills and clears the item holder's TextView field: the constructor finds R.id.textview_item in
 * the source view and assigns it, and unbind releases it once.
 */
package com.ixmemex.ui.ekyc.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycAccountTypeItemViewHolder_ViewBinding implements Unbinder {
  public EkycAccountTypeItemViewHolder target;

  @UiThread
  public EkycAccountTypeItemViewHolder_ViewBinding(EkycAccountTypeItemViewHolder target, View source) {
    this.target = target;

    // Throws at once if the id is missing or is not a TextView, naming the field in the message.
    target.mTextViewItem = Utils.findRequiredViewAsType(source, R.id.textview_item, "field 'mTextViewItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycAccountTypeItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewItem = null;
  }
}
