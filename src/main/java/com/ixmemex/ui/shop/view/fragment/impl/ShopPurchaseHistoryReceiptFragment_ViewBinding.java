/*
 * Connects the receipt fragment to the views of its inflated layout and wires three click
 * handlers: copy coupon code, close and share order coupon. The constructor looks up each required
 * view by id, checks its type and writes it into the fragment's public fields; the Utils lookups
 * throw IllegalStateException when an id is missing or has the wrong type. Each click goes through
 * DebouncingOnClickListener. unbind reverses everything: it nulls the fragment fields, removes the
 * three listeners and can succeed only once.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import app.core.feature.shop.view.receipt.task.ReenableCopyRunnable;
import app.core.ui.util.SnackbarUtils;

/**
 * Keeps the fragment and the three clickable views so that unbind can null the fields and remove
 * the listeners.
 */
public class ShopPurchaseHistoryReceiptFragment_ViewBinding implements Unbinder {

    public ShopPurchaseHistoryReceiptFragment fragment;
    public View copyView;
    public View closeView;
    public View shareOrderView;

    /**
     * Must run on the UI thread, with source as the root view that holds every id listed below.
     */
    @UiThread
    public ShopPurchaseHistoryReceiptFragment_ViewBinding(ShopPurchaseHistoryReceiptFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mGroupRecipient = Utils.findRequiredViewAsType(source, R.id.group_recipient, "field 'mGroupRecipient'", Group.class);
        fragment.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'mTextViewRecipient'", TextView.class);
        fragment.mGroupAccountNumber = Utils.findRequiredViewAsType(source, R.id.group_account_number, "field 'mGroupAccountNumber'", Group.class);
        fragment.mTextViewAccountNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_account_number_label, "field 'mTextViewAccountNumberLabel'", TextView.class);
        fragment.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'mTextViewAccountNumber'", TextView.class);
        fragment.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextViewDate'", TextView.class);
        fragment.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.tv_reference_id, "field 'mTextViewReferenceId'", TextView.class);
        fragment.mTextViewPaidValue = Utils.findRequiredViewAsType(source, R.id.tv_paid_value, "field 'mTextViewPaidValue'", TextView.class);
        fragment.mTransactionDetailsProductNameGroup = Utils.findRequiredViewAsType(source, R.id.is_transaction_details_product_name_group, "field 'mTransactionDetailsProductNameGroup'", Group.class);
        fragment.mTransactionDetailsProductName = Utils.findRequiredViewAsType(source, R.id.tv_transaction_details_product_name, "field 'mTransactionDetailsProductName'", TextView.class);
        fragment.mTransactionDetailsProductNameBarrier = Utils.findRequiredViewAsType(source, R.id.is_transaction_details_product_name_group_barrier, "field 'mTransactionDetailsProductNameBarrier'", Barrier.class);
        fragment.mTextViewSnackbar = Utils.findRequiredViewAsType(source, R.id.tv_snackbar, "field 'mTextViewSnackbar'", TextView.class);
        fragment.mViewProductCouponDivider = Utils.findRequiredView(source, R.id.view_product_coupon_divider, "field 'mViewProductCouponDivider'");
        fragment.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.cl_scroll_container_layout, "field 'mScrollContainerLayout'", ConstraintLayout.class);
        fragment.mViewGroupTreatsCoupon = Utils.findRequiredViewAsType(source, R.id.vg_treats_coupon, "field 'mViewGroupTreatsCoupon'", ViewGroup.class);
        fragment.mTextViewTreatsCouponName = Utils.findRequiredViewAsType(source, R.id.tv_treats_coupon_name, "field 'mTextViewTreatsCouponName'", TextView.class);
        fragment.mTextViewTreatsCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_treats_coupon_description, "field 'mTextViewTreatsCouponDescription'", TextView.class);
        fragment.mImageViewTreatsCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_treats_coupon_brand_icon, "field 'mImageViewTreatsCouponBrandIcon'", ImageView.class);
        fragment.mTextViewTreatsCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_treats_coupon_code, "field 'mTextViewTreatsCouponCode'", TextView.class);
        fragment.mViewGroupOrderCouponContainer = Utils.findRequiredViewAsType(source, R.id.vg_order_coupon_container, "field 'mViewGroupOrderCouponContainer'", ViewGroup.class);
        fragment.mTextViewOrderCouponName = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_name, "field 'mTextViewOrderCouponName'", TextView.class);
        fragment.mTextViewOrderCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_description, "field 'mTextViewOrderCouponDescription'", TextView.class);
        fragment.mImageViewOrderCouponBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_coupon_brand_icon, "field 'mImageViewOrderCouponBrandIcon'", ImageView.class);
        fragment.mTextViewOrderCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_code, "field 'mTextViewOrderCouponCode'", TextView.class);
        fragment.mTextViewCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTextViewCopy'", TextView.class);
        // vg_copy is both a bound field and a click target, so one lookup feeds castView for the
        // field and the listener below.
        copyView = Utils.findRequiredView(source, R.id.vg_copy, "field 'mViewGroupCopy' and method 'onCopy'");
        fragment.mViewGroupCopy = Utils.castView(copyView, R.id.vg_copy, "field 'mViewGroupCopy'", ViewGroup.class);
        copyView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                // Feedback is shown once per window. The first tap sets the flag to false, shows
                // the snackbar for 5000 and schedules the runnable for 6000 ms later. A tap while
                // the flag is false skips this block but still copies the code: a tap at 0 s shows
                // the snackbar, a second tap at 2 s only copies.
                if (fragment.copyFeedbackEnabled) {
                    fragment.copyFeedbackEnabled = false;
                    SnackbarUtils.show(fragment.mTextViewSnackbar, 5_000, true);

                    Handler handler = fragment.handler;
                    if (handler != null) {
                        // This clears every pending task on the fragment's handler, not only an
                        // earlier copy task, before the new one is posted.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(
                                new ReenableCopyRunnable(fragment),
                                6_000L);
                    }
                }

                // getActivity() must be non-null here, which holds while the fragment is attached.
                ClipboardManager clipboardManager =
                        (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is always the order coupon code view's text with surrounding
                // whitespace trimmed, stored under the label "Coupon Code".
                ClipData clip = ClipData.newPlainText(
                        "Coupon Code",
                        fragment.mTextViewOrderCouponCode.getText().toString().trim());
                clipboardManager.setPrimaryClip(clip);

                // The copy label switches to text_copied; this handler never sets it back.
                fragment.mTextViewCopy.setText(fragment.getString(R.string.text_copied));
            }
        });
        fragment.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextViewTitle'", TextView.class);
        fragment.mTextViewTransactionStatusNote = Utils.findRequiredViewAsType(source, R.id.tv_transaction_status_note, "field 'mTextViewTransactionStatusNote'", TextView.class);
        fragment.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.iv_layout_background, "field 'mImageLayoutBackground'", ImageView.class);
        fragment.mGuidelineLabelStart = Utils.findRequiredViewAsType(source, R.id.guideline_vert_label_start, "field 'mGuidelineLabelStart'", Guideline.class);
        fragment.mGuidelineLabelCenter = Utils.findRequiredViewAsType(source, R.id.guideline_vert_label_center, "field 'mGuidelineLabelCenter'", Guideline.class);
        fragment.mGuidelineLabelEnd = Utils.findRequiredViewAsType(source, R.id.guideline_vert_label_end, "field 'mGuidelineLabelEnd'", Guideline.class);
        // Closing is left to the host activity, which the fragment captured in onCreate.
        closeView = Utils.findRequiredView(source, R.id.iv_close_purchase_history_receipt, "method 'onClosePurchaseHistoryReceipt'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                fragment.host.onCloseReceipt();
            }
        });
        // The share tap only notifies the presenter; the bitmap sharing itself runs from the
        // fragment's shareOrderCoupon callback.
        shareOrderView = Utils.findRequiredView(source, R.id.ib_share_order, "method 'onShareOrderCouponClick'");
        shareOrderView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                fragment.presenter.onShareOrderCouponClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPurchaseHistoryReceiptFragment fragment = this.fragment;
        // A second unbind finds this.fragment already null and throws, which catches double
        // unbinding.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the reference first is what makes a repeat call reach the check above.
        this.fragment = null;
        fragment.mGroupRecipient = null;
        fragment.mTextViewRecipient = null;
        fragment.mGroupAccountNumber = null;
        fragment.mTextViewAccountNumberLabel = null;
        fragment.mTextViewAccountNumber = null;
        fragment.mTextViewDate = null;
        fragment.mTextViewReferenceId = null;
        fragment.mTextViewPaidValue = null;
        fragment.mTransactionDetailsProductNameGroup = null;
        fragment.mTransactionDetailsProductName = null;
        fragment.mTransactionDetailsProductNameBarrier = null;
        fragment.mTextViewSnackbar = null;
        fragment.mViewProductCouponDivider = null;
        fragment.mScrollContainerLayout = null;
        fragment.mViewGroupTreatsCoupon = null;
        fragment.mTextViewTreatsCouponName = null;
        fragment.mTextViewTreatsCouponDescription = null;
        fragment.mImageViewTreatsCouponBrandIcon = null;
        fragment.mTextViewTreatsCouponCode = null;
        fragment.mViewGroupOrderCouponContainer = null;
        fragment.mTextViewOrderCouponName = null;
        fragment.mTextViewOrderCouponDescription = null;
        fragment.mImageViewOrderCouponBrandIcon = null;
        fragment.mTextViewOrderCouponCode = null;
        fragment.mTextViewCopy = null;
        fragment.mViewGroupCopy = null;
        fragment.mTextViewTitle = null;
        fragment.mTextViewTransactionStatusNote = null;
        fragment.mImageLayoutBackground = null;
        fragment.mGuidelineLabelStart = null;
        fragment.mGuidelineLabelCenter = null;
        fragment.mGuidelineLabelEnd = null;

        // Removing the listeners drops their captured references to the fragment from views that
        // may outlive it.
        copyView.setOnClickListener(null);
        copyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        shareOrderView.setOnClickListener(null);
        shareOrderView = null;
    }
}
