package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.common.widget.HtmlTextView;

public class EkycReminderFragment_ViewBinding implements Unbinder {
  public EkycReminderFragment target;
  
  public View viewNext;
  
  @UiThread
  public EkycReminderFragment_ViewBinding(final EkycReminderFragment target, View source) {
    this.target = target;
    target.mTextViewCheckCompleteIdList = Utils.findRequiredViewAsType(source, 2131363540, "field 'mTextViewCheckCompleteIdList'", HtmlTextView.class);
    target.mTextViewDownloadParentConsentForm = Utils.findRequiredViewAsType(source, 2131365832, "field 'mTextViewDownloadParentConsentForm'", HtmlTextView.class);
    target.mTextViewCheckParentIdList = Utils.findRequiredViewAsType(source, 2131365834, "field 'mTextViewCheckParentIdList'", HtmlTextView.class);
    View view = Utils.findRequiredView(source, 2131364497, "method 'onNextButtonClicked'");
    this.viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            target.navigator.onNextButtonClicked();
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    EkycReminderFragment ekycReminderFragment = this.target;
    if (ekycReminderFragment != null) {
      this.target = null;
      ekycReminderFragment.mTextViewCheckCompleteIdList = null;
      ekycReminderFragment.mTextViewDownloadParentConsentForm = null;
      ekycReminderFragment.mTextViewCheckParentIdList = null;
      this.viewNext.setOnClickListener(null);
      this.viewNext = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
