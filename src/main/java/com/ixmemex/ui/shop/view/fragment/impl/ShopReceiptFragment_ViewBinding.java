/*
 * Binds the receipt layout's views into the fields of a ShopReceiptFragment and wires three tap
 * handlers that act directly on that fragment's state. The constructor looks up each view by id,
 * assigns it to the matching target field and keeps the three clickable views in its own fields.
 * The copy handler copies the order coupon code to the clipboard and may show a snackbar. The
 * back-to-home and share handlers send a tap event and then call the fragment's listener or
 * presenter. unbind must run once, after the constructor; it clears every field and listener, and
 * a second call throws.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import e.a.a.e.c.d.h.SnackbarDismissTask;
import app.core.common.util.AnalyticsEvent;
import app.core.ui.util.SnackbarUtils;

/**
 * Implements Unbinder so the fragment's owner can release every bound view and click listener
 * through a single unbind call.
 */
public class ShopReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is the check that
   * makes a second unbind throw.
   */
  public ShopReceiptFragment target;

  /**
   * Kept here because unbind nulls the fragment's fields before it removes listeners, so it needs
   * its own reference to the view.
   */
  public View viewGroupCopyView;

  /**
   * Back-to-home button; it has no field on the fragment, so this is the only reference unbind can
   * use to remove its listener.
   */
  public View closeReceiptView;

  /**
   * Share button, held for the same reason as closeReceiptView: the fragment has no field for it.
   */
  public View shareOrderCouponView;

  @UiThread
  public ShopReceiptFragment_ViewBinding(final ShopReceiptFragment target, View source) {
    this.target = target;

    View view;
    target.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.textviewPackageName, "field 'mTextViewPackageName'", TextView.class);
    target.mGroupRecipient = Utils.findRequiredViewAsType(source, R.id.groupRecipient, "field 'mGroupRecipient'", Group.class);
    target.mTextViewRecipientLabel = Utils.findRequiredViewAsType(source, R.id.textviewRecipientLabel, "field 'mTextViewRecipientLabel'", TextView.class);
    target.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.textViewRecipient, "field 'mTextViewRecipient'", TextView.class);
    target.mTextViewPaidValue = Utils.findRequiredViewAsType(source, R.id.textViewPaidValue, "field 'mTextViewPaidValue'", TextView.class);
    target.mTextViewFundSource = Utils.findRequiredViewAsType(source, R.id.textViewFundSource, "field 'mTextViewFundSource'", TextView.class);
    target.mTextViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.textViewCurrentBalance, "field 'mTextViewCurrentBalance'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    target.mImageViewProductIcon = Utils.findRequiredViewAsType(source, R.id.imageViewProductIcon, "field 'mImageViewProductIcon'", ImageView.class);
    target.mProductNameGroup = Utils.findRequiredViewAsType(source, R.id.product_name_group, "field 'mProductNameGroup'", ViewGroup.class);
    target.mTransactionDetailsProductGroup = Utils.findRequiredViewAsType(source, R.id.transactionDetailsProductGroup, "field 'mTransactionDetailsProductGroup'", Group.class);
    target.mTransactionDetailsProductNameBarrier = Utils.findRequiredViewAsType(source, R.id.transactionDetailsProductNameBarrier, "field 'mTransactionDetailsProductNameBarrier'", Barrier.class);
    target.mTransactionDetailsProductName = Utils.findRequiredViewAsType(source, R.id.textViewProductName, "field 'mTransactionDetailsProductName'", TextView.class);
    target.mTextViewSnackbar = Utils.findRequiredViewAsType(source, R.id.textViewSnackbar, "field 'mTextViewSnackbar'", TextView.class);
    // Uses the untyped lookup because mViewProductDivider is declared as a plain View, so no cast
    // is needed.
    target.mViewProductDivider = Utils.findRequiredView(source, R.id.viewProductDivider, "field 'mViewProductDivider'");
    target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.scrollContainerLayout, "field 'mScrollContainerLayout'", ConstraintLayout.class);
    target.mImageViewTransactionStatus = Utils.findRequiredViewAsType(source, R.id.imageViewTransactionStatus, "field 'mImageViewTransactionStatus'", ImageView.class);
    target.mViewGroupTreatsCoupon = Utils.findRequiredViewAsType(source, R.id.viewGroupTreatsCoupon, "field 'mViewGroupTreatsCoupon'", ViewGroup.class);
    target.mTextViewTreatsCouponName = Utils.findRequiredViewAsType(source, R.id.textViewTreatsCouponName, "field 'mTextViewTreatsCouponName'", TextView.class);
    target.mTextViewTreatsCouponDescription = Utils.findRequiredViewAsType(source, R.id.textViewTreatsCouponDescription, "field 'mTextViewTreatsCouponDescription'", TextView.class);
    target.mImageViewTreatsCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.imageViewTreatsCouponBrandIcon, "field 'mImageViewTreatsCouponBrandIcon'", ImageView.class);
    target.mTextViewTreatsCouponCode = Utils.findRequiredViewAsType(source, R.id.textViewTreatsCouponCode, "field 'mTextViewTreatsCouponCode'", TextView.class);
    target.mViewGroupOrderCouponContainer = Utils.findRequiredViewAsType(source, R.id.viewGroupOrderCouponContainer, "field 'mViewGroupOrderCouponContainer'", ViewGroup.class);
    target.mTextViewOrderCouponName = Utils.findRequiredViewAsType(source, R.id.textViewOrderCouponName, "field 'mTextViewOrderCouponName'", TextView.class);
    target.mTextViewOrderCouponDescription = Utils.findRequiredViewAsType(source, R.id.textViewOrderCouponDescription, "field 'mTextViewOrderCouponDescription'", TextView.class);
    target.mImageViewOrderCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.imageViewOrderCouponBrandIcon, "field 'mImageViewOrderCouponBrandIcon'", ImageView.class);
    target.mTextViewOrderCouponCode = Utils.findRequiredViewAsType(source, R.id.textViewOrderCouponCode, "field 'mTextViewOrderCouponCode'", TextView.class);
    target.mTextViewCopy = Utils.findRequiredViewAsType(source, R.id.textViewCopy, "field 'mTextViewCopy'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.viewGroupCopy, "field 'mViewGroupCopy' and method 'onCopy'");
    // castView throws if the view found under this id is not a ViewGroup.
    target.mViewGroupCopy = Utils.castView(view, R.id.viewGroupCopy, "field 'mViewGroupCopy'", ViewGroup.class);
    viewGroupCopyView = view;
    // ButterKnife's debouncing listener ignores a further tap until the current one has been
    // handled, so quick double taps do not run doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous class captures the final constructor parameter, so every tap acts on the
        // fragment given at bind time.
        ShopReceiptFragment fragment = target;
        // Show the copy confirmation snackbar and schedule its dismiss task
        if (fragment.mAutoLoad) {
          // Cleared before the snackbar is shown, so a second tap while it is false skips the
          // snackbar and handler work and only copies the code again.
          fragment.mAutoLoad = false;
          SnackbarUtils.show(fragment.mTextViewSnackbar, 5000, true);
          Handler handler = fragment.mHandler;
          if (handler != null) {
            // A null token removes every pending callback and message on this handler, not just
            // earlier dismiss tasks, so at most one dismiss task is left pending.
            handler.removeCallbacksAndMessages(null);
            // The dismiss task runs 6000 ms after posting, 1000 ms after the 5000 passed to show.
            // If handler is null, no dismiss task is posted and mAutoLoad stays false.
            fragment.mHandler.postDelayed(new SnackbarDismissTask(fragment), 6000L);
          }
        }
        ((ClipboardManager) fragment.getActivity().getSystemService("clipboard"))
            .setPrimaryClip(ClipData.newPlainText("Coupon Code",
                fragment.mTextViewOrderCouponCode.getText().toString().trim()));
        // Runs after the clipboard write, which stores the trimmed text of
        // mTextViewOrderCouponCode under the label "Coupon Code". getActivity() must be non-null
        // at tap time, or that write throws NullPointerException. Nothing here changes the label
        // back from text_copied.
        fragment.mTextViewCopy.setText(fragment.getString(R.string.text_copied));
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewSubtitle, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewTransactionStatusNote = Utils.findRequiredViewAsType(source, R.id.textViewTransactionStatusNote, "field 'mTextViewTransactionStatusNote'", TextView.class);
    target.mScrollContainerShareHideGroup = Utils.findRequiredViewAsType(source, R.id.scrollContainerShareHideGroup, "field 'mScrollContainerShareHideGroup'", Group.class);
    target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.imageLayoutBackground, "field 'mImageLayoutBackground'", ImageView.class);
    target.mGuidelineLabelStart = Utils.findRequiredViewAsType(source, R.id.guidelineLabelStart, "field 'mGuidelineLabelStart'", Guideline.class);
    target.mGuidelineLabelCenter = Utils.findRequiredViewAsType(source, R.id.guidelineLabelCenter, "field 'mGuidelineLabelCenter'", Guideline.class);
    target.mGuidelineLabelEnd = Utils.findRequiredViewAsType(source, R.id.guidelineLabelEnd, "field 'mGuidelineLabelEnd'", Guideline.class);
    // The back-to-home button is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.button_back_to_home, "method 'onCloseReceipt'");
    closeReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ShopReceiptFragment fragment = target;
        // The tap is tracked before onShareRequested(), so the event is sent before the listener acts
        // on the receipt.
        AnalyticsEvent event = new AnalyticsEvent();
        // Each tap builds a new event marked TAP and user-initiated, labelled BACK_TO_HOME, with
        // the screen attribute "shop".
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "shop");
        fragment.trackEvent(event);
        // mListener is not null-checked, so it must be set before the button can be tapped.
        fragment.mListener.onShareRequested();
      }
    });
    // Follows the same pattern as back-to-home, with the label SHARE, and hands the action to the
    // presenter instead of the listener.
    view = Utils.findRequiredView(source, R.id.shareOrderCouponButton, "method 'onShareOrderCouponClick'");
    shareOrderCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ShopReceiptFragment fragment = target;
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SHARE);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "shop");
        fragment.trackEvent(event);
        // mPresenter must be non-null when tapped; the share work is done by the presenter, not
        // here.
        fragment.mPresenter.shareOrderCoupon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated call reaches
    // the throw below, not the field clearing.
    ShopReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set by the constructor so the fragment holds no views after unbind.
    target.mTextViewPackageName = null;
    target.mGroupRecipient = null;
    target.mTextViewRecipientLabel = null;
    target.mTextViewRecipient = null;
    target.mTextViewPaidValue = null;
    target.mTextViewFundSource = null;
    target.mTextViewCurrentBalance = null;
    target.mTextViewMessage = null;
    target.mImageViewProductIcon = null;
    target.mProductNameGroup = null;
    target.mTransactionDetailsProductGroup = null;
    target.mTransactionDetailsProductNameBarrier = null;
    target.mTransactionDetailsProductName = null;
    target.mTextViewSnackbar = null;
    target.mViewProductDivider = null;
    target.mScrollContainerLayout = null;
    target.mImageViewTransactionStatus = null;
    target.mViewGroupTreatsCoupon = null;
    target.mTextViewTreatsCouponName = null;
    target.mTextViewTreatsCouponDescription = null;
    target.mImageViewTreatsCouponBrandIcon = null;
    target.mTextViewTreatsCouponCode = null;
    target.mViewGroupOrderCouponContainer = null;
    target.mTextViewOrderCouponName = null;
    target.mTextViewOrderCouponDescription = null;
    target.mImageViewOrderCouponBrandIcon = null;
    target.mTextViewOrderCouponCode = null;
    target.mTextViewCopy = null;
    target.mViewGroupCopy = null;
    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
    target.mTextViewTransactionStatusNote = null;
    target.mScrollContainerShareHideGroup = null;
    target.mImageLayoutBackground = null;
    target.mGuidelineLabelStart = null;
    target.mGuidelineLabelCenter = null;
    target.mGuidelineLabelEnd = null;

    // The anonymous listeners hold the fragment through the captured constructor parameter, so
    // removing them drops the views' references to it.
    viewGroupCopyView.setOnClickListener(null);
    viewGroupCopyView = null;
    closeReceiptView.setOnClickListener(null);
    closeReceiptView = null;
    shareOrderCouponView.setOnClickListener(null);
    shareOrderCouponView = null;
  }
}
