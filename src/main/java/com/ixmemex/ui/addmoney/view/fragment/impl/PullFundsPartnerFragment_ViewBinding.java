/*
 * Connects PullFundsPartnerFragment's amount field, hint, continue button and input layout from an
 * inflated layout, and clears them in unbind. The amount field gets an editor-action listener that
 * forwards to onAmountEditorAction and a focus listener that recolours the hint. The continue
 * button gets a debounced click that calls the presenter's onContinueClicked. amountView and
 * continueView keep those views so unbind can detach the listeners after the fragment's fields are
 * nulled.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class PullFundsPartnerFragment_ViewBinding implements Unbinder {
  public PullFundsPartnerFragment target;

  public View amountView;

  public View continueView;

  @UiThread
  public PullFundsPartnerFragment_ViewBinding(final PullFundsPartnerFragment target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists under source, findRequiredView fails with this description in
    // its message.
    view = Utils.findRequiredView(source, R.id.edit_text_pull_funds_amount, "field 'mEditTextAmount', method 'onAmountEditorAction', and method 'onFocusChangedAmount'");
    target.mEditTextAmount = Utils.castView(view, R.id.edit_text_pull_funds_amount, "field 'mEditTextAmount'", EditText.class);
    amountView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's result tells the text view whether the action was consumed, which is true
        // only for Done.
        return target.onAmountEditorAction(actionId);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // mTextViewHint is assigned a few lines below; the listener only reads it when focus
        // changes after construction, and the hint's colour follows focus, not amount validity.
        if(hasFocus == true) {
          target.mTextViewHint.setTextColor(ContextCompat.getColor(target.getActivity(), R.color.pull_funds_hint_valid));
        } else {
          target.mTextViewHint.setTextColor(ContextCompat.getColor(target.getActivity(), R.color.pull_funds_hint_invalid));
        }
      }
    });
    target.mTextViewHint = Utils.findRequiredViewAsType(source, R.id.text_view_pull_funds_hint, "field 'mTextViewHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_pull_funds_continue, "field 'mButtonContinue' and method 'onContinueClick'");
    target.mButtonContinue = Utils.castView(view, R.id.button_pull_funds_continue, "field 'mButtonContinue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This tap goes to the same presenter call that the Done key reaches through
        // onAmountEditorAction.
        target.presenter.onContinueClicked();
      }
    });
    target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.text_input_pull_funds_amount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullFundsPartnerFragment target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextAmount = null;
    target.mTextViewHint = null;
    target.mButtonContinue = null;
    target.mTextInputLayoutAmount = null;

    ((TextView) amountView).setOnEditorActionListener(null);
    // Listeners are detached through the stored views because the fragment's fields were just set
    // to null.
    amountView.setOnFocusChangeListener(null);
    amountView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
