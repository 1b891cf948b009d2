/*
 * Binds the reminder fragment's three HTML text views into its fields and wires the next button,
 * whose click goes straight to the fragment's navigator. The button view is kept so unbind can
 * remove its listener. unbind also clears the fragment fields, and a second unbind call throws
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

import com.ixmemex.common.widget.HtmlTextView;

public class EkycReminderFragment_ViewBinding implements Unbinder {
  public EkycReminderFragment target;
  
  public View viewNext;
  
  @UiThread
  public EkycReminderFragment_ViewBinding(final EkycReminderFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from source or the view is not an HtmlTextView.
    target.mTextViewCheckCompleteIdList = Utils.findRequiredViewAsType(source, R.id.text_view_check_complete_id_list, "field 'mTextViewCheckCompleteIdList'", HtmlTextView.class);
    target.mTextViewDownloadParentConsentForm = Utils.findRequiredViewAsType(source, R.id.text_view_download_parent_consent_form, "field 'mTextViewDownloadParentConsentForm'", HtmlTextView.class);
    target.mTextViewCheckParentIdList = Utils.findRequiredViewAsType(source, R.id.text_view_check_parent_id_list, "field 'mTextViewCheckParentIdList'", HtmlTextView.class);
    View view = Utils.findRequiredView(source, R.id.button_ekyc_reminder_next, "method 'onNextButtonClicked'");
    this.viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            // The navigator is read at click time, so the fragment's onCreate must have set it
            // before the first click is delivered.
            target.navigator.onNextButtonClicked();
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else is what lets a repeated call reach the
    // IllegalStateException below.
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
