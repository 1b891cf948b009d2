/*
 * Binds the password field, its layout and the confirm and cancel buttons from the inflated source
 * view. A text watcher clears the field's error on every edit, confirm sends the current text to
 * the presenter's changePassword, and cancel dismisses the dialog. unbind removes the watcher and
 * click listeners, clears the fragment's bound fields, and may run only once.
 */
package com.ixmemex.ui.settings.view.dialog.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

public class ChangeMinPasswordDialogFragment_ViewBinding implements Unbinder {
  public ChangeMinPasswordDialogFragment target;

  public View passwordView;
  public TextWatcher passwordWatcher;
  public View confirmView;
  public View cancelView;

  @UiThread
  public ChangeMinPasswordDialogFragment_ViewBinding(final ChangeMinPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The layout is bound before the watcher is added, because onTextChanged reads
    // target.mPasswordEditTextLayout.
    target.mPasswordEditTextLayout = Utils.findRequiredViewAsType(source, R.id.textinputlayout_password, "field 'mPasswordEditTextLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edittext_password, "field 'mPasswordEditText' and method 'onPasswordType'");
    target.mPasswordEditText = Utils.castView(view, R.id.edittext_password, "field 'mPasswordEditText'", EditText.class);
    passwordView = view;
    // The watcher is kept in a field because removeTextChangedListener in unbind needs the same
    // instance.
    passwordWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.mPasswordEditTextLayout.setError(null);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The text is read at click time, so an empty field reaches the presenter as an empty
        // string.
        target.presenter.changePassword(target.mPasswordEditText.getText().toString());
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMinPasswordDialogFragment target = this.target;
    // A second call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEditTextLayout = null;
    target.mPasswordEditText = null;

    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
