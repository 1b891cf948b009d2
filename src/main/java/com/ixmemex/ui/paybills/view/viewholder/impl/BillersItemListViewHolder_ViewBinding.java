/*
 * Binds one biller list row to its view holder. The constructor finds the logo image and the name
 * text in the row and stores them in the holder's fields. It also puts a debouncing click listener
 * on the row's click view. unbind undoes this for a single binding: it clears those fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.ixmemex.ui.paybills.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BillersItemListViewHolder_ViewBinding implements Unbinder {
  public BillersItemListViewHolder target;

  public View billerClickView;

  @UiThread

  public BillersItemListViewHolder_ViewBinding(final BillersItemListViewHolder target, View source) {
    this.target = target;

    target.mImageViewBillersLogo = Utils.findRequiredViewAsType(source, R.id.imageViewBillersLogo, "field 'mImageViewBillersLogo'", ImageView.class);
    target.mTextViewBillersName = Utils.findRequiredViewAsType(source, R.id.textViewBillersName, "field 'mTextViewBillersName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.billerClickView, "method 'onBillerClick'");
    billerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener and the biller are read from the holder when the tap happens, not when the
        // row is bound, so a holder that is later given another biller reports the new one.
        target.listener.onBillerSelected(target.biller);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersItemListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBillersLogo = null;
    target.mTextViewBillersName = null;

    billerClickView.setOnClickListener(null);
    billerClickView = null;
  }
}
