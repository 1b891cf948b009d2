/*
 * Binds the password layout and field of DisplayNamePasswordDialogFragment and wires its two
 * buttons. Confirm submits the typed text together with the fragment's requested enabled state.
 * Cancel dismisses the dialog and notifies the optional cancel listener. unbind clears both fields
 * and both listeners, and it throws if called twice.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

public class DisplayNamePasswordDialogFragment_ViewBinding implements Unbinder {
  public DisplayNamePasswordDialogFragment target;

  /**
   * Both buttons are held so unbind can clear their click listeners.
   */
  public View confirmButton;

  public View cancelButton;

  @UiThread
  public DisplayNamePasswordDialogFragment_ViewBinding(final DisplayNamePasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mPasswordEditTextLayout = Utils.findRequiredViewAsType(source, R.id.ted_password_edit_text_layout, "field 'mPasswordEditTextLayout'", TextInputLayout.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The password is read at tap time as a String copy of the field's text, so an empty field
        // submits an empty string rather than null.
        target.presenter.submitPassword(target.mPasswordEditText.getText().toString(), target.isEnabled());
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // dismiss() does not trigger onCancel, so the listener is told explicitly here; it is read
        // into a local and null-checked because it is optional.
        target.dismiss();
        DisplayNamePasswordDialogFragment.CancelListener cancelListener = target.cancelListener;
        if (cancelListener != null) {
          cancelListener.onCancel();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayNamePasswordDialogFragment target = this.target;
    // A second call throws rather than clearing fields on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEditTextLayout = null;
    target.mPasswordEditText = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
