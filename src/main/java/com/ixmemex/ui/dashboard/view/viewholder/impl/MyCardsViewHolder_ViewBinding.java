/*
 * Assigns the action view, card image and name text of a MyCardsViewHolder from its item view and
 * clears all three in unbind, which throws on a second call.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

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

    // The action view is taken as a plain View, so any view type with this id is accepted; the
    // other two lookups throw if the type differs.
    target.mViewMyCards = Utils.findRequiredView(source, R.id.v_action_my_cards, "field 'mViewMyCards'");
    target.mImageViewCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mImageViewCard'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.tv_name_and_nickname, "field 'mTextViewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewMyCards = null;
    target.mImageViewCard = null;
    target.mTextViewName = null;
  }
}
