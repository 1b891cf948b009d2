/*
 * Wires a PayBillsFragment to its inflated layout. The constructor looks up each required view in
 * source by id and stores it on the fragment's fields. It also attaches listeners to the amount
 * field, the continue button and the barcode image, and these listeners forward to the fragment's
 * presenter. unbind reverses this by nulling the fragment's view fields and detaching the three
 * listeners; it may run only once per binding. The constructor must run on the UI thread after the
 * layout exists, because every lookup is required and throws when an id is absent or its view has
 * the wrong type.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class PayBillsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment is kept so unbind can clear its fields; it is set to null during unbind,
   * which is how a repeated unbind is detected.
   */
  public PayBillsFragment target;

  /**
   * Raw view references are kept only so unbind can remove the listeners set in the constructor;
   * the fragment holds the typed copies.
   */
  public View continueButtonView;

  public View amountView;

  public View barcodeView;

  @UiThread
  public PayBillsFragment_ViewBinding(final PayBillsFragment target, View source) {
    this.target = target;

    target.mImageViewBiller = Utils.findRequiredViewAsType(source, R.id.biller_image_view, "field 'mImageViewBiller'", ImageView.class);
    target.mTextViewBiller = Utils.findRequiredViewAsType(source, R.id.biller_text_view, "field 'mTextViewBiller'", TextView.class);
    target.mTextInputLayoutAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_input_layout, "field 'mTextInputLayoutAccountNumber'", TextInputLayout.class);
    target.mEditTextAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_edit_text, "field 'mEditTextAccountNumber'", EditText.class);
    // The amount field is fetched as a plain View first because it needs both a field assignment
    // and a focus listener; the description string names both for the error raised when the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.amount_edit_text, "field 'mEditTextAmount' and method 'onAmountFocusChange'");
    target.mEditTextAmount = Utils.castView(view, R.id.amount_edit_text, "field 'mEditTextAmount'", EditText.class);
    amountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the has-focus flag is forwarded; target.presenter is read when the event fires, so
        // it must be set before the field first changes focus.
        target.presenter.onAmountFocusChanged(p1);
      }
    });
    target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.amount_input_layout, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
    target.mViewGroupAvailableBalanceContainer = Utils.findRequiredViewAsType(source, R.id.available_balance_container_view_group, "field 'mViewGroupAvailableBalanceContainer'", ViewGroup.class);
    target.mTextViewAvailableBalance = Utils.findRequiredViewAsType(source, R.id.available_balance_text_view, "field 'mTextViewAvailableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'mButtonContinue' and method 'onContinueClick'");
    target.mButtonContinue = Utils.castView(view, R.id.continue_button, "field 'mButtonContinue'", Button.class);
    continueButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches the
    // presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PayBillsFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        // The event takes the fragment's own event source, is marked as a user-initiated tap with
        // the NEXT label, and is tracked against the hosting activity.
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.NEXT);
        analyticsTracker.track(activity, event);
        // continueClicked is set before the presenter call, so the flag already reads true while
        // the presenter handles the click.
        fragment.continueClicked = true;
        fragment.presenter.onContinueClicked();
      }
    });
    target.mUIContainer = Utils.findRequiredViewAsType(source, R.id.ui_container, "field 'mUIContainer'", LinearLayout.class);
    target.mTextViewBCF = Utils.findRequiredViewAsType(source, R.id.bcf_text_view, "field 'mTextViewBCF'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barcode_image_view, "field 'mImageViewBarcode' and method 'onBarcodeClick'");
    target.mImageViewBarcode = Utils.castView(view, R.id.barcode_image_view, "field 'mImageViewBarcode'", ImageView.class);
    barcodeView = view;
    // Tracks a tap the same way as the continue button, but sets no flag before handing off to the
    // presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PayBillsFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.MERALCO_SCAN);
        analyticsTracker.track(activity, event);
        fragment.presenter.onBarcodeClicked();
      }
    });
    target.mTextViewAccountNumberGuide = Utils.findRequiredViewAsType(source, R.id.account_number_guide_text_view, "field 'mTextViewAccountNumberGuide'", TextView.class);
    target.mTextViewPaymentGuide = Utils.findRequiredViewAsType(source, R.id.payment_guide_text_view, "field 'mTextViewPaymentGuide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBillsFragment target = this.target;
    // Guards against a second unbind: target is cleared immediately after, so a repeat call throws
    // instead of dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBiller = null;
    target.mTextViewBiller = null;
    target.mTextInputLayoutAccountNumber = null;
    target.mEditTextAccountNumber = null;
    target.mEditTextAmount = null;
    target.mTextInputLayoutAmount = null;
    target.mViewGroupAvailableBalanceContainer = null;
    target.mTextViewAvailableBalance = null;
    target.mButtonContinue = null;
    target.mUIContainer = null;
    target.mTextViewBCF = null;
    target.mTextViewAccountNumberGuide = null;
    target.mTextViewPaymentGuide = null;

    // The listeners capture target, so removing them drops the views' references to the fragment;
    // each view field is nulled only after its listener is detached.
    amountView.setOnFocusChangeListener(null);
    amountView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    barcodeView.setOnClickListener(null);
    barcodeView = null;
  }
}
