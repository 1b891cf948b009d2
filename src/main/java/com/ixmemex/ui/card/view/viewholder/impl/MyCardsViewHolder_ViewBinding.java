/*
 * Connects a MyCardsViewHolder to its row view by looking up three required views and storing them
 * on the holder. No click listeners are set. unbind nulls the three fields and throws if the
 * binding was already cleared.
 */
package com.ixmemex.ui.card.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MyCardsViewHolder_ViewBinding implements Unbinder {
  public MyCardsViewHolder target;

  @UiThread
  public MyCardsViewHolder_ViewBinding(MyCardsViewHolder target, View source) {
    this.target = target;

    // The field is a plain View, so no type check or cast is needed, unlike the two lookups below.
    target.mViewMyCards = Utils.findRequiredView(source, R.id.view_my_cards, "field 'mViewMyCards'");
    target.mImageViewCard = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'mImageViewCard'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mTextViewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewMyCards = null;
    target.mImageViewCard = null;
    target.mTextViewName = null;
  }
}
