/*
 * Binds MerchantPaymentFragment's seven view fields from the inflated layout and routes three
 * events to it. IME actions on the amount field go to onAmountEditorAction. Focus changes on that
 * field go to the presenter and also adjust the action bar elevation. A Continue click logs a TAP
 * analytics event labelled CONTINUE, then calls presenter.onContinue. unbind clears fields and
 * listeners once, and throws on a second call.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class MerchantPaymentFragment_ViewBinding implements Unbinder {

    public MerchantPaymentFragment target;

    /**
     * The amount field and Continue button views are kept so unbind can remove the listeners it
     * set on them.
     */
    public View amountView;
    public View continueButton;

    @UiThread
    public MerchantPaymentFragment_ViewBinding(
            final MerchantPaymentFragment target, View source) {
        this.target = target;

        target.mTextViewBalance = Utils.findRequiredViewAsType(source,
                R.id.text_view_balance,
                "field 'mTextViewBalance'",
                TextView.class);
        target.mViewGroupBalance = Utils.findRequiredViewAsType(source,
                R.id.view_group_balance,
                "field 'mViewGroupBalance'",
                ViewGroup.class);
        target.mImageViewMerchant = Utils.findRequiredViewAsType(source,
                R.id.image_view_merchant,
                "field 'mImageViewMerchant'",
                ImageView.class);
        target.mTextViewMerchantName = Utils.findRequiredViewAsType(source,
                R.id.text_view_merchant_name,
                "field 'mTextViewMerchantName'",
                TextView.class);

        // Looked up once as a plain View and then cast, so the field and both listeners share the
        // same view instance.
        View amountSource = Utils.findRequiredView(source,
                R.id.edit_text_amount,
                "field 'mEditTextAmount', "
                        + "method 'onAmountEditorAction', "
                        + "and method 'onAmountFocusChange'");
        target.mEditTextAmount = Utils.castView(amountSource,
                R.id.edit_text_amount,
                "field 'mEditTextAmount'",
                TextInputEditText.class);
        amountView = amountSource;
        ((TextView) amountSource).setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(
                            TextView textView,
                            int actionId,
                            KeyEvent event) {
                        // The fragment's return value decides whether the IME action is consumed.
                        return target.onAmountEditorAction(actionId);
                    }
                });
        amountSource.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The presenter is told first, on every focus change in either direction.
                target.presenter.onAmountFocusChanged(hasFocus);

                if (hasFocus) {
                    // Gaining focus flattens the action bar. Losing focus re-applies the value
                    // that getActionBarElevation reads from the bar itself, not the value saved in
                    // onStart.
                    target.setActionBarElevation(0.0F);
                } else {
                    target.setActionBarElevation(target.getActionBarElevation());
                }
            }
        });

        target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source,
                R.id.text_input_layout_amount,
                "field 'mTextInputLayoutAmount'",
                TextInputLayout.class);

        // The button also becomes mButtonContinue, whose enabled state the amount watcher toggles;
        // a disabled button receives no clicks.
        View continueSource = Utils.findRequiredView(source,
                R.id.button_continue,
                "field 'mButtonContinue' and method 'onContinueClicked'");
        target.mButtonContinue = Utils.castView(continueSource,
                R.id.button_continue,
                "field 'mButtonContinue'",
                Button.class);
        continueButton = continueSource;
        continueSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tap is tracked before onContinue runs, so it is logged whatever the
                // presenter then does.
                AnalyticsTracker analyticsTracker = target.analyticsTracker;
                FragmentActivity activity = target.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
                analyticsTracker.track(activity, event);
                target.presenter.onContinue();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final MerchantPaymentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.mTextViewBalance = null;
        target.mViewGroupBalance = null;
        target.mImageViewMerchant = null;
        target.mTextViewMerchantName = null;
        target.mEditTextAmount = null;
        target.mTextInputLayoutAmount = null;
        target.mButtonContinue = null;

        ((TextView) amountView).setOnEditorActionListener(null);
        amountView.setOnFocusChangeListener(null);
        amountView = null;

        continueButton.setOnClickListener(null);
        continueButton = null;
    }
}
