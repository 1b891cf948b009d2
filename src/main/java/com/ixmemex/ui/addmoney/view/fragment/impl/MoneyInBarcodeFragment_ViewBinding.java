/*
 * Connects MoneyInBarcodeFragment to its inflated layout and undoes the connection. The
 * constructor looks up each required view by id and stores it in the fragment's fields, then wires
 * the close icon to showCancelDialog and the amount area to the listener's onEditAmount. unbind
 * nulls the fields and removes both click listeners, and a second call fails.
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

public class MoneyInBarcodeFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a repeated unbind is detected.
   */
  public MoneyInBarcodeFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  public View closeView;

  public View editAmountView;

  @UiThread
  public MoneyInBarcodeFragment_ViewBinding(final MoneyInBarcodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // text names the field in that error.
    target.mTextViewLoadUpPartnerName = Utils.findRequiredViewAsType(source, R.id.textview_loadup_partner_name, "field 'mTextViewLoadUpPartnerName'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textview_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewValidUntil = Utils.findRequiredViewAsType(source, R.id.textview_valid_until, "field 'mTextViewValidUntil'", TextView.class);
    target.mImageViewBarcode = Utils.findRequiredViewAsType(source, R.id.imageview_barcode, "field 'mImageViewBarcode'", ImageView.class);
    target.mTextViewCode = Utils.findRequiredViewAsType(source, R.id.textview_code, "field 'mTextViewCode'", TextView.class);
    target.mHtmlTextViewSteps = Utils.findRequiredViewAsType(source, R.id.htmltextview_steps, "field 'mHtmlTextViewSteps'", HtmlTextView.class);
    target.mGroupSteps = Utils.findRequiredViewAsType(source, R.id.group_steps, "field 'mGroupSteps'", Group.class);
    view = Utils.findRequiredView(source, R.id.imageview_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one cancel dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_amount_edittext, "method 'onEditAmountClick'");
    editAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is read at click time, so it must already have been set by the fragment's
        // onCreate.
        target.listener.onEditAmount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInBarcodeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLoadUpPartnerName = null;
    target.mTextViewAmount = null;
    target.mTextViewValidUntil = null;
    target.mImageViewBarcode = null;
    target.mTextViewCode = null;
    target.mHtmlTextViewSteps = null;
    target.mGroupSteps = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    editAmountView.setOnClickListener(null);
    editAmountView = null;
  }
}
