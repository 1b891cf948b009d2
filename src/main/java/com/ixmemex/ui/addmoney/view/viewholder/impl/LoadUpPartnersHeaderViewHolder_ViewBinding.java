/*
 * Finds the header, description and divider views of a LoadUpPartnersHeaderViewHolder in the
 * source view and assigns them to its fields. It attaches no click handlers, so unbind only nulls
 * the fields, and it throws if the bindings were already cleared.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class LoadUpPartnersHeaderViewHolder_ViewBinding implements Unbinder {

  public LoadUpPartnersHeaderViewHolder target;

  @UiThread
  public LoadUpPartnersHeaderViewHolder_ViewBinding(LoadUpPartnersHeaderViewHolder target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or belongs to a view of
    // another type, and its error message names the field.
    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'mTextViewDescription'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadUpPartnersHeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewHeader = null;
    target.mTextViewDescription = null;
    target.mViewDivider = null;
  }
}
