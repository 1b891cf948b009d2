/*
 * Binds the purchase receipt dialog's views into the fragment's fields and wires its three
 * buttons: close, share treats coupon and share order coupon. The constructor looks up every view
 * from the given root, keeps the three clickable views in its own fields and attaches debounced
 * click handlers. Those handlers read the fragment's listener, tracker and presenter when clicked,
 * not when bound. Each share handler logs a tap event, draws the matching coupon layout into a
 * bitmap, writes it to one cache file and passes that file to the presenter. unbind reverses all
 * of this and may be called only once.
 */
package com.ixmemex.ui.shop.view.dialog.impl;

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

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import e.f.c.a.ImageLoader;

import java.io.File;

public class ShopPurchaseReceiptDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    public ShopPurchaseReceiptDialogFragment target;

    /**
     * Kept only so unbind can remove the click listeners these three views were given.
     */
    public View viewClose;
    public View viewShareTreatsCoupon;
    public View viewShareOrderCoupon;

    /**
     * Must run on the main thread. Every lookup is required: a missing id or a view of another
     * type makes the lookup throw, with the quoted field or method name in its message. The layout
     * must therefore contain all twenty bound views and the three buttons.
     */
    @UiThread
    public ShopPurchaseReceiptDialogFragment_ViewBinding(final ShopPurchaseReceiptDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.tv_purchase_receipt_package_name, "field 'mTextViewPackageName'", TextView.class);
        target.mGroupRecipient = Utils.findRequiredViewAsType(source, R.id.group_recipient, "field 'mGroupRecipient'", Group.class);
        target.mTextViewRecipientLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_recipient_label, "field 'mTextViewRecipientLabel'", TextView.class);
        target.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.tv_shop_recipient, "field 'mTextViewRecipient'", TextView.class);
        target.mTextViewPaidValue = Utils.findRequiredViewAsType(source, R.id.tv_purchase_receipt_paid_value, "field 'mTextViewPaidValue'", TextView.class);
        target.mTextViewFundSource = Utils.findRequiredViewAsType(source, R.id.tv_shop_purchase_receipt_fund_source, "field 'mTextViewFundSource'", TextView.class);
        target.mTextViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_shop_purchase_receipt_current_balance, "field 'mTextViewCurrentBalance'", TextView.class);
        target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_shop_purchase_receipt_message, "field 'mTextViewMessage'", TextView.class);
        target.mConstraintLayoutTreatsCoupon = Utils.findRequiredViewAsType(source, R.id.cl_treats_coupon, "field 'mConstraintLayoutTreatsCoupon'", ViewGroup.class);
        target.mGroupTreatsCoupon = Utils.findRequiredViewAsType(source, R.id.group_treats_coupon, "field 'mGroupTreatsCoupon'", Group.class);
        target.mTextViewTreatsCouponName = Utils.findRequiredViewAsType(source, R.id.tv_treats_coupon_name, "field 'mTextViewTreatsCouponName'", TextView.class);
        target.mTextViewTreatsCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_treats_coupon_description, "field 'mTextViewTreatsCouponDescription'", TextView.class);
        target.mImageViewTreatsCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_treats_coupon_brand_icon, "field 'mImageViewTreatsCouponBrandIcon'", ImageView.class);
        target.mTextViewTreatsCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_treats_coupon_code, "field 'mTextViewTreatsCouponCode'", TextView.class);
        target.mConstraintLayoutOrderCoupon = Utils.findRequiredViewAsType(source, R.id.cl_order_coupon, "field 'mConstraintLayoutOrderCoupon'", ViewGroup.class);
        target.mGroupOrderCoupon = Utils.findRequiredViewAsType(source, R.id.group_order_coupon, "field 'mGroupOrderCoupon'", Group.class);
        target.mTextViewOrderCouponName = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_name, "field 'mTextViewOrderCouponName'", TextView.class);
        target.mTextViewOrderCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_description, "field 'mTextViewOrderCouponDescription'", TextView.class);
        target.mImageViewOrderCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_coupon_brand_icon, "field 'mImageViewOrderCouponBrandIcon'", ImageView.class);
        target.mTextViewOrderCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_code, "field 'mTextViewOrderCouponCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_shop_purchase_receipt_close, "method 'onCloseClick'");
        viewClose = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                ShopPurchaseReceiptDialogFragment fragment = target;
                // The listener is told before dismiss, while the dialog is still showing;
                // mListener must already be set by the time the button is tapped.
                fragment.mListener.closeDialog();
                fragment.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_treats_coupon, "method 'onShareTreatsCouponClick'");
        viewShareTreatsCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                ShopPurchaseReceiptDialogFragment fragment = target;
                // Tracker, activity and event source are read from the fragment on each click
                // rather than captured at bind time, so they reflect the fragment's state at that
                // moment.
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.TREATS_SHARE);
                // The product code is added as an attribute so the share event can be tied to the
                // purchased product.
                event.attributes.put(AnalyticsEvent.EventKey.PRODUCT.key, fragment.productCode);
                tracker.track(activity, event);
                // Snapshot of the coupon view, saved to the cache and handed over for sharing
                Bitmap bitmap = Bitmap.createBitmap(fragment.mConstraintLayoutTreatsCoupon.getWidth(),
                        fragment.mConstraintLayoutTreatsCoupon.getHeight(), Bitmap.Config.ARGB_8888);
                // createBitmap needs a positive width and height, so the coupon layout must
                // already be laid out when the button is tapped. The bitmap has the layout's exact
                // pixel size, for example 900 by 600 for a 900 by 600 layout, before any scaling.
                Canvas canvas = new Canvas(bitmap);
                fragment.mConstraintLayoutTreatsCoupon.draw(canvas);
                File directory = new File(fragment.getContext().getCacheDir(), "Pictures");
                // mkdirs returns false when the directory already exists; the result is ignored,
                // so later shares carry on.
                directory.mkdirs();
                // Both share buttons write this same file name, so each share overwrites the
                // previous snapshot before the file is handed to the presenter.
                File snapshot = new File(directory, "coupon_snapshot.jpg");
                // The two numeric arguments differ per coupon: 1080 and 810 here, and 1080 and 450
                // for the order coupon below.
                ImageLoader.saveScaledBitmap(bitmap, 1080, 810, snapshot);
                fragment.mPresenter.shareCoupon(snapshot);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_order_coupon, "method 'onShareOrderCouponClick'");
        viewShareOrderCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                ShopPurchaseReceiptDialogFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                // Same flow as the treats share, but with a code-share label, and the image is
                // drawn from the order coupon layout.
                event.setLabel(AnalyticsEvent.EventLabel.CODE_SHARE);
                event.attributes.put(AnalyticsEvent.EventKey.PRODUCT.key, fragment.productCode);
                tracker.track(activity, event);
                // Snapshot of the coupon view, saved to the cache and handed over for sharing
                Bitmap bitmap = Bitmap.createBitmap(fragment.mConstraintLayoutOrderCoupon.getWidth(),
                        fragment.mConstraintLayoutOrderCoupon.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                fragment.mConstraintLayoutOrderCoupon.draw(canvas);
                File directory = new File(fragment.getContext().getCacheDir(), "Pictures");
                directory.mkdirs();
                File snapshot = new File(directory, "coupon_snapshot.jpg");
                ImageLoader.saveScaledBitmap(bitmap, 1080, 450, snapshot);
                fragment.mPresenter.shareCoupon(snapshot);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopPurchaseReceiptDialogFragment target = this.target;
        // Reading target and nulling it first makes a second unbind throw instead of clearing
        // everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the view hierarchy be collected while the
        // fragment object lives on.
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

        // The listeners are removed so the views no longer hold handlers that reference the
        // fragment.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewShareTreatsCoupon.setOnClickListener(null);
        viewShareTreatsCoupon = null;
        viewShareOrderCoupon.setOnClickListener(null);
        viewShareOrderCoupon = null;
    }
}
