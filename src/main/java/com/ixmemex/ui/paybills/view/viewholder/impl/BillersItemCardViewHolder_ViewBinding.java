/*
 * Binds the biller card's logo and name. The logo view is both a field and the click target, and a
 * tap forwards the holder's current biller to its listener. unbind clears both fields and removes
 * the click listener.
 */
package com.ixmemex.ui.paybills.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillersItemCardViewHolder_ViewBinding implements Unbinder {
  public BillersItemCardViewHolder target;

  public View logoView;

  @UiThread
  public BillersItemCardViewHolder_ViewBinding(final BillersItemCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up untyped and then cast, because the same View object is also kept in
    // logoView as the click target.
    view = Utils.findRequiredView(source, R.id.biller_card_logo, "field 'mImageViewBillersLogo' and method 'onBillerClick'");
    target.mImageViewBillersLogo = Utils.castView(view, R.id.biller_card_logo, "field 'mImageViewBillersLogo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // listener and biller are read when the tap happens; a null listener throws
        // NullPointerException, while a null biller is passed on as is.
        target.listener.onBillerSelected(target.biller);
      }
    });
    target.mTextViewBillersName = Utils.findRequiredViewAsType(source, R.id.biller_card_name, "field 'mTextViewBillersName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersItemCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call to unbind throws, because target has already been cleared.
    this.target = null;

    target.mImageViewBillersLogo = null;
    target.mTextViewBillersName = null;

    logoView.setOnClickListener(null);
    logoView = null;
  }
}
