/*
 * ButterKnife Unbinder for the barcode fragment. The constructor stores seven required views in
 * the fragment's fields and attaches two debounced click listeners: the close view opens the
 * cancel dialog, and the edit-amount button calls host.onEditAmount. unbind sets the fields to
 * null and removes both listeners. The two clickable views are kept in this object only so that
 * unbind can reach them.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.common.widget.HtmlTextView;

public class SevenElevenBarcodeFragment_ViewBinding implements Unbinder {
  public SevenElevenBarcodeFragment target;

  public View viewClose;

  public View viewEditAmount;

  @UiThread
  public SevenElevenBarcodeFragment_ViewBinding(final SevenElevenBarcodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewExpiry = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_expiry, "field 'mTextViewExpiry'", TextView.class);
    target.mImageViewBarcode = Utils.findRequiredViewAsType(source, R.id.image_view_seven_eleven_barcode, "field 'mImageViewBarcode'", ImageView.class);
    target.mTextViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_code, "field 'mTextViewCode'", TextView.class);
    target.mHtmlTextViewSteps = Utils.findRequiredViewAsType(source, R.id.html_text_view_seven_eleven_steps, "field 'mHtmlTextViewSteps'", HtmlTextView.class);
    target.stepsViewLabel = Utils.findRequiredView(source, R.id.text_view_seven_eleven_steps_label, "field 'stepsViewLabel'");
    target.stepsViewBackground = Utils.findRequiredView(source, R.id.view_seven_eleven_steps_background, "field 'stepsViewBackground'");
    // The close view calls showCancelDialog directly, the same path the back button takes.
    // DebouncingOnClickListener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.image_view_seven_eleven_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCancelDialog();
      }
    });
    // The handler reads target.host when the button is tapped, which works because onCreate has
    // already set host before the view exists.
    view = Utils.findRequiredView(source, R.id.button_seven_eleven_edit_amount, "method 'onEditAmountClick'");
    viewEditAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.host.onEditAmount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenElevenBarcodeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmount = null;
    target.mTextViewExpiry = null;
    target.mImageViewBarcode = null;
    target.mTextViewCode = null;
    target.mHtmlTextViewSteps = null;
    target.stepsViewLabel = null;
    target.stepsViewBackground = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbind.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewEditAmount.setOnClickListener(null);
    viewEditAmount = null;
  }
}
