/*
 * Binds ProfileActivity's toolbar views. It finds the toolbar background and both back buttons,
 * stores them in the activity's fields, and routes a tap on either back button to onBackPressed.
 * unbind can run once per binding; it clears the stored fields and removes both click listeners.
 */
package com.ixmemex.ui.profile.view.activity.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  public View backButtonView;
  public View backButtonWhiteView;

  @UiThread

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The view is also kept in backButtonView so unbind can remove its listener after the target
    // reference is cleared.
    view = Utils.findRequiredView(source, R.id.viewBackButton, "field 'mViewBackButton' and method 'onBackButtonPressed'");
    target.mViewBackButton = view;
    backButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives right after the
    // first, so a double tap triggers back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.mViewToolbarBackground = Utils.findRequiredView(source, R.id.viewToolbarBackground, "field 'mViewToolbarBackground'");
    view = Utils.findRequiredView(source, R.id.viewBackButtonWhite, "field 'mViewBackButtonWhite' and method 'onBackButtonPressed'");
    target.mViewBackButtonWhite = view;
    backButtonWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewToolbarBackground = null;
    target.mViewBackButtonWhite = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    backButtonWhiteView.setOnClickListener(null);
    backButtonWhiteView = null;
  }
}
