/*
 * Binds MerchantPaymentReceiptFragment's nine view fields and gives its share and back-to-home
 * buttons debounced click listeners. Each tap first logs a TAP event, tagged SCREEN = "qr_pay",
 * through the fragment's trackEvent. Share then builds a ScreenshotHelper over the scroll
 * container with padding, a background color, the background image, and the action-button group
 * passed to setViewsVisible(false, ...). The helper's callback hands the file to shareReceipt.
 * Back-to-home calls host.finish. unbind clears fields and listeners and throws if called twice.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.ui.util.ScreenshotHelper;

public class MerchantPaymentReceiptFragment_ViewBinding implements Unbinder {

    public MerchantPaymentReceiptFragment target;

    /**
     * Both button views are kept so unbind can remove their click listeners.
     */
    public View shareButton;
    public View backToHomeButton;

    @UiThread
    public MerchantPaymentReceiptFragment_ViewBinding(
            final MerchantPaymentReceiptFragment target, View source) {
        this.target = target;

        target.mSuccessImageView = Utils.findRequiredViewAsType(source,
                R.id.image_view_success,
                "field 'mSuccessImageView'",
                ImageView.class);
        target.mMerchantNameText = Utils.findRequiredViewAsType(source,
                R.id.text_view_receipt_merchant_name,
                "field 'mMerchantNameText'",
                TextView.class);
        target.mAmountText = Utils.findRequiredViewAsType(source,
                R.id.text_view_amount,
                "field 'mAmountText'",
                TextView.class);
        target.mReferenceIdText = Utils.findRequiredViewAsType(source,
                R.id.text_view_reference_id,
                "field 'mReferenceIdText'",
                TextView.class);
        target.mUpdatedBalanceText = Utils.findRequiredViewAsType(source,
                R.id.text_view_updated_balance,
                "field 'mUpdatedBalanceText'",
                TextView.class);
        target.mScrollContainerLayout = Utils.findRequiredViewAsType(source,
                R.id.layout_scroll_container,
                "field 'mScrollContainerLayout'",
                ConstraintLayout.class);
        // This Group is later passed to the screenshot helper on share.
        target.mScrollContainerShareHideGroup = Utils.findRequiredViewAsType(source,
                R.id.group_action_buttons,
                "field 'mScrollContainerShareHideGroup'",
                Group.class);
        target.mTextViewBackToHome = Utils.findRequiredViewAsType(source,
                R.id.text_view_back_to_home,
                "field 'mTextViewBackToHome'",
                AppCompatTextView.class);
        target.mImageLayoutBackground = Utils.findRequiredViewAsType(source,
                R.id.image_layout_background,
                "field 'mImageLayoutBackground'",
                ImageView.class);

        shareButton = Utils.findRequiredView(source,
                R.id.button_share,
                "method 'onShareButtonClick'");
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Built with new rather than from the fragment's event source, so the SCREEN
                // attribute is set here on every tap.
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SHARE);
                event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "qr_pay");
                target.trackEvent(event);
                // shareReceipt runs only when the helper invokes the callback with a file; a
                // capture that yields no file leads to no share.
                ConstraintLayout scrollContainerLayout = target.mScrollContainerLayout;
                ScreenshotHelper screenshotHelper = new ScreenshotHelper(scrollContainerLayout,
                        file -> target.shareReceipt(file));
                // dimen_standard is resolved to whole pixels for the screenshot padding.
                screenshotHelper.padding = target.getResources()
                        .getDimensionPixelSize(R.dimen.dimen_standard);
                screenshotHelper.setBackgroundColor(ContextCompat
                        .getColor(target.getContext(), R.color.washed_blue));
                // The background image is handed over on its own, apart from the scroll container
                // being captured.
                screenshotHelper.backgroundView = target.mImageLayoutBackground;
                screenshotHelper.setViewsVisible(false, target.mScrollContainerShareHideGroup);
                // The file name is fixed, so every share from this screen uses the same name.
                screenshotHelper.capture("receipt_snapshot.jpg", 1080, 0);
            }
        });

        backToHomeButton = Utils.findRequiredView(source,
                R.id.button_back_to_home,
                "method 'onBackToHomeButtonClick'");
        backToHomeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
                event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "qr_pay");
                target.trackEvent(event);
                // Finishes the host directly, the same end result as the fragment's onBackPressed.
                target.host.finish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final MerchantPaymentReceiptFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.mSuccessImageView = null;
        target.mMerchantNameText = null;
        target.mAmountText = null;
        target.mReferenceIdText = null;
        target.mUpdatedBalanceText = null;
        target.mScrollContainerLayout = null;
        target.mScrollContainerShareHideGroup = null;
        target.mTextViewBackToHome = null;
        target.mImageLayoutBackground = null;

        // Listeners are removed before the view references are dropped.
        shareButton.setOnClickListener(null);
        shareButton = null;

        backToHomeButton.setOnClickListener(null);
        backToHomeButton = null;
    }
}
