/*
 * Looks up the date text and action frame in the item view and assigns them to a
 * DateHeaderViewHolder; unbind clears both and may run only once.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class DateHeaderViewHolder_ViewBinding implements Unbinder {
  public DateHeaderViewHolder target;

  @UiThread
  public DateHeaderViewHolder_ViewBinding(DateHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout without tv_date fails here and the frame is never set.
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewDate'", TextView.class);
    target.mFrameLayoutAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'mFrameLayoutAction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mFrameLayoutAction = null;
  }
}
