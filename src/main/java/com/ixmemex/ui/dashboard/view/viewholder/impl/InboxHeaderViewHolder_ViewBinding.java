/*
 * Assigns the inbox header's title text from the item view and clears it again in unbind.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class InboxHeaderViewHolder_ViewBinding implements Unbinder {
  public InboxHeaderViewHolder target;

  @UiThread
  public InboxHeaderViewHolder_ViewBinding(InboxHeaderViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxHeaderViewHolder target = this.target;
    // A second unbind finds target already nulled and throws IllegalStateException, so each
    // binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
