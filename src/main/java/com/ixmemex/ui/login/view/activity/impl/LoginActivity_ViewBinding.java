/*
 * Wires LoginActivity's back button. The constructor finds button_back in the source view, stores
 * it in the activity's field and in this binding, and sends clicks through a debouncing listener
 * to onBackPressed. unbind undoes both steps and can succeed only once.
 */
package com.ixmemex.ui.login.view.activity.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class LoginActivity_ViewBinding implements Unbinder {

  public LoginActivity target;

  public View backButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source; the description string names the
    // field and method for that error.
    target.mViewBackButton = Utils.findRequiredView(source, R.id.button_back, "field 'mViewBackButton' and method 'onBackButtonPressed'");
    view = target.mViewBackButton;
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) {
      // target is null after the first unbind, so a second call throws here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mViewBackButton = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
