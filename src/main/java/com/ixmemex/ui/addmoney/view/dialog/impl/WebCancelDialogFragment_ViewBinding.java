/*
 * Attaches the web-cancel dialog's two buttons. Yes cancels the transaction through the listener's
 * presenter and then closes the dialog. No only closes it. The fragment has no bound fields, so
 * unbind only releases the buttons, and it may run only once.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.fragment.impl.PullFundsWebFragment;

@SuppressWarnings({
    "PMD.DataClass"
})
public class WebCancelDialogFragment_ViewBinding implements Unbinder {

  public WebCancelDialogFragment target;

  public View yesButton;
  public View noButton;

  @UiThread
  public WebCancelDialogFragment_ViewBinding(final WebCancelDialogFragment target,
      final View source) {

    this.target = target;

    yesButton = Utils.findRequiredView(source, R.id.button_yes,
        "method 'onYesClicked'");
    yesButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {

        // A listener that is not a PullFundsWebFragment throws ClassCastException here and the
        // dialog stays open. The dismiss happens only after cancelTransaction returns.
        final WebCancelDialogFragment fragment = WebCancelDialogFragment_ViewBinding.this.target;
        ((PullFundsWebFragment) fragment.listener).presenter.cancelTransaction();
        fragment.dismiss();
      }
    });
    noButton = Utils.findRequiredView(source, R.id.button_no,
        "method 'onNoClicked'");
    noButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {

        WebCancelDialogFragment_ViewBinding.this.target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    final WebCancelDialogFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) {

      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    // Clearing the listeners drops the handlers along with their link to this binding and its
    // fragment.
    yesButton.setOnClickListener(null);
    yesButton = null;
    noButton.setOnClickListener(null);
    noButton = null;
  }
}
