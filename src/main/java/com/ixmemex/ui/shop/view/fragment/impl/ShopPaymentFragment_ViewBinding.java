/*
 * Binds the payment fragment's views and wires their listeners, and unbind reverses both. The
 * constructor looks up each required view in the source layout and casts it into a field of the
 * target fragment. For each interactive view it also keeps the view in a field of this object, so
 * unbind can detach its listener later. Each handler forwards to the fragment: the fund source
 * field opens a dialog, the gift switch reports its state, the recipient controls clear the number
 * or list contacts, the signature close control hides the signature, and continue logs a tap and
 * asks the presenter to proceed. unbind may run only once, after the constructor.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.common.widget.ForcedAutoCompleteTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class ShopPaymentFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; the constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a second call.
   */
  public ShopPaymentFragment target;

  /**
   * The fund source view, kept so unbind can remove both its click and its focus listener.
   */
  public View view2131363607;

  /**
   * The gift switch held as a plain View, so unbind has to cast it back to CompoundButton to clear
   * its checked listener.
   */
  public View view2131363639;

  /**
   * The clear-recipient image, kept only so unbind can detach its click listener; the next three
   * fields do the same for the contacts list image, the signature close control and the continue
   * button.
   */
  public View view2131362733;

  public View view2131365920;

  public View view2131365576;

  public View view2131362584;

  @UiThread
  public ShopPaymentFragment_ViewBinding(final ShopPaymentFragment target, View source) {
    this.target = target;

    // One local is reused for every interactive lookup, so each view is copied into its own field
    // before the next findRequiredView replaces it.
    View view;
    target.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.text_view_package_name, "field 'mTextViewPackageName'", TextView.class);
    target.mTextViewPackageValue = Utils.findRequiredViewAsType(source, R.id.text_view_package_value, "field 'mTextViewPackageValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_fund_source, "field 'mEditTextFundSource', method 'onFundSourceClick', and method 'onFundSourceFocusChange'");
    target.mEditTextFundSource = Utils.castView(view, R.id.edit_text_fund_source, "field 'mEditTextFundSource'", EditText.class);
    view2131363607 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFundSourceDialog();
      }
    });
    // Focus also opens the dialog, but only on gaining focus (p1 true); losing focus does nothing,
    // so tabbing into the field without a tap still shows the dialog.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        if (p1) {
          target.showFundSourceDialog();
        }
      }
    });
    target.mLinearLayoutDynamicFields = Utils.findRequiredViewAsType(source, R.id.linear_layout_dynamic_fields, "field 'mLinearLayoutDynamicFields'", LinearLayout.class);
    target.mAccountNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout_account_number, "field 'mAccountNumberTextInputLayout'", TextInputLayout.class);
    target.mAccountNumberEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_account_number, "field 'mAccountNumberEditText'", EditText.class);
    target.mGiftGroup = Utils.findRequiredViewAsType(source, R.id.group_gift, "field 'mGiftGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.switch_send_gift, "field 'mSwitchSendGift' and method 'onGiftChecked'");
    target.mSwitchSendGift = Utils.castView(view, R.id.switch_send_gift, "field 'mSwitchSendGift'", SwitchCompat.class);
    view2131363639 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGiftChecked(p1);
      }
    });
    target.mAutoCompleteTextViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.auto_complete_text_view_mobile_number, "field 'mAutoCompleteTextViewMobileNumber'", ForcedAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_clear_recipient, "field 'mImageViewClearRecipient' and method 'onClearRecipientClicked'");
    target.mImageViewClearRecipient = Utils.castView(view, R.id.image_view_clear_recipient, "field 'mImageViewClearRecipient'", ImageView.class);
    view2131362733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This relies on mAutoCompleteTextViewMobileNumber already being bound, which holds
        // because its lookup runs just above this listener.
        target.mAutoCompleteTextViewMobileNumber.setText("");
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_show_all_contacts, "field 'mImageViewShowAllContacts' and method 'onShowAllContactsClicked'");
    target.mImageViewShowAllContacts = Utils.castView(view, R.id.image_view_show_all_contacts, "field 'mImageViewShowAllContacts'", ImageView.class);
    view2131365920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The adapter count and the focus state are read at click time, so contactsAdapter must be
        // set on the fragment before the user can tap; isUnfocused is true when the number field
        // does not have focus.
        int count = target.contactsAdapter.getCount();
        boolean isUnfocused = !target.mAutoCompleteTextViewMobileNumber.hasFocus();
        target.presenter.showAllContacts(count, isUnfocused);
      }
    });
    target.mEditTextMessage = Utils.findRequiredViewAsType(source, R.id.edit_text_message, "field 'mEditTextMessage'", EditText.class);
    target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.image_view_banner, "field 'mImageViewBanner'", ImageView.class);
    target.mTextViewPreviousProductPrice = Utils.findRequiredViewAsType(source, R.id.text_view_previous_product_price, "field 'mTextViewPreviousProductPrice'", TextView.class);
    target.mGroupSignature = Utils.findRequiredViewAsType(source, R.id.group_gift_signature, "field 'mGroupSignature'", Group.class);
    target.mTextViewSignatureName = Utils.findRequiredViewAsType(source, R.id.text_view_signature_name, "field 'mTextViewSignatureName'", TextView.class);
    target.mTextViewGiftSpiel = Utils.findRequiredViewAsType(source, R.id.text_view_gift_spiel, "field 'mTextViewGiftSpiel'", TextView.class);
    target.mTextViewSwitchLabel = Utils.findRequiredViewAsType(source, R.id.text_view_switch_label, "field 'mTextViewSwitchLabel'", TextView.class);
    target.mTextViewItemDescription = Utils.findRequiredViewAsType(source, R.id.text_view_item_description, "field 'mTextViewItemDescription'", TextView.class);
    // This control gets a listener but no fragment field, so it is only reachable through the
    // field kept for unbind.
    view = Utils.findRequiredView(source, R.id.image_view_signature_close, "method 'onIncludeSignatureCloseClicked'");
    view2131365576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enabled flag is cleared together with hiding the signature group, so any later use
        // of the flag sees the signature as turned off.
        target.enabled = false;
        target.mGroupSignature.setVisibility(View.GONE);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_shop_payment_continue, "method 'onContinueClick'");
    view2131362584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tap event is built and tracked first, so it is logged whatever proceed then does; it
        // carries the fragment's event source, a TAP action, the user-initiated flag and the
        // CONTINUE label.
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
        analyticsTracker.track(activity, event);
        // validationEnabled is set before proceed, so anything reached from proceed already sees it as
        // true.
        target.validationEnabled = true;
        target.presenter.proceed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled before anything else, so a second call fails with
    // IllegalStateException instead of clearing twice.
    ShopPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound fragment field is nulled so the fragment holds no views from the old layout
    // after unbind.
    target.mTextViewPackageName = null;
    target.mTextViewPackageValue = null;
    target.mEditTextFundSource = null;
    target.mLinearLayoutDynamicFields = null;
    target.mAccountNumberTextInputLayout = null;
    target.mAccountNumberEditText = null;
    target.mGiftGroup = null;
    target.mSwitchSendGift = null;
    target.mAutoCompleteTextViewMobileNumber = null;
    target.mImageViewClearRecipient = null;
    target.mImageViewShowAllContacts = null;
    target.mEditTextMessage = null;
    target.mImageViewBanner = null;
    target.mTextViewPreviousProductPrice = null;
    target.mGroupSignature = null;
    target.mTextViewSignatureName = null;
    target.mTextViewGiftSpiel = null;
    target.mTextViewSwitchLabel = null;
    target.mTextViewItemDescription = null;

    // Each kept view has its listeners removed before it is dropped, with the same CompoundButton
    // cast as in the constructor for the gift switch.
    view2131363607.setOnClickListener(null);
    view2131363607.setOnFocusChangeListener(null);
    view2131363607 = null;
    ((CompoundButton) view2131363639).setOnCheckedChangeListener(null);
    view2131363639 = null;
    view2131362733.setOnClickListener(null);
    view2131362733 = null;
    view2131365920.setOnClickListener(null);
    view2131365920 = null;
    view2131365576.setOnClickListener(null);
    view2131365576 = null;
    view2131362584.setOnClickListener(null);
    view2131362584 = null;
  }
}
