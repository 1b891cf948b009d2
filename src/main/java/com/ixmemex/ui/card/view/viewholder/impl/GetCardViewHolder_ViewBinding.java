/*
 * Connects a GetCardViewHolder to its row view. A single lookup of the button both fills
 * mButtonGetCard and attaches a debouncing listener that calls onButtonGetItHereClicked. unbind
 * detaches that listener and drops the view. A second call throws.
 */
package com.ixmemex.ui.card.view.viewholder.impl;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class GetCardViewHolder_ViewBinding implements Unbinder {
  public GetCardViewHolder target;

  public View view2131365122;

  @UiThread
  public GetCardViewHolder_ViewBinding(final GetCardViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.button_get_card, "field 'mButtonGetCard' and method 'onButtonGetItHereClicked'");
    // castView throws when the view with this id is not a Button.
    target.mButtonGetCard = Utils.castView(view, R.id.button_get_card, "field 'mButtonGetCard'", Button.class);
    view2131365122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonGetItHereClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the listener and the reference kept here are cleared; target.mButtonGetCard is left as
    // it is.
    view2131365122.setOnClickListener(null);
    view2131365122 = null;
  }
}
