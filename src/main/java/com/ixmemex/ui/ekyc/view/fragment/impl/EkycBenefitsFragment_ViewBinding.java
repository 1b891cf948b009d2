/*
 * Connects the benefits screen's next button so a debounced click calls onNextClicked on the
 * fragment's listener. unbind removes that click listener, and a second call throws
 * IllegalStateException.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EkycBenefitsFragment_ViewBinding implements Unbinder {
  public EkycBenefitsFragment target;

  public View nextButtonView;

  @UiThread
  public EkycBenefitsFragment_ViewBinding(final EkycBenefitsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_ekyc_benefits_next, "method 'onNextButtonClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // listener is read when the click happens, so it must already have been set by the
        // fragment's onCreate.
        target.listener.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycBenefitsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
