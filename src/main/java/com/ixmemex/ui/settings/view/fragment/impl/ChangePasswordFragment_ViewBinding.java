/*
 * Binds a ChangePasswordFragment's password fields and criteria text to its fields, and routes two
 * user actions to the fragment: an editor action on the retype field and a tap on the change
 * button, which goes to the fragment's presenter. The constructor must run on the UI thread after
 * the layout exists. unbind reverses every field assignment and listener so the fragment no longer
 * holds its views. unbind may run only once per binding.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  public ChangePasswordFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the editor-action listener
   * after that field has been nulled.
   */
  public View retypePasswordView;

  public View changePasswordButton;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextCurrentPassword = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'mEditTextCurrentPassword'", EditText.class);
    target.mEditTextNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'mEditTextNewPassword'", EditText.class);
    // Looked up untyped first because the same view receives both the field assignment and a
    // listener.
    view = Utils.findRequiredView(source, R.id.ed_re_new_password, "field 'mEditTextRetypeNewPassword' and method 'onChangePasswordRetypePasswordEditorAction'");
    target.mEditTextRetypeNewPassword = Utils.castView(view, R.id.ed_re_new_password, "field 'mEditTextRetypeNewPassword'", EditText.class);
    retypePasswordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value tells the TextView whether the action was consumed;
        // returning false lets the default handling run.
        return target.onChangePasswordRetypePasswordEditorAction(actionId);
      }
    });
    target.mHtmlTextViewPasswordCriteria = Utils.findRequiredViewAsType(source, R.id.html_txt_pwd_guide, "field 'mHtmlTextViewPasswordCriteria'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'requestChangePassword'");
    changePasswordButton = view;
    // The debouncing listener drops repeat taps that arrive before the first one is processed, so
    // a quick double tap sends a single change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.presenter.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind fails here instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCurrentPassword = null;
    target.mEditTextNewPassword = null;
    target.mEditTextRetypeNewPassword = null;
    target.mHtmlTextViewPasswordCriteria = null;

    ((TextView) retypePasswordView).setOnEditorActionListener(null);
    retypePasswordView = null;

    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
  }
}
