/*
 * Binds the label holder's one text view from its item view and clears it again on unbind.
 */
package com.ixmemex.ui.favorite.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class FavoriteTypeLabelViewHolder_ViewBinding implements Unbinder {

  public FavoriteTypeLabelViewHolder target;

  @UiThread
  public FavoriteTypeLabelViewHolder_ViewBinding(
    FavoriteTypeLabelViewHolder target,
    View source
  ) {
    this.target = target;

    // Throws with the field name in the message if textview_label is absent or is not a TextView.
    target.mTextViewLabel =
      Utils.findRequiredViewAsType(
        source,
        R.id.textview_label,
        "field 'mTextViewLabel'",
        TextView.class
      );
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteTypeLabelViewHolder target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLabel = null;
  }
}
