/*
 * Finds the card's two images and its name by id, assigns them to the holder, and wires the
 * partner button so that a tap passes the holder's partner to its click listener. unbind clears
 * those fields and the button listener, and throws if it is called twice.
 */
package com.ixmemex.ui.onlinepayment.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class OnlinePaymentPartnerViewHolder_ViewBinding implements Unbinder {
  public OnlinePaymentPartnerViewHolder holder;
  public View clickButton;

  @UiThread
  public OnlinePaymentPartnerViewHolder_ViewBinding(final OnlinePaymentPartnerViewHolder target, View source) {
    holder = target;

    target.mImageViewHeaderBackground = Utils.findRequiredViewAsType(source, R.id.image_view_layout_partner_header, "field 'mImageViewHeaderBackground'", ImageView.class);
    target.mImageViewLogo = Utils.findRequiredViewAsType(source, R.id.image_view_layout_partner_logo, "field 'mImageViewLogo'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_layout_partner_name, "field 'mTextViewName'", TextView.class);

    clickButton = Utils.findRequiredView(source, R.id.button_layout_online_payment_partner, "method 'onClickOnlinePayment'");
    clickButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // partner is read at tap time, not at bind time, so a recycled holder reports the partner
        // it holds when tapped.
        target.clickListener.onPartnerSelected(target.partner);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePaymentPartnerViewHolder target = holder;

    // A null holder means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    holder = null;

    target.mImageViewHeaderBackground = null;
    target.mImageViewLogo = null;
    target.mTextViewName = null;

    // Removing the listener drops the button's reference to the holder.
    clickButton.setOnClickListener(null);
    clickButton = null;
  }
}
