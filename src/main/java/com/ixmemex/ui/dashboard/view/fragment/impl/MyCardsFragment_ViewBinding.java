/*
 * Binds MyCardsFragment's list and background image from an inflated layout and routes clicks on
 * the get-card text view to onGetCardClicked. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. unbind reverses the binding by clearing the fragment's
 * fields and the click listener, and it may run only once.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MyCardsFragment_ViewBinding implements Unbinder {
  public MyCardsFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View getCardButton;

  @UiThread
  public MyCardsFragment_ViewBinding(final MyCardsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.recycler_view_my_cards, "field 'mRecyclerView'", RecyclerView.class);
    target.mImageViewBackground = Utils.findRequiredViewAsType(source,
        R.id.image_view_background, "field 'mImageViewBackground'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_view_get_card, "method 'onGetCardClicked'");
    getCardButton = view;
    // The debouncing listener ignores further clicks that come in quick succession, so one tap
    // does not open the get-card screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGetCardClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImageViewBackground = null;

    getCardButton.setOnClickListener(null);
    getCardButton = null;
  }
}
