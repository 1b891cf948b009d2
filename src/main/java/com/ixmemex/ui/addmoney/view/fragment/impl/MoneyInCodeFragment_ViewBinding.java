/*
 * Connects MoneyInCodeFragment to its inflated layout and undoes the connection. The constructor
 * fills the fragment's view fields by id, then wires three debounced clicks: the close icon to
 * showCancelDialog, and the amount area and padala button to the fragment's listener. unbind
 * clears the fields and the three click listeners, and throws if the bindings were already
 * cleared.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class MoneyInCodeFragment_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which marks the bindings as cleared.
   */
  public MoneyInCodeFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View closeView;

  public View padalaView;

  public View editAmountView;

  @UiThread
  public MoneyInCodeFragment_ViewBinding(final MoneyInCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in that error.
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textview_code_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewExpiry = Utils.findRequiredViewAsType(source, R.id.textview_expiry, "field 'mTextViewExpiry'", TextView.class);
    target.mTextViewCode = Utils.findRequiredViewAsType(source, R.id.textview_money_in_code, "field 'mTextViewCode'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mTextViewName'", TextView.class);
    target.mHtmlTextViewSteps = Utils.findRequiredViewAsType(source, R.id.htmltextview_code_steps, "field 'mHtmlTextViewSteps'", HtmlTextView.class);
    target.stepsGroups = Utils.findRequiredViewAsType(source, R.id.group_code_steps, "field 'stepsGroups'", Group.class);
    target.mPadalaGroup = Utils.findRequiredViewAsType(source, R.id.group_padala, "field 'mPadalaGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.imageview_code_close, "method 'onClose'");
    closeView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens one cancel dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_code_amount_edittext, "method 'onEditAmountClick'");
    editAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is read when the click happens, so it must already have been set by the
        // fragment's onCreate.
        target.listener.onEditAmount();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_padala, "method 'onPadalaClick'");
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
    MoneyInCodeFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmount = null;
    target.mTextViewExpiry = null;
    target.mTextViewCode = null;
    target.mTextViewName = null;
    target.mHtmlTextViewSteps = null;
    target.stepsGroups = null;
    target.mPadalaGroup = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    editAmountView.setOnClickListener(null);
    editAmountView = null;
    padalaView.setOnClickListener(null);
    padalaView = null;
  }
}
