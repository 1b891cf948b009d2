/*
 * Binds the completed-purchase row's views into ShopPurchaseHistoryCompletedViewHolder, wires two
 * click handlers, and clears both again on unbind. The constructor looks up each required view by
 * id and stores it in the holder's public fields, then attaches debounced listeners to the row and
 * to the copy-PIN button. A row click hands the holder's current purchaseHistory to the adapter,
 * and a copy click puts the trimmed gaming PIN on the clipboard and shows a snackbar. unbind may
 * run only once.
 */
package com.ixmemex.ui.shop.view.viewholder.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryPageFragment;

import e.f.c.a.ImageLoader;
import app.core.feature.shop.ui.adapter.PurchaseHistoryAdapter;

public class ShopPurchaseHistoryCompletedViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ShopPurchaseHistoryCompletedViewHolder target;

  /**
   * Kept only so unbind can remove the listener attached to the row.
   */
  public View shopItemView;

  /**
   * Same role as shopItemView, for the copy-PIN button.
   */
  public View copyGamingPinView;

  @UiThread
  public ShopPurchaseHistoryCompletedViewHolder_ViewBinding(ShopPurchaseHistoryCompletedViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected type; the quoted
    // text names the field in that error.
    target.mImageViewProductImage = Utils.findRequiredViewAsType(source, R.id.imageView_productImage, "field 'mImageViewProductImage'", ImageView.class);
    target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.textView_productName, "field 'mTextViewProductName'", TextView.class);
    target.mTextViewProductDescription = Utils.findRequiredViewAsType(source, R.id.textView_productDescription, "field 'mTextViewProductDescription'", TextView.class);
    target.mTextViewProductAmount = Utils.findRequiredViewAsType(source, R.id.textView_productAmount, "field 'mTextViewProductAmount'", TextView.class);
    target.mTextViewGiftedRecipient = Utils.findRequiredViewAsType(source, R.id.textView_giftedRecipient, "field 'mTextViewGiftedRecipient'", TextView.class);
    target.mTextViewGamingPinCode = Utils.findRequiredViewAsType(source, R.id.textView_gamingPinCode, "field 'mTextViewGamingPinCode'", TextView.class);
    target.mTextViewTreatsCode = Utils.findRequiredViewAsType(source, R.id.textView_treatsCode, "field 'mTextViewTreatsCode'", TextView.class);
    target.mLinearLayoutDynamicFields = Utils.findRequiredViewAsType(source, R.id.linearLayout_dynamicFields, "field 'mLinearLayoutDynamicFields'", LinearLayout.class);
    target.mConstraintGroupGiftedRecipient = Utils.findRequiredViewAsType(source, R.id.constraintGroup_giftedRecipient, "field 'mConstraintGroupGiftedRecipient'", Group.class);
    target.mConstraintGroupGamingPinContainer = Utils.findRequiredViewAsType(source, R.id.constraintGroup_gamingPinContainer, "field 'mConstraintGroupGamingPinContainer'", Group.class);
    target.mConstraintGroupTreatsContainer = Utils.findRequiredViewAsType(source, R.id.constraintGroup_treatsContainer, "field 'mConstraintGroupTreatsContainer'", Group.class);
    view = Utils.findRequiredView(source, R.id.shopItem_completed, "method 'onCompletedShopItemClicked'");
    shopItemView = view;
    // The handler reads target.listener and target.purchaseHistory when the click happens, not
    // when it is attached, so later changes to the holder's purchase are picked up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ((PurchaseHistoryAdapter) target.listener).onPurchaseClicked(target.purchaseHistory);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_copy_gaming_pin, "method 'onCopyGamingPinClicked'");
    copyGamingPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reaches the fragment through the adapter's pageView, so the listener must be a
        // PurchaseHistoryAdapter whose pageView is a ShopPurchaseHistoryPageFragment attached to
        // an activity, because getActivity() supplies both the clipboard service and the snackbar
        // host. The PIN must be non-null and is trimmed of surrounding whitespace before copying.
        Fragment fragment = (ShopPurchaseHistoryPageFragment) ((PurchaseHistoryAdapter) target.listener).pageView;
        ((ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
            .setPrimaryClip(ClipData.newPlainText("Coupon Code",
                target.purchaseHistory.gamingPin.trim()));
        ImageLoader.showSnackbar(fragment.getActivity(), R.string.shop_purchase_history_gaming_pin_copied,
            R.color.toast_background);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPurchaseHistoryCompletedViewHolder target = this.target;
    // A second call fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later call trips the guard above.
    this.target = null;

    target.mImageViewProductImage = null;
    target.mTextViewProductName = null;
    target.mTextViewProductDescription = null;
    target.mTextViewProductAmount = null;
    target.mTextViewGiftedRecipient = null;
    target.mTextViewGamingPinCode = null;
    target.mTextViewTreatsCode = null;
    target.mLinearLayoutDynamicFields = null;
    target.mConstraintGroupGiftedRecipient = null;
    target.mConstraintGroupGamingPinContainer = null;
    target.mConstraintGroupTreatsContainer = null;

    // The anonymous handlers still belong to this binding; detaching them means a tap after unbind
    // cannot reach code that reads the now-null target.
    shopItemView.setOnClickListener(null);
    shopItemView = null;
    copyGamingPinView.setOnClickListener(null);
    copyGamingPinView = null;
  }
}
