/*
 * Binds a UserActivityViewHolder to its row. It assigns the container and three text views by id
 * and attaches a debounced click listener on the container that passes the holder's current
 * activity to its listener. The container is also kept in containerView so unbind can detach that
 * listener after clearing the holder's fields.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UserActivityViewHolder_ViewBinding implements Unbinder {
  public UserActivityViewHolder target;

  public View containerView;

  @UiThread
  public UserActivityViewHolder_ViewBinding(UserActivityViewHolder target, View source) {
    this.target = target;

    // The container serves both a field and the click handler, so it is found once and then cast
    // separately.
    View view = Utils.findRequiredView(source, R.id.user_activity_container, "field 'mUserActivityContainer' and method 'onUserActivityClick'");
    target.mUserActivityContainer = Utils.castView(view, R.id.user_activity_container, "field 'mUserActivityContainer'", ConstraintLayout.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses activity as last set by bind, which is null before the first bind.
        target.listener.onUserActivityClicked(target.activity);
      }
    });
    target.mTextViewAction = Utils.findRequiredViewAsType(source, R.id.text_view_user_activity_action, "field 'mTextViewAction'", TextView.class);
    target.mTextViewTarget = Utils.findRequiredViewAsType(source, R.id.text_view_user_activity_target, "field 'mTextViewTarget'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_user_activity_date, "field 'mTextViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivityViewHolder target = this.target;
    // unbind can run only once per instance; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserActivityContainer = null;
    target.mTextViewAction = null;
    target.mTextViewTarget = null;
    target.mTextViewDate = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
