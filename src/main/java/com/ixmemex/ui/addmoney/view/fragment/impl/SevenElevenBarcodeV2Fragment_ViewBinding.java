package com.ixmemex.ui.addmoney.view.fragment.impl;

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

        target.mTextViewAmount = Utils.findRequiredViewAsType(source, 2131362205, "field 'mTextViewAmount'", TextView.class);
        target.mTextViewSentToYourWallet = Utils.findRequiredViewAsType(source, 2131365865, "field 'mTextViewSentToYourWallet'", TextView.class);
        target.mTextViewConvenienceFee = Utils.findRequiredViewAsType(source, 2131363074, "field 'mTextViewConvenienceFee'", TextView.class);
        target.mTextViewExpiry = Utils.findRequiredViewAsType(source, 2131363476, "field 'mTextViewExpiry'", TextView.class);
        target.mImageViewBarcode = Utils.findRequiredViewAsType(source, 2131362360, "field 'mImageViewBarcode'", ImageView.class);
        target.mTextViewCode = Utils.findRequiredViewAsType(source, 2131362775, "field 'mTextViewCode'", TextView.class);
        target.mHtmlTextViewSteps = Utils.findRequiredViewAsType(source, 2131366127, "field 'mHtmlTextViewSteps'", HtmlTextView.class);
        target.stepsViewLabel = Utils.findRequiredView(source, 2131366133, "field 'stepsViewLabel'");
        target.stepsViewBackground = Utils.findRequiredView(source, 2131366121, "field 'stepsViewBackground'");

        closeView = Utils.findRequiredView(source, 2131362764, "method 'onClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showCancelDialog();
            }
        });
        editAmountView = Utils.findRequiredView(source, 2131363340, "method 'onEditAmountClick'");
        editAmountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.host.onEditAmount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SevenElevenBarcodeV2Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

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
