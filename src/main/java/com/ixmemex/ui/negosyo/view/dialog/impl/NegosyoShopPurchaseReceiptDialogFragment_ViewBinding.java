/*
 * Binds the receipt dialog's twenty views onto its fragment and attaches handlers to its close
 * button and two share buttons. Close notifies the host activity through the listener and then
 * dismisses. Each share button first logs a tap event tagged with the fragment's productCode. It
 * then draws its coupon card into a bitmap, saves a scaled copy as coupon_snapshot.jpg in the
 * cache's Pictures folder and passes the file to the presenter. Both buttons write the same file,
 * so each share replaces the last snapshot. unbind clears every field and listener and may run
 * only once.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import com.ixmemex.R;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import e.f.c.a.ImageLoader;

import java.io.File;

public class NegosyoShopPurchaseReceiptDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first so that a repeated unbind is detected.
   */
  public NegosyoShopPurchaseReceiptDialogFragment target;

  /**
   * Kept so unbind can remove listeners from the three clickable views, which are not stored as
   * fields on the fragment.
   */
  public View closeView;

  public View shareTreatsCouponView;

  public View shareOrderCouponView;

  @UiThread
  public NegosyoShopPurchaseReceiptDialogFragment_ViewBinding(final NegosyoShopPurchaseReceiptDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_package_name, "field 'mTextViewPackageName'", TextView.class);
    target.mGroupRecipient = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_group_recipient, "field 'mGroupRecipient'", Group.class);
    target.mTextViewRecipientLabel = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_recipient_label, "field 'mTextViewRecipientLabel'", TextView.class);
    target.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_recipient, "field 'mTextViewRecipient'", TextView.class);
    target.mTextViewPaidValue = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_paid_value, "field 'mTextViewPaidValue'", TextView.class);
    target.mTextViewFundSource = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_fund_source, "field 'mTextViewFundSource'", TextView.class);
    target.mTextViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_current_balance, "field 'mTextViewCurrentBalance'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_message, "field 'mTextViewMessage'", TextView.class);
    target.mConstraintLayoutTreatsCoupon = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_treats_coupon, "field 'mConstraintLayoutTreatsCoupon'", ViewGroup.class);
    target.mGroupTreatsCoupon = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_group_treats_coupon, "field 'mGroupTreatsCoupon'", Group.class);
    target.mTextViewTreatsCouponName = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_treats_coupon_name, "field 'mTextViewTreatsCouponName'", TextView.class);
    target.mTextViewTreatsCouponDescription = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_treats_coupon_description, "field 'mTextViewTreatsCouponDescription'", TextView.class);
    target.mImageViewTreatsCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_treats_coupon_icon, "field 'mImageViewTreatsCouponBrandIcon'", ImageView.class);
    target.mTextViewTreatsCouponCode = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_treats_coupon_code, "field 'mTextViewTreatsCouponCode'", TextView.class);
    target.mConstraintLayoutOrderCoupon = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_order_coupon, "field 'mConstraintLayoutOrderCoupon'", ViewGroup.class);
    target.mGroupOrderCoupon = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_group_order_coupon, "field 'mGroupOrderCoupon'", Group.class);
    target.mTextViewOrderCouponName = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_order_coupon_name, "field 'mTextViewOrderCouponName'", TextView.class);
    target.mTextViewOrderCouponDescription = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_order_coupon_description, "field 'mTextViewOrderCouponDescription'", TextView.class);
    target.mImageViewOrderCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_order_coupon_icon, "field 'mImageViewOrderCouponBrandIcon'", ImageView.class);
    target.mTextViewOrderCouponCode = Utils.findRequiredViewAsType(source, R.id.nshop_receipt_order_coupon_code, "field 'mTextViewOrderCouponCode'", TextView.class);
    // The close view is looked up only to attach its handler; a missing id still throws here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.nshop_receipt_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is notified before dismiss; it is the host activity cast in the fragment's
        // onCreate.
        target.listener.closeDialog();
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.nshop_receipt_share_treats_coupon, "method 'onShareTreatsCouponClick'");
    shareTreatsCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tracker must already be set by the fragment's onCreate, or track throws
        // NullPointerException.
        AnalyticsTracker tracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(target.getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.TREATS_SHARE);
        AnalyticsEvent.EventKey attribute = AnalyticsEvent.EventKey.PRODUCT;
        String productCode = target.productCode;
        // productCode is what onViewCreated read from the arguments: "" if there were no
        // arguments, null if the key was missing.
        event.attributes.put(attribute.key, productCode);
        tracker.track(activity, event);

        // Render the coupon into an image and share it
        Bitmap bitmap = Bitmap.createBitmap(target.mConstraintLayoutTreatsCoupon.getWidth(),
            target.mConstraintLayoutTreatsCoupon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the card and its children as they appear now, including the loaded icon and
        // the coupon text.
        target.mConstraintLayoutTreatsCoupon.draw(canvas);
        File directory = new File(target.getContext().getCacheDir(), "Pictures");
        // mkdirs does nothing if the folder already exists; its false result on failure is not
        // checked.
        directory.mkdirs();
        // The fixed name means this share overwrites any earlier snapshot from either button.
        File imageFile = new File(directory, "coupon_snapshot.jpg");
        // Scaled to 1080 by 810, a 4:3 shape, before saving; the order coupon uses 1080 by 450
        // instead.
        ImageLoader.saveScaledBitmap(bitmap, 1080, 810, imageFile);
        // The presenter receives the file, not the bitmap; the file stays on disk until the
        // fragment's onDestroy removes the folder.
        target.presenter.shareCoupon(imageFile);
      }
    });
    view = Utils.findRequiredView(source, R.id.nshop_receipt_share_order_coupon, "method 'onShareOrderCouponClick'");
    shareOrderCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsTracker tracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(target.getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        // Differs from the treats handler only in this label, the card drawn and the saved size.
        event.setLabel(AnalyticsEvent.EventLabel.CODE_SHARE);
        AnalyticsEvent.EventKey attribute = AnalyticsEvent.EventKey.PRODUCT;
        String productCode = target.productCode;
        event.attributes.put(attribute.key, productCode);
        tracker.track(activity, event);

        // Render the coupon into an image and share it
        Bitmap bitmap = Bitmap.createBitmap(target.mConstraintLayoutOrderCoupon.getWidth(),
            target.mConstraintLayoutOrderCoupon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        target.mConstraintLayoutOrderCoupon.draw(canvas);
        File directory = new File(target.getContext().getCacheDir(), "Pictures");
        directory.mkdirs();
        File imageFile = new File(directory, "coupon_snapshot.jpg");
        // 1080 by 450 gives a 12:5 shape, wider for its height than the 4:3 treats snapshot.
        ImageLoader.saveScaledBitmap(bitmap, 1080, 450, imageFile);
        target.presenter.shareCoupon(imageFile);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopPurchaseReceiptDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPackageName = null;
    target.mGroupRecipient = null;
    target.mTextViewRecipientLabel = null;
    target.mTextViewRecipient = null;
    target.mTextViewPaidValue = null;
    target.mTextViewFundSource = null;
    target.mTextViewCurrentBalance = null;
    target.mTextViewMessage = null;
    target.mConstraintLayoutTreatsCoupon = null;
    target.mGroupTreatsCoupon = null;
    target.mTextViewTreatsCouponName = null;
    target.mTextViewTreatsCouponDescription = null;
    target.mImageViewTreatsCouponBrandIcon = null;
    target.mTextViewTreatsCouponCode = null;
    target.mConstraintLayoutOrderCoupon = null;
    target.mGroupOrderCoupon = null;
    target.mTextViewOrderCouponName = null;
    target.mTextViewOrderCouponDescription = null;
    target.mImageViewOrderCouponBrandIcon = null;
    target.mTextViewOrderCouponCode = null;

    // The handlers capture the fragment, so removing them keeps the detached views from holding on
    // to it.
    closeView.setOnClickListener(null);
    closeView = null;
    shareTreatsCouponView.setOnClickListener(null);
    shareTreatsCouponView = null;
    shareOrderCouponView.setOnClickListener(null);
    shareOrderCouponView = null;
  }
}
