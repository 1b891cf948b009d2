/*
 * Connects the inflated layout to MoneyInCodeV2Fragment. Each required view is looked up by id and
 * stored in the matching fragment field, and three buttons get click handlers that call into the
 * fragment or its host. unbind reverses this by clearing the fields and detaching the listeners,
 * and it may run only once.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class MoneyInCodeV2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees the null and throws.
   */
  public MoneyInCodeV2Fragment target;

  /**
   * Kept, like editAmountView and padalaView, so unbind can remove the click listener it set.
   */
  public View closeView;

  public View editAmountView;

  public View padalaView;

  /**
   * Each findRequired call throws if the id is missing or has the wrong type, naming the field or
   * method in the message, so a layout change fails at bind time. Every handler is a
   * DebouncingOnClickListener, which drops repeat taps that arrive before the first one has been
   * handled.
   */
  @UiThread
  public MoneyInCodeV2Fragment_ViewBinding(final MoneyInCodeV2Fragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewSentToYourWallet = Utils.findRequiredViewAsType(source, R.id.text_view_sent_to_your_wallet, "field 'mTextViewSentToYourWallet'", TextView.class);
    target.mTextViewConvenienceFee = Utils.findRequiredViewAsType(source, R.id.text_view_convenience_fee, "field 'mTextViewConvenienceFee'", TextView.class);
    target.mTextViewExpiry = Utils.findRequiredViewAsType(source, R.id.text_view_expiry, "field 'mTextViewExpiry'", TextView.class);
    target.mTextViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_code, "field 'mTextViewCode'", TextView.class);
    target.mGroupCode = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'mGroupCode'", Group.class);
    target.mImageViewBarcode = Utils.findRequiredViewAsType(source, R.id.image_view_barcode, "field 'mImageViewBarcode'", ImageView.class);
    target.mTextViewBarcodeText = Utils.findRequiredViewAsType(source, R.id.text_view_barcode_text, "field 'mTextViewBarcodeText'", TextView.class);
    target.mGroupBarcode = Utils.findRequiredViewAsType(source, R.id.group_barcode, "field 'mGroupBarcode'", Group.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    target.mHtmlTextViewSteps = Utils.findRequiredViewAsType(source, R.id.html_text_view_steps, "field 'mHtmlTextViewSteps'", HtmlTextView.class);
    target.stepsGroups = Utils.findRequiredViewAsType(source, R.id.steps_groups, "field 'stepsGroups'", Group.class);
    target.mPadalaGroup = Utils.findRequiredViewAsType(source, R.id.group_padala, "field 'mPadalaGroup'", Group.class);
    target.mViewNoFeeDivider = Utils.findRequiredView(source, R.id.view_nofee_divider, "field 'mViewNoFeeDivider'");
    target.mNoFeeHideGroup = Utils.findRequiredViewAsType(source, R.id.nofee_hide_group, "field 'mNoFeeHideGroup'", Group.class);
    target.mTextViewAmountLabel=Utils.findRequiredViewAsType(source,R.id.text_view_amount_label,"field 'mTextViewAmountLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The close button goes through the same cancel confirmation as the back key.
        target.showCancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_edit_amount, "method 'onEditAmountClick'");
    editAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is read through target at click time, so it only needs to be set in
        // onCreate before any tap.
        target.listener.onEditAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_continue_padala, "method 'onPadalaClick'");
    padalaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.onPadalaClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before nulling the fields, so any later unbind throws instead of running
    // twice.
    MoneyInCodeV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmount = null;
    target.mTextViewSentToYourWallet = null;
    target.mTextViewConvenienceFee = null;
    target.mTextViewExpiry = null;
    target.mTextViewCode = null;
    target.mGroupCode = null;
    target.mImageViewBarcode = null;
    target.mTextViewBarcodeText = null;
    target.mGroupBarcode = null;
    target.mTextViewName = null;
    target.mHtmlTextViewSteps = null;
    target.stepsGroups = null;
    target.mPadalaGroup = null;
    target.mViewNoFeeDivider = null;
    target.mNoFeeHideGroup = null;
    target.mTextViewAmountLabel=null;

    // The anonymous listeners capture the fragment, so removing them stops the views from holding
    // a reference to it.
    closeView.setOnClickListener(null);
    closeView = null;
    editAmountView.setOnClickListener(null);
    editAmountView = null;
    padalaView.setOnClickListener(null);
    padalaView = null;
  }
}
