/*
 * Binds the block card fragment's warning text and reason group into its fields, and turns a
 * debounced submit tap into a confirmation request to the host; unbind clears all of this once.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BlockCardFragment_ViewBinding implements Unbinder {
  public BlockCardFragment fragment;

  public View submitButton;

  @UiThread
  public BlockCardFragment_ViewBinding(BlockCardFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTextViewWarning = Utils.findRequiredViewAsType(source, R.id.text_view_warning,
        "field 'mTextViewWarning'", TextView.class);
    fragment.mRadioGroupBlockReasons = Utils.findRequiredViewAsType(source,
        R.id.radio_group_block_reasons, "field 'mRadioGroupBlockReasons'", RadioGroup.class);

    submitButton = Utils.findRequiredView(source, R.id.button_submit,
        "method 'onBlockCardSubmitButtonClick'");
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the fragment itself as callerFragment, followed by five strings in the parameter
        // order title, message, positiveButton, negativeButton and explanationCode.
        fragment.listener.openBlockCardConfirmation(
            fragment,
            fragment.getString(R.string.settings_pin_title),
            fragment.getString(R.string.card_block_confirm_message),
            fragment.getString(R.string.label_password_lowercase),
            fragment.getString(R.string.settings_pin_later),
            fragment.getString(R.string.settings_pin_cancel));
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BlockCardFragment target = this.fragment;
    // A second unbind finds the fragment already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.fragment = null;

    target.mTextViewWarning = null;
    target.mRadioGroupBlockReasons = null;

    // Removing the listener drops the submit view's reference to the fragment before the field is
    // cleared.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
