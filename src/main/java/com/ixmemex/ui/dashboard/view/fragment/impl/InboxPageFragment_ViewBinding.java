/*
 * Binds InboxPageFragment's list, empty-state text and image fields to their ids in the inflated
 * page layout, and unbind nulls them again. A missing id or wrong view type throws
 * IllegalStateException during construction, and a second unbind throws because target is already
 * null.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class InboxPageFragment_ViewBinding implements Unbinder {
  public InboxPageFragment target;

  @UiThread
  public InboxPageFragment_ViewBinding(InboxPageFragment target, View source) {
    this.target = target;

    target.mRecyclerViewInboxPage = Utils.findRequiredViewAsType(source, R.id.rvInboxPage, "field 'mRecyclerViewInboxPage'", RecyclerView.class);
    target.mTextViewNoNotifications = Utils.findRequiredViewAsType(source, R.id.tvNoNotificationsAvailable, "field 'mTextViewNoNotifications'", TextView.class);
    target.mImageViewBird = Utils.findRequiredViewAsType(source, R.id.ivBirdImage, "field 'mImageViewBird'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call stops at the check above.
    this.target = null;

    target.mRecyclerViewInboxPage = null;
    target.mTextViewNoNotifications = null;
    target.mImageViewBird = null;
  }
}
