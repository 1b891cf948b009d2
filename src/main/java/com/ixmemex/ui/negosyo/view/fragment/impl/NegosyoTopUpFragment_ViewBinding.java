/*
 * Butter Knife binder for the code-entry screen. It sets the code field on the fragment, forwards
 * the field's editor actions to onAddMoneyCodeFieldEditorAction, and sends continue-button clicks
 * straight to presenter.submitAddMoneyCode. Both views are kept so unbind can remove their
 * listeners, and unbind throws if it is called twice.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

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

public class NegosyoTopUpFragment_ViewBinding implements Unbinder {
  public NegosyoTopUpFragment target;

  public View editorView;

  public View continueButton;

  @UiThread
  public NegosyoTopUpFragment_ViewBinding(final NegosyoTopUpFragment target, View source) {
    this.target = target;

    View view;
    // The field is looked up once as a plain View, then cast to EditText for the fragment and used
    // as a TextView for the listener.
    view = Utils.findRequiredView(source, R.id.edit_text_wallet_number, "field 'mEditTextAddMoneyCode' and method 'onAddMoneyCodeFieldEditorAction'");
    target.mEditTextAddMoneyCode = Utils.castView(view, R.id.edit_text_wallet_number, "field 'mEditTextAddMoneyCode'", EditText.class);
    editorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id is forwarded; the KeyEvent is dropped.
        return target.onAddMoneyCodeFieldEditorAction(actionId);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue, "method 'onContinueClick'");
    continueButton = view;
    // Debounced, so further clicks are ignored until the listener's posted re-enable task has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.submitAddMoneyCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoTopUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextAddMoneyCode = null;

    ((TextView) editorView).setOnEditorActionListener(null);
    editorView = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
