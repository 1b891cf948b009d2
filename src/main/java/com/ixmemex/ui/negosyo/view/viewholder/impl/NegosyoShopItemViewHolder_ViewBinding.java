/*
 * Wires NegosyoShopItemViewHolder to its layout: it looks up each view by id, casts it to its
 * field type, and sets debounced click listeners on the whole row and on the buy button. Those
 * listeners forward target.product to target.listener. Each lookup throws if the id is missing or
 * the view has the wrong type, and unbind releases the views and listeners and may run only once.
 */
package com.ixmemex.ui.negosyo.view.viewholder.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoShopItemViewHolder_ViewBinding implements Unbinder {
  public NegosyoShopItemViewHolder target;

  /**
   * The clicked views are kept in their own fields so unbind can still remove their listeners
   * after target has been cleared.
   */
  public View shopItemView;

  public View buyButtonView;

  @UiThread
  public NegosyoShopItemViewHolder_ViewBinding(final NegosyoShopItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_shop_item, "field 'mViewShopItem' and method 'onItemClick'");
    target.mViewShopItem = view;
    shopItemView = view;
    // The handler reads target.listener and target.product when the click happens, not at bind
    // time, so it picks up later changes to either.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.onItemClick(target.product);
      }
    });
    target.mImageViewProductImage = Utils.findRequiredViewAsType(source, R.id.image_view_product_image, "field 'mImageViewProductImage'", ImageView.class);
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'mTextViewProductName'", TextView.class);
    target.mTextViewProductDescription = Utils.findRequiredViewAsType(source, R.id.text_view_product_description, "field 'mTextViewProductDescription'", TextView.class);
    target.mTextViewPreviousPrice = Utils.findRequiredViewAsType(source, R.id.text_view_previous_price, "field 'mTextViewPreviousPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_buy, "field 'mButtonBuy' and method 'onBuyClick'");
    // The view is fetched as a plain View first, so the same reference serves both the cast field
    // and the click listener.
    target.mButtonBuy = Utils.castView(view, R.id.button_buy, "field 'mButtonBuy'", Button.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.listener.onBuyClick(target.product);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopItemViewHolder target = this.target;
    // unbind may run only once: a second call sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewProductImage = null;
    target.mTextViewProductName = null;
    target.mTextViewProductDescription = null;
    target.mTextViewPreviousPrice = null;
    target.mButtonBuy = null;

    // The listeners are removed so these views stop holding handlers that reference the holder.
    shopItemView.setOnClickListener(null);
    shopItemView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
