/*
 * Finds the two text views of AddFavoriteFieldViewHolder in its item view and stores them in the
 * holder's public fields. unbind clears those fields again.
 */
package com.ixmemex.ui.favorite.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AddFavoriteFieldViewHolder_ViewBinding implements Unbinder {

  public AddFavoriteFieldViewHolder target;

  @UiThread
  public AddFavoriteFieldViewHolder_ViewBinding(
    AddFavoriteFieldViewHolder target,
    View source
  ) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and names
    // the field in the message.
    target.mTextViewKey =
      Utils.findRequiredViewAsType(
        source,
        R.id.textview_key,
        "field 'mTextViewKey'",
        TextView.class
      );
    target.mTextViewValue =
      Utils.findRequiredViewAsType(
        source,
        R.id.textview_value,
        "field 'mTextViewValue'",
        TextView.class
      );
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFavoriteFieldViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewKey = null;
    target.mTextViewValue = null;
  }
}
