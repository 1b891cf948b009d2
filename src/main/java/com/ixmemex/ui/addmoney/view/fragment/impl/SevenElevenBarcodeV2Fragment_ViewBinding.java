/*
 * Binds the barcode screen's views into its public fields and wires its two buttons. The close
 * button opens the cancel dialog, and the edit-amount button forwards to the host's onEditAmount.
 * unbind undoes both by nulling the fields and removing the click listeners, and it may run only
 * once.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.common.widget.HtmlTextView;

public class SevenElevenBarcodeV2Fragment_ViewBinding implements Unbinder {
    public SevenElevenBarcodeV2Fragment target;

    public View closeView;
    public View editAmountView;

    @UiThread
    public SevenElevenBarcodeV2Fragment_ViewBinding(SevenElevenBarcodeV2Fragment target,
                                                    View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout, using the quoted description in
        // the message, so an incomplete layout fails at bind time rather than later.
        target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_amount_v2, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewSentToYourWallet = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_sent_v2, "field 'mTextViewSentToYourWallet'", TextView.class);
        target.mTextViewConvenienceFee = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_fee_v2, "field 'mTextViewConvenienceFee'", TextView.class);
        target.mTextViewExpiry = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_expiry_v2, "field 'mTextViewExpiry'", TextView.class);
        target.mImageViewBarcode = Utils.findRequiredViewAsType(source, R.id.image_view_seven_eleven_barcode_v2, "field 'mImageViewBarcode'", ImageView.class);
        target.mTextViewCode = Utils.findRequiredViewAsType(source, R.id.text_view_seven_eleven_code_v2, "field 'mTextViewCode'", TextView.class);
        target.mHtmlTextViewSteps = Utils.findRequiredViewAsType(source, R.id.html_text_view_seven_eleven_steps_v2, "field 'mHtmlTextViewSteps'", HtmlTextView.class);
        target.stepsViewLabel = Utils.findRequiredView(source, R.id.text_view_seven_eleven_steps_label_v2, "field 'stepsViewLabel'");
        target.stepsViewBackground = Utils.findRequiredView(source, R.id.view_seven_eleven_steps_background_v2, "field 'stepsViewBackground'");

        closeView = Utils.findRequiredView(source, R.id.image_view_seven_eleven_close_v2, "method 'onClose'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens one cancel dialog, not two.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showCancelDialog();
            }
        });
        editAmountView = Utils.findRequiredView(source, R.id.button_seven_eleven_edit_amount_v2, "method 'onEditAmountClick'");
        editAmountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Relies on target.host, which the fragment's onCreate sets before its view
                // exists.
                target.host.onEditAmount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SevenElevenBarcodeV2Fragment target = this.target;
        if (target == null) {
            // A second unbind throws, since the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields and removing the listeners stops the fragment and the anonymous
        // listeners from keeping views or the fragment alive after unbinding.
        target.mTextViewAmount = null;
        target.mTextViewSentToYourWallet = null;
        target.mTextViewConvenienceFee = null;
        target.mTextViewExpiry = null;
        target.mImageViewBarcode = null;
        target.mTextViewCode = null;
        target.mHtmlTextViewSteps = null;
        target.stepsViewLabel = null;
        target.stepsViewBackground = null;
        closeView.setOnClickListener(null);
        closeView = null;
        editAmountView.setOnClickListener(null);
        editAmountView = null;
    }
}
