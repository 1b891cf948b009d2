/*
 * Connects BankTransferReceiptFragment to its layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and installs three click handlers. Each handler first logs a
 * TAP analytics event labelled with its action and the "bank_transfer" screen. It then either adds
 * a favorite through the presenter, captures and shares the receipt, or navigates home. unbind
 * reverses all of this and may run only once per binding.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.ui.util.ScreenshotHelper;

public class BankTransferReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; unbind uses that to reject a second call.
   */
  public BankTransferReceiptFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View addToFavoritesView;

  public View shareButtonView;

  public View backToHomeButtonView;

  @UiThread
  public BankTransferReceiptFragment_ViewBinding(final BankTransferReceiptFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the field description goes into the error message.
    target.mProcessingImageView = Utils.findRequiredViewAsType(source, R.id.processing_layout, "field 'mProcessingImageView'", ImageView.class);
    target.mAccountNameText = Utils.findRequiredViewAsType(source, R.id.receipt_acc_name_text, "field 'mAccountNameText'", TextView.class);
    target.mAccountNumberText = Utils.findRequiredViewAsType(source, R.id.receipt_acc_number_text, "field 'mAccountNumberText'", TextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.receipt_amount_text, "field 'mAmountText'", TextView.class);
    target.mTransferFeeText = Utils.findRequiredViewAsType(source, R.id.receipt_fee_text, "field 'mTransferFeeText'", TextView.class);
    target.mBankNameText = Utils.findRequiredViewAsType(source, R.id.receipt_bank_text, "field 'mBankNameText'", TextView.class);
    target.mRecipientAccountNumberText = Utils.findRequiredViewAsType(source, R.id.receipt_recipient_acc_number_text, "field 'mRecipientAccountNumberText'", TextView.class);
    target.mReferenceIdText = Utils.findRequiredViewAsType(source, R.id.receipt_reference_number_text, "field 'mReferenceIdText'", TextView.class);
    target.mPurposeText = Utils.findRequiredViewAsType(source, R.id.receipt_purpose_text, "field 'mPurposeText'", TextView.class);
    target.mUpdatedBalanceText = Utils.findRequiredViewAsType(source, R.id.receipt_updated_balance_text, "field 'mUpdatedBalanceText'", TextView.class);
    target.mRecipientAccountGroup = Utils.findRequiredViewAsType(source, R.id.group_receipt_details, "field 'mRecipientAccountGroup'", Group.class);
    target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.layout_add_to_favorites, "field 'mScrollContainerLayout'", ConstraintLayout.class);
    // One lookup serves both the field and the click listener, so the view is cast to ViewGroup in
    // a separate step.
    view = Utils.findRequiredView(source, R.id.layout_general_details_add_to_favorites, "field 'mAddToFavoritesViewGroup' and method 'onAddToFavoritesClick'");
    target.mAddToFavoritesViewGroup = Utils.castView(view, R.id.layout_general_details_add_to_favorites, "field 'mAddToFavoritesViewGroup'", ViewGroup.class);
    addToFavoritesView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not trigger
    // the add twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BankTransferReceiptFragment fragment = target;
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.ADD_TO_FAVORITES);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "bank_transfer");
        // The tap is tracked before the presenter call, so it is logged whatever the add does.
        fragment.trackEvent(event);
        fragment.presenter.onAddToFavoritesClicked();
      }
    });
    target.mScrollContainerShareHideGroup = Utils.findRequiredViewAsType(source, R.id.group_hide_for_share, "field 'mScrollContainerShareHideGroup'", Group.class);
    target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayoutBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_receipt_button, "method 'onShareButtonClick'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BankTransferReceiptFragment fragment = target;
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SHARE);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "bank_transfer");
        fragment.trackEvent(event);
        // The scroll container is captured with padding, a receipt background color and the
        // background image.
        ConstraintLayout scrollContainerLayout = fragment.mScrollContainerLayout;
        // The captured file is handed to shareReceiptFile, which passes it to
        // ScreenshotHelper.shareFile.
        ScreenshotHelper.ShareCallback listener = file -> fragment.shareReceiptFile(file);
        ScreenshotHelper screenshotHelper = new ScreenshotHelper(scrollContainerLayout, listener);
        screenshotHelper.padding = fragment.getResources().getDimensionPixelSize(R.dimen.vouchers_receipt_screenshot_padding);
        screenshotHelper.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.vouchers_receipt_background));
        screenshotHelper.backgroundView = fragment.mImageLayoutBackground;
        // Hides the views in mScrollContainerShareHideGroup so they do not appear in the image.
        screenshotHelper.setViewsVisible(false, fragment.mScrollContainerShareHideGroup);
        // receipt_snapshot.jpg is the file name given to the capture.
        screenshotHelper.capture("receipt_snapshot.jpg", 1080, 0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back_to_home, "method 'onBackToHomeButtonClick'");
    backToHomeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BankTransferReceiptFragment fragment = target;
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "bank_transfer");
        fragment.trackEvent(event);
        // Leads to the same place as the fragment's back press.
        fragment.navigator.navigateHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTransferReceiptFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields lets the views be released, and any later setter call then fails on a
    // null field.
    target.mProcessingImageView = null;
    target.mAccountNameText = null;
    target.mAccountNumberText = null;
    target.mAmountText = null;
    target.mTransferFeeText = null;
    target.mBankNameText = null;
    target.mRecipientAccountNumberText = null;
    target.mReferenceIdText = null;
    target.mPurposeText = null;
    target.mUpdatedBalanceText = null;
    target.mRecipientAccountGroup = null;
    target.mScrollContainerLayout = null;
    target.mAddToFavoritesViewGroup = null;
    target.mScrollContainerShareHideGroup = null;
    target.mImageLayoutBackground = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment as target.
    addToFavoritesView.setOnClickListener(null);
    addToFavoritesView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    backToHomeButtonView.setOnClickListener(null);
    backToHomeButtonView = null;
  }
}
