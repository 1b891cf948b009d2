/*
 * Connects the receive-money result dialog to its layout. The constructor finds the five text
 * views, stores them in the fragment, and attaches a debounced close handler. unbind clears all of
 * them again. A layout missing any of these ids makes the constructor throw.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ReceiveMoneySuccessDialogFragment_ViewBinding implements Unbinder {

  public ReceiveMoneySuccessDialogFragment target;

  public View closeButton;

  @UiThread
  public ReceiveMoneySuccessDialogFragment_ViewBinding(final ReceiveMoneySuccessDialogFragment target,
      final View source) {

    this.target = target;

    // The quoted descriptions only appear in the exception thrown when a view is missing or has
    // the wrong type.
    target.mTextViewMtcn = Utils.findRequiredViewAsType(source, R.id.text_view_mtcn,
        "field 'mTextViewMtcn'", TextView.class);
    target.mTextViewSender = Utils.findRequiredViewAsType(source, R.id.text_view_sender,
        "field 'mTextViewSender'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount,
        "field 'mTextViewAmount'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.text_view_reference_id,
        "field 'mTextViewReferenceId'", TextView.class);
    target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source,
        R.id.text_view_updated_balance,
        "field 'mTextViewUpdatedBalance'", TextView.class);
    closeButton = Utils.findRequiredView(source, R.id.close_pop_up,
        "method 'onCloseClick'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {

        final ReceiveMoneySuccessDialogFragment fragment = ReceiveMoneySuccessDialogFragment_ViewBinding.this.target;
        // The listener hears about the close before dismiss, while the dialog is still attached.
        // If the listener throws, the dialog stays open.
        fragment.listener.closeDialog();
        fragment.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    final ReceiveMoneySuccessDialogFragment target = this.target;
    // The target is nulled first, so the binding can be released only once.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewMtcn = null;
    target.mTextViewSender = null;
    target.mTextViewAmount = null;
    target.mTextViewReferenceId = null;
    target.mTextViewUpdatedBalance = null;

    // Clearing the click listener drops the handler, along with its link to this binding and the
    // fragment.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
