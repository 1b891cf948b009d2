/*
 * Wires the item-details dialog's views and click handlers onto its fragment, and undoes that on
 * unbind. The constructor looks up each required view in the inflated source and stores it in the
 * fragment's fields. It also keeps the close and buy views so unbind can detach their listeners.
 * Tapping close only dismisses the dialog; tapping the price button dismisses it and then hands
 * the fragment's item to its listener. unbind may run once; a second call throws because target is
 * already cleared.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NegosyoShopItemDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the bindings as released.
   */
  public NegosyoShopItemDetailsDialogFragment target;

  public View buyView;

  public View closeView;

  @UiThread
  public NegosyoShopItemDetailsDialogFragment_ViewBinding(final NegosyoShopItemDetailsDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout without the close view
    // fails at bind time rather than on a tap.
    view = Utils.findRequiredView(source, R.id.nshop_item_close, "field 'mImageViewClose' and method 'onCloseClick'");
    target.mImageViewClose = Utils.castView(view, R.id.nshop_item_close, "field 'mImageViewClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    target.mImageViewPackage = Utils.findRequiredViewAsType(source, R.id.nshop_item_package_image, "field 'mImageViewPackage'", ImageView.class);
    target.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.nshop_item_package_name, "field 'mTextViewPackageName'", TextView.class);
    target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.nshop_item_description, "field 'mTextViewDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nshop_item_active_price, "field 'mButtonActivePrice' and method 'onBuyClick'");
    target.mButtonActivePrice = Utils.castView(view, R.id.nshop_item_active_price, "field 'mButtonActivePrice'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog is dismissed before the listener runs; listener and item must already be set
        // on the fragment, or this tap throws NullPointerException.
        target.dismiss();
        target.listener.onProductOpened(target.item);
      }
    });
    target.mTextViewInactivePrice = Utils.findRequiredViewAsType(source, R.id.nshop_item_inactive_price, "field 'mTextViewInactivePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopItemDetailsDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled closeView and
    // buyView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPackage = null;
    target.mTextViewPackageName = null;
    target.mTextViewDescription = null;
    target.mButtonActivePrice = null;
    target.mTextViewInactivePrice = null;

    closeView.setOnClickListener(null);
    closeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
