/*
 * Binds VouchersReceiptFragment's views and click handlers to an inflated layout and later
 * releases them. The constructor looks up each required view by id, stores it in the fragment's
 * public fields, and attaches debounced listeners to three buttons. Share captures the receipt
 * layout as an image and passes the file to shareReceipt. Back-to-home logs a tap and calls the
 * host's navigateToHome. Copy puts the trimmed voucher code on the clipboard. unbind may run once
 * per binding: it nulls the fragment's view fields and detaches the listeners kept in the three
 * view fields.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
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
import e.f.c.a.ImageLoader;

public class VouchersReceiptFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the binding has already been released.
     */
    public VouchersReceiptFragment target;

    /**
     * The three button views are held only so unbind can remove their listeners.
     */
    public View view2131366698;
    public View view2131365912;
    public View view2131362276;

    @UiThread
    public VouchersReceiptFragment_ViewBinding(final VouchersReceiptFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source lacks the id or the view has another class; the
        // quoted text names the field in that error.
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.voucher_card, "field 'mContainerLayout'", ConstraintLayout.class);
        target.mSuccessImageView = Utils.findRequiredViewAsType(source, R.id.voucher_success_imageview, "field 'mSuccessImageView'", ImageView.class);
        target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.voucher_amount_textview, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewVoucherName = Utils.findRequiredViewAsType(source, R.id.voucher_name_textview, "field 'mTextViewVoucherName'", TextView.class);
        target.mTextViewCampaignName = Utils.findRequiredViewAsType(source, R.id.voucher_campaign_name_textview, "field 'mTextViewCampaignName'", TextView.class);
        target.mTextViewVoucherCode = Utils.findRequiredViewAsType(source, R.id.voucher_code_textview, "field 'mTextViewVoucherCode'", TextView.class);
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.voucher_date_textview, "field 'mTextViewDate'", TextView.class);
        target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.voucher_ref_id_textview, "field 'mTextViewReferenceId'", TextView.class);
        target.mGroupVoucherMonetary = Utils.findRequiredViewAsType(source, R.id.group_voucher_monetary, "field 'mGroupVoucherMonetary'", Group.class);
        target.mGroupVoucherName = Utils.findRequiredViewAsType(source, R.id.group_voucher_name, "field 'mGroupVoucherName'", Group.class);
        target.mGroupVoucherPromo = Utils.findRequiredViewAsType(source, R.id.group_voucher_promo, "field 'mGroupVoucherPromo'", Group.class);
        target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.voucher_scroll_container, "field 'mScrollContainerLayout'", ConstraintLayout.class);
        target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.voucher_image_background, "field 'mImageLayoutBackground'", ImageView.class);
        // Only a click listener is attached to each button, so the view is looked up without a
        // type check.
        view = Utils.findRequiredView(source, R.id.btn_receipt_share, "method 'onShareButtonClick'");
        view2131365912 = view;
        // The debouncing listener ignores rapid repeat taps, so a burst of taps starts one capture
        // rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The event is built by hand and sent through the fragment's trackEvent, tagged
                // with the same "vouchers" screen value the fragment sets in onCreate.
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SHARE);
                event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "vouchers");
                target.trackEvent(event);
                // Captures the receipt layout as an image and shares the resulting file
                ScreenshotHelper helper = new ScreenshotHelper(target.mScrollContainerLayout, file -> target.shareReceipt(file));
                // Padding, background colour and background view are set before capture so they
                // are in place when it runs.
                helper.padding = target.getResources().getDimensionPixelSize(R.dimen.vouchers_receipt_screenshot_padding);
                helper.setBackgroundColor(ContextCompat.getColor(target.getContext(), R.color.vouchers_receipt_background));
                helper.backgroundView = target.mImageLayoutBackground;
                // "receipt_snapshot.jpg" is the name given to the captured image; the resulting
                // file reaches shareReceipt through the callback passed to the constructor.
                helper.capture("receipt_snapshot.jpg", 1080, 0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_backtohome, "method 'onBackClick'");
        view2131362276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
                event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "vouchers");
                target.trackEvent(event);
                // host was cast from the activity in the fragment's onCreate, which runs before
                // the view exists and so before any click here.
                target.host.navigateToHome();
            }
        });
        // Unlike the other two buttons, the copy button sends no analytics event.
        view = Utils.findRequiredView(source, R.id.voucher_code_copybtn, "method 'onVoucherCodeCopyClicked'");
        view2131366698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((ClipboardManager) target.getActivity().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Voucher Code",
                                target.mTextViewVoucherCode.getText().toString().trim()));
                // Confirms the copy with the vouchers_code_copied message and the info colour
                // resource.
                ImageLoader.showSnackbar(target.getActivity(), R.string.vouchers_code_copied, R.color.vouchers_snackbar_info);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VouchersReceiptFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view hierarchy once its view
        // is gone.
        target.mContainerLayout = null;
        target.mSuccessImageView = null;
        target.mTextViewAmount = null;
        target.mTextViewVoucherName = null;
        target.mTextViewCampaignName = null;
        target.mTextViewVoucherCode = null;
        target.mTextViewDate = null;
        target.mTextViewReferenceId = null;
        target.mGroupVoucherMonetary = null;
        target.mGroupVoucherName = null;
        target.mGroupVoucherPromo = null;
        target.mScrollContainerLayout = null;
        target.mImageLayoutBackground = null;

        // Each anonymous listener holds the fragment through the captured target parameter, so the
        // listeners are removed before the views are dropped.
        view2131365912.setOnClickListener(null);
        view2131365912 = null;
        view2131362276.setOnClickListener(null);
        view2131362276 = null;
        view2131366698.setOnClickListener(null);
        view2131366698 = null;
    }
}
