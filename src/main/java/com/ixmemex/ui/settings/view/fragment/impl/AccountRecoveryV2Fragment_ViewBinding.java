/*
 * Binds the account-recovery fragment's views to its fields and wires two listeners. The email
 * field's editor action goes to target.onConfirmBackUpActionDone, and debounced taps on the submit
 * button go straight to target.presenter.onSubmit(). Both listened views are kept in fields so
 * unbind() can detach their listeners. unbind() may run only once per binding.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AccountRecoveryV2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as already released.
   */
  public AccountRecoveryV2Fragment target;

  public View backupEmailView;

  public View submitButton;

  @UiThread
  public AccountRecoveryV2Fragment_ViewBinding(final AccountRecoveryV2Fragment target,
      View source) {
    this.target = target;

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewReminder = Utils.findRequiredViewAsType(source, R.id.textview_reminder, "field 'mTextViewReminder'", TextView.class);
    View view;
    // Throws if the layout lacks this id; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.edittext_backup_email_address, "field 'mEditTextBackupEmailAddress' and method 'onConfirmBackUpActionDone'");
    target.mEditTextBackupEmailAddress = Utils.castView(view, R.id.edittext_backup_email_address, "field 'mEditTextBackupEmailAddress'", EditText.class);
    backupEmailView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded, and the boolean result tells the platform whether the
        // action was consumed.
        return target.onConfirmBackUpActionDone(p1);
      }
    });
    target.mTextViewBackupEmailAddressError = Utils.findRequiredViewAsType(source, R.id.textview_error_email, "field 'mTextViewBackupEmailAddressError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mButtonSubmit' and method 'onButtonSubmitClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads presenter at click time, so the fragment's presenter must be set before the first
        // tap.
        target.presenter.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecoveryV2Fragment target = this.target;
    // A second unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewReminder = null;
    target.mEditTextBackupEmailAddress = null;
    target.mTextViewBackupEmailAddressError = null;
    target.mButtonSubmit = null;

    ((TextView) backupEmailView).setOnEditorActionListener(null);
    backupEmailView = null;
    // Listeners are removed before the view fields are dropped, so the views no longer call into
    // the released fragment.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
