/*
 * Butter Knife binder for the confirmation screen. It copies five views from the inflated layout
 * onto the fragment's fields and wires the send button directly to presenter.sendTopUp. The button
 * is kept in a field only so unbind can remove its click listener; unbind then nulls every field
 * and throws if it is called a second time.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoTopUpConfirmationFragment_ViewBinding implements Unbinder {
  public NegosyoTopUpConfirmationFragment target;

  public View sendTopUpButton;

  @UiThread
  public NegosyoTopUpConfirmationFragment_ViewBinding(final NegosyoTopUpConfirmationFragment target,
      View source) {
    this.target = target;

    target.mImageViewRecipientIcon = Utils.findRequiredViewAsType(source, R.id.image_view_recipient_icon, "field 'mImageViewRecipientIcon'", ImageView.class);
    target.mTextViewRecipientNumber = Utils.findRequiredViewAsType(source, R.id.text_view_recipient_number, "field 'mTextViewRecipientNumber'", TextView.class);
    target.mTextViewTopUpCurrency = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_currency, "field 'mTextViewTopUpCurrency'", TextView.class);
    target.mTextViewTopUpAmount = Utils.findRequiredViewAsType(source, R.id.text_view_top_up_amount, "field 'mTextViewTopUpAmount'", TextView.class);
    target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.text_view_transfer_fee, "field 'mTextViewTransferFee'", TextView.class);
    // The description string appears only in the exception message if the button id is missing
    // from the layout.
    sendTopUpButton = Utils.findRequiredView(source, R.id.button_send_top_up, "method 'onSendTopUpClicked'");
    // DebouncingOnClickListener ignores further clicks until a re-enable task it posts to the main
    // thread has run.
    sendTopUpButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.presenter is read at click time, so it must already be set by onCreate; the click
        // skips any fragment method.
        target.presenter.sendTopUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoTopUpConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewRecipientIcon = null;
    target.mTextViewRecipientNumber = null;
    target.mTextViewTopUpCurrency = null;
    target.mTextViewTopUpAmount = null;
    target.mTextViewTransferFee = null;

    sendTopUpButton.setOnClickListener(null);
    sendTopUpButton = null;
  }
}
