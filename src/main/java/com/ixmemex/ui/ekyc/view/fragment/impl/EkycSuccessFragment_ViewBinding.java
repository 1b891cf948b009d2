/*
 * Binds the success screen's views for EkycSuccessFragment. It finds the reference-id text view
 * and the done button inside the inflated source view, and wires the button so that a click calls
 * the fragment listener's returnHome. unbind clears those references and the click handler, and it
 * can run only once per binding.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class EkycSuccessFragment_ViewBinding implements Unbinder {
  public EkycSuccessFragment target;

  public View doneButton;

  @UiThread
  public EkycSuccessFragment_ViewBinding(final EkycSuccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an HtmlTextView, so a
    // layout change fails here at bind time rather than later.
    target.mHtmlTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.tv_reference_id, "field 'mHtmlTextViewReferenceId'", HtmlTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.returnHome();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    EkycSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHtmlTextViewReferenceId = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
