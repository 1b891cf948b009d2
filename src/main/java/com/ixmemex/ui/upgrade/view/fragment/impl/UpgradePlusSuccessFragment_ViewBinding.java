/*
 * Binds the success fragment's reference text field and wires its next button to onNextClick;
 * unbind clears both and may run only once per instance, throwing IllegalStateException on a
 * second call.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class UpgradePlusSuccessFragment_ViewBinding implements Unbinder {

  public UpgradePlusSuccessFragment target;

  public View nextButtonView;

  @UiThread
  public UpgradePlusSuccessFragment_ViewBinding(final UpgradePlusSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this ID or the view there is not an
    // HtmlTextView.
    target.mHtmlTextViewReferenceId = Utils
        .findRequiredViewAsType(source, R.id.upgrade_plus_success_htmlTextView_referenceId,
            "field 'mHtmlTextViewReferenceId'", HtmlTextView.class);
    // The button has no fragment field, so this reference is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.upgrade_plus_success_button_next, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradePlusSuccessFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHtmlTextViewReferenceId = null;

    // Removing the listener drops the anonymous class that captures the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
