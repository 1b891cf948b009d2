/*
 * Binds the recovery fragment's text and input fields from an inflated layout and wires two submit
 * paths, both ending in presenter.onSubmit. One is the confirm field's editor action, which passes
 * through onConfirmBackUpActionDone and its Done filter. The other is the submit button click.
 * unbind clears the fields and both listeners, and throws if it is called twice.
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

public class AccountRecoveryFragment_ViewBinding implements Unbinder {
  public AccountRecoveryFragment target;

  public View view2131364936;

  public View view2131364933;

  @UiThread
  public AccountRecoveryFragment_ViewBinding(final AccountRecoveryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // the wrong type.
    target.mTextViewBackup = Utils.findRequiredViewAsType(source, R.id.text_view_backup, "field 'mTextViewBackup'", TextView.class);
    target.mTextViewReminder = Utils.findRequiredViewAsType(source, R.id.text_view_reminder, "field 'mTextViewReminder'", TextView.class);
    target.mEditTextBackupEmailAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_backup_email_address, "field 'mEditTextBackupEmailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_text_confirm_backup_email_address, "field 'mEditTextConfirmBackupEmailAddress' and method 'onConfirmBackUpActionDone'");
    target.mEditTextConfirmBackupEmailAddress = Utils.castView(view, R.id.edit_text_confirm_backup_email_address, "field 'mEditTextConfirmBackupEmailAddress'", EditText.class);
    view2131364936 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's boolean result becomes the listener's result, which decides whether the
        // editor action counts as handled.
        return target.onConfirmBackUpActionDone(p1);
      }
    });
    // The button is not stored on the fragment, and its click reaches the presenter without the
    // Done check.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'onButtonSubmitClicked'");
    view2131364933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presenter.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecoveryFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewBackup = null;
    target.mTextViewReminder = null;
    target.mEditTextBackupEmailAddress = null;
    target.mEditTextConfirmBackupEmailAddress = null;

    ((TextView) view2131364936).setOnEditorActionListener(null);
    view2131364936 = null;
    // Both listeners capture the constructor's target directly, so removing them is what frees the
    // fragment from these views.
    view2131364933.setOnClickListener(null);
    view2131364933 = null;
  }
}
