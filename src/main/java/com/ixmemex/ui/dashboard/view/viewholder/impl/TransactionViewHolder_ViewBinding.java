/*
 * Binds a TransactionViewHolder to its row. It assigns the six text views by id, then attaches a
 * debounced click listener to the view_user_activity container that passes the holder's current
 * activity to its listener. Only the container is kept here, in userActivityView, so unbind can
 * detach the listener after nulling the holder's text fields.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class TransactionViewHolder_ViewBinding implements Unbinder {
  public TransactionViewHolder target;

  public View userActivityView;

  @UiThread
  public TransactionViewHolder_ViewBinding(TransactionViewHolder target, View source) {
    this.target = target;

    // view is needed only for the container, which has no holder field.
    View view;
    target.mTextViewAction = Utils.findRequiredViewAsType(source, R.id.text_view_action, "field 'mTextViewAction'", TextView.class);
    target.mTextViewTarget = Utils.findRequiredViewAsType(source, R.id.text_view_target, "field 'mTextViewTarget'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewFeeAmount = Utils.findRequiredViewAsType(source, R.id.text_view_fee_amount, "field 'mTextViewFeeAmount'", TextView.class);
    target.mTextViewFeeLabel = Utils.findRequiredViewAsType(source, R.id.text_view_fee_label, "field 'mTextViewFeeLabel'", TextView.class);
    // Throws if view_user_activity is missing from the row.
    view = Utils.findRequiredView(source, R.id.view_user_activity, "method 'onUserActivityClicked'");
    userActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // activity is whatever bind last stored, and it is null before the first bind.
        target.listener.onUserActivityClicked(target.activity);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionViewHolder target = this.target;
    // A second unbind on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAction = null;
    target.mTextViewTarget = null;
    target.mTextViewDate = null;
    target.mTextViewAmount = null;
    target.mTextViewFeeAmount = null;
    target.mTextViewFeeLabel = null;

    userActivityView.setOnClickListener(null);
    userActivityView = null;
  }
}
