/*
 * Binds the amount screen: the amount field, hint, continue button and input layout. Keyboard
 * editor actions go to onAmountEditorAction, the hint changes color as the amount field gains or
 * loses focus, and continue submits the amount through the presenter. unbind clears fields and
 * listeners, and only once.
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

public class SevenElevenFragment_ViewBinding implements Unbinder {
  public SevenElevenFragment target;

  public View amountView;
  public View continueView;

  @UiThread
  public SevenElevenFragment_ViewBinding(SevenElevenFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(
        source, R.id.edit_text_seven_eleven_amount, "field 'mEditTextAmount', method 'onAmountEditorAction', and method 'onFocusChangedAmount'");
    target.mEditTextAmount = Utils.castView(view, R.id.edit_text_seven_eleven_amount, "field 'mEditTextAmount'", EditText.class);
    amountView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onAmountEditorAction(p1);
      }
    });

    // The listener reads target.mTextViewHint, which is assigned a few lines below. This works
    // because focus changes only happen after binding has finished.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Gaining focus applies the focused hint color and losing it applies the info color, both
        // resolved against the activity.
        if (p1) {
          target.mTextViewHint.setTextColor(ContextCompat.getColor(target.getActivity(), R.color.add_money_hint_focused));
        } else {
          target.mTextViewHint.setTextColor(ContextCompat.getColor(target.getActivity(), R.color.bills_bcf_info));
        }
      }
    });

    target.mTextViewHint = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_hint, "field 'mTextViewHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_seven_eleven_continue, "field 'mButtonContinue' and method 'onContinueClick'");
    target.mButtonContinue = Utils.castView(view, R.id.button_seven_eleven_continue, "field 'mButtonContinue'", Button.class);

    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same effect as the Done key: submits with the partner read in onViewCreated.
        target.presenter.submitAmount(target.loadUpPartner);
      }
    });
    target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.text_input_amount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenElevenFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // The fields are nulled and all three listeners removed, so neither the views nor the
    // anonymous listeners keep the fragment referenced.
    target.mEditTextAmount = null;
    target.mTextViewHint = null;
    target.mButtonContinue = null;
    target.mTextInputLayoutAmount = null;

    ((TextView) amountView).setOnEditorActionListener(null);
    amountView.setOnFocusChangeListener(null);
    amountView = null;

    continueView.setOnClickListener(null);
    continueView = null;
  }
}
