/*
 * Wires FavoriteActivity's container and delete-success views: the constructor finds both ids in
 * the source view and assigns the two fields, and unbind nulls both after clearing target. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.ixmemex.ui.favorite.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class FavoriteActivity_ViewBinding implements Unbinder {

  public FavoriteActivity target;

  @UiThread
  public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view is not of the expected widget
    // type, naming the field in the message.
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source,
      R.id.framelayout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    target.mTextViewDeleteSuccessful = Utils.findRequiredViewAsType(source,
      R.id.textview_delete_successful, "field 'mTextViewDeleteSuccessful'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Both fields are nulled after target is cleared, so the activity holds neither view once
    // unbinding is done.
    target.mFrameLayoutContainer = null;
    target.mTextViewDeleteSuccessful = null;
  }
}
