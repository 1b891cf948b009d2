/*
 * Connects a BankTransferFragment to its layout. The constructor looks up each required view in
 * source by id and stores it in a field of the fragment. It also attaches listeners that pass
 * clicks and focus changes to the fragment's handler methods. The three views that carry listeners
 * are kept in this object as well, so unbind can remove those listeners later. unbind reverses the
 * constructor's work and may run only once for each binding.
 */
package com.ixmemex.ui.banktransfer.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

public class BankTransferFragment_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared at the start of unbind; a null here means the binding was
   * already undone, and unbind turns that into an IllegalStateException.
   */
  public BankTransferFragment target;

  /**
   * These three views are kept only so unbind can reach the views whose listeners must be removed;
   * the other bound views get no listeners and so need no field here.
   */
  public View bankView;
  public View amountView;
  public View continueView;

  @UiThread
  public BankTransferFragment_ViewBinding(final BankTransferFragment target, View source) {
    this.target = target;

    // findRequiredView fails with an exception that includes the description string when the id is
    // absent from source, so a layout lacking any of these ids breaks binding here rather than
    // later.
    View bank = Utils.findRequiredView(source,
        R.id.text_input_edit_text_bank, "field 'mTextInputEditTextBank', method 'onBankFocused', and method 'onBankFocused'");
    target.mTextInputEditTextBank = Utils.castView(bank, R.id.text_input_edit_text_bank, "field 'mTextInputEditTextBank'", TextInputEditText.class);
    bankView = bank;
    // The bank field gets two listeners: a tap calls the no-argument onBankFocused, and a focus
    // change calls onBankFocused with the new focus state. The tap goes through ButterKnife's
    // debouncing listener, which ignores further clicks that follow one just delivered.
    bank.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankFocused();
      }
    });
    bank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onBankFocused(p1);
      }
    });

    View amount = Utils.findRequiredView(source,
        R.id.text_input_edit_text_amount, "field 'mTextInputEditTextAmount' and method 'onAmountFocusChange'");
    target.mTextInputEditTextAmount = Utils.castView(amount, R.id.text_input_edit_text_amount, "field 'mTextInputEditTextAmount'", TextInputEditText.class);
    amountView = amount;
    // Amount reports only focus changes, passing true when the field gains focus and false when it
    // loses it; taps on it are not forwarded.
    amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAmountFocusChange(p1);
      }
    });

    target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source,
        R.id.text_input_layout_amount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);

    View button = Utils.findRequiredView(source,
        R.id.button_continue, "field 'mButtonContinue' and method 'onContinueClicked'");
    target.mButtonContinue = Utils.castView(button, R.id.button_continue, "field 'mButtonContinue'", Button.class);
    continueView = button;
    // Continue uses the same debouncing listener type as the bank tap, so a quick double tap does
    // not run onContinueClicked twice.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });

    // The remaining views are bound by id and type only and get no listeners;
    // findRequiredViewAsType fails if the view is missing or is not of the given class.
    target.mGroupBalanceContainer = Utils.findRequiredViewAsType(source,
        R.id.group_balance_container, "field 'mGroupBalanceContainer'", Group.class);
    target.mTextViewBalance = Utils.findRequiredViewAsType(source,
        R.id.text_view_balance, "field 'mTextViewBalance'", TextView.class);
    target.mTextInputEditTextAccountNumber = Utils.findRequiredViewAsType(source,
        R.id.text_input_edit_text_account_number, "field 'mTextInputEditTextAccountNumber'", TextInputEditText.class);
    target.mTextInputEditTextFirstName = Utils.findRequiredViewAsType(source,
        R.id.text_input_edit_text_first_name, "field 'mTextInputEditTextFirstName'", TextInputEditText.class);
    target.mTextInputEditTextMiddleName = Utils.findRequiredViewAsType(source,
        R.id.text_input_edit_text_middle_name, "field 'mTextInputEditTextMiddleName'", TextInputEditText.class);
    target.mTextInputEditTextLastName = Utils.findRequiredViewAsType(source,
        R.id.text_input_edit_text_last_name, "field 'mTextInputEditTextLastName'", TextInputEditText.class);
    target.mTextInputEditTextRecipientMobileNumber = Utils.findRequiredViewAsType(source,
        R.id.text_input_edit_text_recipient_mobile_number, "field 'mTextInputEditTextRecipientMobileNumber'", TextInputEditText.class);
    target.mTextInputEditTextPurpose = Utils.findRequiredViewAsType(source,
        R.id.text_input_edit_text_purpose, "field 'mTextInputEditTextPurpose'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later unbind call stops at the check above.
    this.target = null;

    target.mTextInputEditTextBank = null;
    target.mTextInputEditTextAmount = null;
    target.mTextInputLayoutAmount = null;
    target.mButtonContinue = null;
    target.mGroupBalanceContainer = null;
    target.mTextViewBalance = null;
    target.mTextInputEditTextAccountNumber = null;
    target.mTextInputEditTextFirstName = null;
    target.mTextInputEditTextMiddleName = null;
    target.mTextInputEditTextLastName = null;
    target.mTextInputEditTextRecipientMobileNumber = null;
    target.mTextInputEditTextPurpose = null;

    // Listeners are removed through the kept views rather than the fragment fields, which were
    // just nulled; removing them also drops the anonymous listeners' references to target.
    bankView.setOnClickListener(null);
    bankView.setOnFocusChangeListener(null);
    bankView = null;
    amountView.setOnFocusChangeListener(null);
    amountView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
