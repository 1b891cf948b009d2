/*
 * Connects the fragment's annotated fields to the views in its layout and installs the fragment's
 * listeners, then undoes both in unbind. The constructor looks up each required id under source,
 * stores the view in the fragment field and keeps its own reference to each view that gets a
 * listener, so unbind can remove it later. Taps and checks become calls on the fragment or
 * directly on its presenter, and the continue tap records an analytics event before handing off.
 * unbind may run only once: it clears the fragment fields and the listeners and throws if called
 * again.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixmemex.R;
import com.ixmemex.common.widget.ForcedAutoCompleteTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class NegosyoShopPaymentFragment_ViewBinding implements Unbinder {
  public NegosyoShopPaymentFragment fragment;

  /**
   * Kept here because unbind needs every view that got a listener, and the signature close and
   * continue buttons have no field in the fragment.
   */
  public View fundSourceView;
  public View giftSwitchView;
  public View clearRecipientView;
  public View showAllContactsView;
  public View signatureCloseView;
  public View continueView;

  @UiThread
  public NegosyoShopPaymentFragment_ViewBinding(NegosyoShopPaymentFragment fragment, View source) {
    this.fragment = fragment;
      // findRequiredViewAsType throws when the id is missing or the view has another type; the
      // quoted text names the field in that error.
      fragment.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.textViewPackageName, "field 'mTextViewPackageName'", TextView.class);
      fragment.mTextViewPackageValue = Utils.findRequiredViewAsType(source, R.id.textViewPackageValue, "field 'mTextViewPackageValue'", TextView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.editTextFundSource, "field 'mEditTextFundSource', method 'onFundSourceClick', and method 'onFundSourceFocusChange'");
      fragment.mEditTextFundSource = Utils.castView(view, R.id.editTextFundSource, "field 'mEditTextFundSource'", EditText.class);
      fundSourceView = view;
      // DebouncingOnClickListener ignores a repeat click that arrives before the next frame, so a
      // double tap runs doClick once. The picker opens both on click and on gaining focus, so
      // keyboard focus also opens it and a tap on an already focused field still does.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          fragment.showFundSourcePicker();
        }
      });
      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          if (hasFocus) {
            fragment.showFundSourcePicker();
          }
        }
      });
      fragment.mAccountNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayoutAccountNumber, "field 'mAccountNumberTextInputLayout'", TextInputLayout.class);
      fragment.mAccountNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextAccountNumber, "field 'mAccountNumberEditText'", EditText.class);
      fragment.mGiftGroup = Utils.findRequiredViewAsType(source, R.id.groupGift, "field 'mGiftGroup'", Group.class);
      view = Utils.findRequiredView(source, R.id.switchSendGift, "field 'mSwitchSendGift' and method 'onGiftChecked'");
      fragment.mSwitchSendGift = Utils.castView(view, R.id.switchSendGift, "field 'mSwitchSendGift'", SwitchCompat.class);
      giftSwitchView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          fragment.onGiftChecked(isChecked);
        }
      });
      fragment.mAutoCompleteTextViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewMobileNumber, "field 'mAutoCompleteTextViewMobileNumber'", ForcedAutoCompleteTextView.class);
      view = Utils.findRequiredView(source, R.id.imageViewClearRecipient, "field 'mImageViewClearRecipient' and method 'onClearRecipientClicked'");
      fragment.mImageViewClearRecipient = Utils.castView(view, R.id.imageViewClearRecipient, "field 'mImageViewClearRecipient'", ImageView.class);
      clearRecipientView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Uses setText rather than setForcedText, so the TextWatcher fires and the presenter
          // hears the empty recipient; recipientName and recipientMobile on the fragment are not
          // cleared here.
          fragment.mAutoCompleteTextViewMobileNumber.setText("");
        }
      });
      view = Utils.findRequiredView(source, R.id.imageViewShowAllContacts, "field 'mImageViewShowAllContacts' and method 'onShowAllContactsClicked'");
      fragment.mImageViewShowAllContacts = Utils.castView(view, R.id.imageViewShowAllContacts, "field 'mImageViewShowAllContacts'", ImageView.class);
      showAllContactsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The presenter chooses what to do from the suggestion count and whether the number
          // field lacks focus; this listener does not open the dropdown itself.
          int count = fragment.contactAdapter.getCount();
          boolean notFocused = !fragment.mAutoCompleteTextViewMobileNumber.hasFocus();
          fragment.presenter.onShowAllContactsClicked(count, notFocused);
        }
      });
      fragment.mEditTextMessage = Utils.findRequiredViewAsType(source, R.id.editTextMessage, "field 'mEditTextMessage'", EditText.class);
      fragment.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.imageViewBanner, "field 'mImageViewBanner'", ImageView.class);
      fragment.mTextViewPreviousProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewPreviousProductPrice, "field 'mTextViewPreviousProductPrice'", TextView.class);
      fragment.mGroupSignature = Utils.findRequiredViewAsType(source, R.id.groupSignature, "field 'mGroupSignature'", Group.class);
      fragment.mTextViewSignatureName = Utils.findRequiredViewAsType(source, R.id.textViewSignatureName, "field 'mTextViewSignatureName'", TextView.class);
      fragment.mTextViewGiftSpiel = Utils.findRequiredViewAsType(source, R.id.textViewGiftSpiel, "field 'mTextViewGiftSpiel'", TextView.class);
      fragment.mTextViewSwitchLabel = Utils.findRequiredViewAsType(source, R.id.textViewSwitchLabel, "field 'mTextViewSwitchLabel'", TextView.class);
      view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onIncludeSignatureCloseClicked'");
      signatureCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Only this tap sets the flag to false. showGiftSection can later make the group visible
          // again while the flag stays false, and isSignatureVisible reports the flag.
          fragment.signatureIncluded = false;
          fragment.mGroupSignature.setVisibility(View.GONE);
        }
      });
      view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueClick'");
      continueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The tap is tracked before onContinueClicked, so the event is logged whatever the
          // presenter then does with the form.
          AnalyticsTracker tracker = fragment.analyticsTracker;
          FragmentActivity activity = fragment.getActivity();
          AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
          event.action = AnalyticsEvent.EventAction.TAP;
          event.userInitiated = true;
          event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
          tracker.track(activity, event);
          fragment.presenter.onContinueClicked();
        }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopPaymentFragment fragment = this.fragment;
    // A second unbind throws, because this.fragment is set to null just below on the first call.
    if(fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.mTextViewPackageName = null;
    fragment.mTextViewPackageValue = null;
    fragment.mEditTextFundSource = null;
    fragment.mAccountNumberTextInputLayout = null;
    fragment.mAccountNumberEditText = null;
    fragment.mGiftGroup = null;
    fragment.mSwitchSendGift = null;
    fragment.mAutoCompleteTextViewMobileNumber = null;
    fragment.mImageViewClearRecipient = null;
    fragment.mImageViewShowAllContacts = null;
    fragment.mEditTextMessage = null;
    fragment.mImageViewBanner = null;
    fragment.mTextViewPreviousProductPrice = null;
    fragment.mGroupSignature = null;
    fragment.mTextViewSignatureName = null;
    fragment.mTextViewGiftSpiel = null;
    fragment.mTextViewSwitchLabel = null;
    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment once it is unbound.
    fundSourceView.setOnClickListener(null);
    fundSourceView.setOnFocusChangeListener(null);
    fundSourceView = null;
    ((CompoundButton) giftSwitchView).setOnCheckedChangeListener(null);
    giftSwitchView = null;
    clearRecipientView.setOnClickListener(null);
    clearRecipientView = null;
    showAllContactsView.setOnClickListener(null);
    showAllContactsView = null;
    signatureCloseView.setOnClickListener(null);
    signatureCloseView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
