/*
 * Connects ShopPurchaseHistoryProcessingViewHolder to its inflated row. The constructor looks up
 * each required _processing view by id, stores it in the holder's fields, and attaches one
 * debounced row click that forwards the holder's current purchase to the adapter. unbind may be
 * called only once; it nulls those fields and removes the click listener.
 */
package com.ixmemex.ui.shop.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.feature.shop.ui.adapter.PurchaseHistoryAdapter;

public class ShopPurchaseHistoryProcessingViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null value marks the bindings as already cleared.
   */
  public ShopPurchaseHistoryProcessingViewHolder target;

  /**
   * Retained so unbind can detach the row's click listener.
   */
  public View shopItemView;

  @UiThread
  public ShopPurchaseHistoryProcessingViewHolder_ViewBinding(ShopPurchaseHistoryProcessingViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is absent or has a different view type, naming the field in
    // the message.
    target.mImageViewProductImage = Utils.findRequiredViewAsType(source, R.id.imageView_productImage_processing, "field 'mImageViewProductImage'", ImageView.class);
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.textView_productName_processing, "field 'mTextViewProductName'", TextView.class);
    target.mTextViewProductDescription = Utils.findRequiredViewAsType(source, R.id.textView_productDescription_processing, "field 'mTextViewProductDescription'", TextView.class);
    target.mTextViewProductAmount = Utils.findRequiredViewAsType(source, R.id.textView_productAmount_processing, "field 'mTextViewProductAmount'", TextView.class);
    target.mTextViewGiftedRecipient = Utils.findRequiredViewAsType(source, R.id.textView_giftedRecipient_processing, "field 'mTextViewGiftedRecipient'", TextView.class);
    target.mConstraintGroupGiftedRecipient = Utils.findRequiredViewAsType(source, R.id.constraintGroup_giftedRecipient_processing, "field 'mConstraintGroupGiftedRecipient'", Group.class);
    target.mLinearLayoutDynamicFields = Utils.findRequiredViewAsType(source, R.id.linearLayout_dynamicFields_processing, "field 'mLinearLayoutDynamicFields'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shopItem_processing, "method 'onProcessingShopItemClicked'");
    shopItemView = view;
    // Reads target.listener and target.purchaseHistory on each click, so the holder's latest
    // purchase is sent; the cast requires a PurchaseHistoryAdapter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ((PurchaseHistoryAdapter) target.listener).onPurchaseClicked(target.purchaseHistory);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPurchaseHistoryProcessingViewHolder target = this.target;
    // Calling unbind twice throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewProductImage = null;
    target.mTextViewProductName = null;
    target.mTextViewProductDescription = null;
    target.mTextViewProductAmount = null;
    target.mTextViewGiftedRecipient = null;
    target.mConstraintGroupGiftedRecipient = null;
    target.mLinearLayoutDynamicFields = null;

    // Detached because the handler would otherwise read the now-null target on a later tap.
    shopItemView.setOnClickListener(null);
    shopItemView = null;
  }
}
