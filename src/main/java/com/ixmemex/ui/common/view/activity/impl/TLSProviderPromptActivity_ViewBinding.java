/*
 * Connects a TLSProviderPromptActivity to its layout by looking up the title and message text
 * views and storing them on the activity. unbind nulls both fields and throws if the binding was
 * already cleared.
 */
package com.ixmemex.ui.common.view.activity.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class TLSProviderPromptActivity_ViewBinding implements Unbinder {
  public TLSProviderPromptActivity target;

  @UiThread
  public TLSProviderPromptActivity_ViewBinding(TLSProviderPromptActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in the message.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'mTextViewMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TLSProviderPromptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind always throws.
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewMessage = null;
  }
}
