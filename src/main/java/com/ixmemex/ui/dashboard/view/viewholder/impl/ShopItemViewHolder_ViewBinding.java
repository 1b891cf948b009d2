/*
 * Binds a ShopItemViewHolder to its product row. It finds the container, the image and five text
 * views by id and stores them in the holder. It then attaches a debounced click listener to the
 * container that forwards to the holder's listener. The container is also kept in shopItemView so
 * unbind can detach that listener; unbind clears the holder's view fields and may run only once.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ShopItemViewHolder_ViewBinding implements Unbinder {
  public ShopItemViewHolder target;

  public View shopItemView;

  @UiThread
  public ShopItemViewHolder_ViewBinding(ShopItemViewHolder target, View source) {
    this.target = target;

    // Throws if view_shop_item is missing, and the message text names the field and method the
    // view serves.
    View view = Utils.findRequiredView(source, R.id.view_shop_item, "field 'mViewShopItem' and method 'onItemClick'");
    target.mViewShopItem = view;
    shopItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // listener and product are read from the holder at click time, so values set after binding
        // are the ones delivered; a null listener throws here.
        target.listener.onItemClicked(target.product);
      }
    });
    // Each lookup throws if the id is missing or the view is not of the given class.
    target.mImageViewProductImage = Utils.findRequiredViewAsType(source, R.id.image_view_product_image, "field 'mImageViewProductImage'", ImageView.class);
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'mTextViewProductName'", TextView.class);
    target.mTextViewProductDescription = Utils.findRequiredViewAsType(source, R.id.text_view_product_description, "field 'mTextViewProductDescription'", TextView.class);
    target.mTextViewNotAvailableSpiel = Utils.findRequiredViewAsType(source, R.id.text_view_not_available_spiel, "field 'mTextViewNotAvailableSpiel'", TextView.class);
    target.mTextViewPreviousPrice = Utils.findRequiredViewAsType(source, R.id.text_view_previous_price, "field 'mTextViewPreviousPrice'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'mTextViewPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewProductImage = null;
    target.mTextViewProductName = null;
    target.mTextViewProductDescription = null;
    target.mTextViewNotAvailableSpiel = null;
    target.mTextViewPreviousPrice = null;
    target.mTextViewPrice = null;

    // Detaching the listener drops the anonymous listener, which holds the target it was created
    // with.
    shopItemView.setOnClickListener(null);
    shopItemView = null;
  }
}
