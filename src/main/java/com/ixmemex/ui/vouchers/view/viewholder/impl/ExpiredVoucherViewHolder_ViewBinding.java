/*
 * Binds an expired-voucher row's views onto its holder and sends clicks on the row to the vouchers
 * adapter. The constructor looks up seven required child views by id and stores them in the
 * holder's fields. It then attaches a debouncing click listener to the row layout and keeps that
 * view so unbind can detach it. unbind clears every field and the listener, and it may run only
 * once per binding.
 */
package com.ixmemex.ui.vouchers.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.Voucher;

import core.app.ui.vouchers.view.adapter.VouchersPageAdapter;

public class ExpiredVoucherViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    public ExpiredVoucherViewHolder target;

    /**
     * The clicked row view, kept only so unbind can remove its listener.
     */
    public View viewExpiredVoucher;

    @UiThread
    public ExpiredVoucherViewHolder_ViewBinding(final ExpiredVoucherViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id, and the quoted field name goes into the
        // message, so a layout missing any of these views fails at bind time rather than on first
        // use.
        target.mImageViewVoucherIcon = Utils.findRequiredViewAsType(source, R.id.image_view_voucher_icon, "field 'mImageViewVoucherIcon'", ImageView.class);
        target.mViewLoadingVoucherIcon = Utils.findRequiredView(source, R.id.view_loading_voucher_icon, "field 'mViewLoadingVoucherIcon'");
        target.mTextViewPromoCampaignName = Utils.findRequiredViewAsType(source, R.id.text_view_promo_campaign_name, "field 'mTextViewPromoCampaignName'", TextView.class);
        target.mConstraintGroupMonetaryDetails = Utils.findRequiredViewAsType(source, R.id.constraint_group_monetary_details, "field 'mConstraintGroupMonetaryDetails'", Group.class);
        target.mTextViewCampaignName = Utils.findRequiredViewAsType(source, R.id.text_view_campaign_name, "field 'mTextViewCampaignName'", TextView.class);
        target.mTextViewVoucherAmount = Utils.findRequiredViewAsType(source, R.id.text_view_voucher_amount, "field 'mTextViewVoucherAmount'", TextView.class);
        target.mTextViewValidity = Utils.findRequiredViewAsType(source, R.id.text_view_validity, "field 'mTextViewValidity'", TextView.class);

        // The description names the click handler, so a missing row layout reports which binding
        // needed it.
        View view = Utils.findRequiredView(source, R.id.layout_expired_voucher, "method 'onExpiredVoucherClicked'");
        viewExpiredVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener and voucher are read from the holder at click time, not at bind
                // time, so a holder rebound to another voucher reports the current one.
                ExpiredVoucherViewHolder holder = target;
                // The cast requires the holder's listener to be a VouchersPageAdapter. Any other
                // listener throws ClassCastException here.
                ExpiredVoucherViewHolder.ExpiredVoucherListener listener = holder.listener;
                Voucher voucher = holder.voucher;
                ((VouchersPageAdapter) listener).onVoucherClicked(voucher);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpiredVoucherViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call fails the check above instead of
        // touching released views.
        this.target = null;

        target.mImageViewVoucherIcon = null;
        target.mViewLoadingVoucherIcon = null;
        target.mTextViewPromoCampaignName = null;
        target.mConstraintGroupMonetaryDetails = null;
        target.mTextViewCampaignName = null;
        target.mTextViewVoucherAmount = null;
        target.mTextViewValidity = null;

        // Removing the listener drops the anonymous class's reference to the holder, which it
        // captured as target.
        viewExpiredVoucher.setOnClickListener(null);
        viewExpiredVoucher = null;
    }
}
