/*
 * Binds the header TextView of NegosyoShopHeaderViewHolder by id and clears it again on unbind;
 * binding throws if the layout has no TextView with that id.
 */
package com.ixmemex.ui.negosyo.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoShopHeaderViewHolder_ViewBinding implements Unbinder {
  public NegosyoShopHeaderViewHolder target;

  @UiThread
  public NegosyoShopHeaderViewHolder_ViewBinding(NegosyoShopHeaderViewHolder target, View source) {
    this.target = target;

    target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopHeaderViewHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHeader = null;
  }
}
