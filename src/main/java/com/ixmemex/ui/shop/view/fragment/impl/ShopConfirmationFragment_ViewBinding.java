/*
 * Binds the confirmation card's fifteen views into ShopConfirmationFragment's fields and wires its
 * buy button. The constructor looks up each required view from the given root and attaches a
 * debounced click handler. That handler logs a buy tap and then asks the fragment's presenter to
 * buy. unbind clears the fields and the handler and may run only once.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ShopConfirmationFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    public ShopConfirmationFragment target;

    /**
     * Kept only so unbind can remove the buy handler.
     */
    public View viewBuy;

    /**
     * Must run on the main thread. Each lookup throws if its id is missing or the view has another
     * type, naming the quoted field or method in the message.
     */
    @UiThread
    public ShopConfirmationFragment_ViewBinding(final ShopConfirmationFragment target, View source) {
        this.target = target;

        View view;
        target.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.tv_shop_confirm_package_name, "field 'mTextViewPackageName'", TextView.class);
        target.mTextViewPackageValue = Utils.findRequiredViewAsType(source, R.id.tv_shop_confirm_package_value, "field 'mTextViewPackageValue'", TextView.class);
        target.mTextViewFundSourceLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_funds_source, "field 'mTextViewFundSourceLabel'", TextView.class);
        target.mTextViewFundSource = Utils.findRequiredViewAsType(source, R.id.tv_shop_funds_source_value, "field 'mTextViewFundSource'", TextView.class);
        target.mLinearLayoutDynamicFields = Utils.findRequiredViewAsType(source, R.id.ll_shop_dynamic_fields_container, "field 'mLinearLayoutDynamicFields'", LinearLayout.class);
        target.mGroupMessage = Utils.findRequiredViewAsType(source, R.id.group_message, "field 'mGroupMessage'", Group.class);
        target.mGroupFundSource = Utils.findRequiredViewAsType(source, R.id.group_fund_source, "field 'mGroupFundSource'", Group.class);
        target.mGroupRecipient = Utils.findRequiredViewAsType(source, R.id.group_shop_confirm_recipient, "field 'mGroupRecipient'", Group.class);
        target.mTextViewMobileNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile_number_label, "field 'mTextViewMobileNumberLabel'", TextView.class);
        target.mTextViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_mobile_number_value, "field 'mTextViewMobileNumber'", TextView.class);
        target.mTextViewMessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_shop_message_label, "field 'mTextViewMessageLabel'", TextView.class);
        target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_shop_message_value, "field 'mTextViewMessage'", TextView.class);
        target.mTextViewPreviousProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_product_previous_price, "field 'mTextViewPreviousProductPrice'", TextView.class);
        target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.iv_shop_confirm_banner, "field 'mImageViewBanner'", ImageView.class);
        target.mTextViewGiftSpiel = Utils.findRequiredViewAsType(source, R.id.tv_shop_gift_spiel, "field 'mTextViewGiftSpiel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onBuyClick'");
        viewBuy = view;
        // Debouncing ignores a second click that follows too closely, so one tap leads to one buy
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                ShopConfirmationFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // The event is built fresh on each click from the fragment's current event source.
                // Unlike the receipt share events, it carries no product attribute.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.BUY);
                // Tracking happens before buy is called, so the tap is logged whatever the
                // purchase outcome.
                tracker.track(activity, event);
                fragment.presenter.buy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopConfirmationFragment target = this.target;
        // Nulling target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are released so the fragment does not keep the views once they are gone.
        target.mTextViewPackageName = null;
        target.mTextViewPackageValue = null;
        target.mTextViewFundSourceLabel = null;
        target.mTextViewFundSource = null;
        target.mLinearLayoutDynamicFields = null;
        target.mGroupMessage = null;
        target.mGroupFundSource = null;
        target.mGroupRecipient = null;
        target.mTextViewMobileNumberLabel = null;
        target.mTextViewMobileNumber = null;
        target.mTextViewMessageLabel = null;
        target.mTextViewMessage = null;
        target.mTextViewPreviousProductPrice = null;
        target.mImageViewBanner = null;
        target.mTextViewGiftSpiel = null;

        // Removing the listener drops the handler's reference to the fragment.
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
