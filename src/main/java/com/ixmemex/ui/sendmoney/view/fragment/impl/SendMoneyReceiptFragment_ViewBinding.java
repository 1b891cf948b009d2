/*
 * Wires the send-money receipt screen's views into its fragment and attaches tap handlers for four
 * actions: add to favorites, add to contacts, share, and back to home. The constructor looks up
 * each view in the inflated layout by id and stores it on the fragment. It also keeps the four
 * clickable views in this object's own fields so unbind can detach their listeners. Every handler
 * first sends a tap analytics event through the fragment, then hands the work to the fragment's
 * presenter or navigator. unbind is meant to be called once after the constructor; a second call
 * throws.
 */
package com.ixmemex.ui.sendmoney.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

import app.core.common.util.AnalyticsEvent;
import e.f.c.a.ImageLoader;

public class SendMoneyReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and later uses that null to detect a repeated unbind
   * call.
   */
  public SendMoneyReceiptFragment target;
  
  /**
   * These four fields hold the clickable views only so unbind can remove their listeners; each is
   * set in the constructor and nulled in unbind.
   */
  public View view2131362008;
  
  public View view2131362015;
  
  public View view2131362273;
  
  public View view2131365906;
  
  /**
   * Runs on the UI thread with source as the fragment's inflated root view. findRequiredViewAsType
   * throws when an id is absent or the view has another type, so a layout change that drops or
   * retypes one of these views fails at bind time rather than later on first use.
   */
  @UiThread
  public SendMoneyReceiptFragment_ViewBinding(final SendMoneyReceiptFragment target, View source) {
    this.target = target;
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_container, "field 'mContainerLayout'", ConstraintLayout.class);
    target.mSuccessImageView = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_success_image, "field 'mSuccessImageView'", ImageView.class);
    target.mRecipientText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_recipient, "field 'mRecipientText'", TextView.class);
    target.mVerifiedBadgeImage = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_verified_badge, "field 'mVerifiedBadgeImage'", ImageView.class);
    target.mContactNameText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_contact_name, "field 'mContactNameText'", TextView.class);
    target.mIxmeMexLogoImage = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_logo, "field 'mIxmeMexLogoImage'", ImageView.class);
    target.mMobileNumberText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_mobile_number, "field 'mMobileNumberText'", TextView.class);
    target.mRecipientDisplayPhoto = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_photo, "field 'mRecipientDisplayPhoto'", ImageView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_amount, "field 'mAmountText'", TextView.class);
    target.mTransferFeeText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_transfer_fee, "field 'mTransferFeeText'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_message, "field 'mMessageText'", TextView.class);
    target.mReferenceIdText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_reference_id, "field 'mReferenceIdText'", TextView.class);
    target.mUpdatedBalanceText = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_updated_balance, "field 'mUpdatedBalanceText'", TextView.class);
    target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_scroll_container, "field 'mScrollContainerLayout'", ConstraintLayout.class);
    target.mScrollContainerShareHideGroup = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_share_hide_group, "field 'mScrollContainerShareHideGroup'", Group.class);
    // The description string is used only in the error message if the view is missing; it names
    // both the fragment field and the click method tied to this view.
    View view = Utils.findRequiredView(source, R.id.send_money_receipt_add_to_favorites, "field 'mViewAddToFavorites' and method 'onAddToFavoritesClick'");
    target.mViewAddToFavorites = view;
    this.view2131362015 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap does not add the favorite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // The event is tracked before the presenter call, so the tap is recorded whatever the
            // presenter then does; the SCREEN attribute tags it with send_money, which the
            // add-to-contacts event below does not set.
            AnalyticsEvent event = new AnalyticsEvent();
            event.action = AnalyticsEvent.EventAction.TAP;
            event.userInitiated = true;
            event.setLabel(AnalyticsEvent.EventLabel.ADD_TO_FAVORITES);
            event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "send_money");
            target.trackEvent(event);
            target.presenter.addToFavorites();
          }
        });
    target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.send_money_receipt_background, "field 'mImageLayoutBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_money_receipt_add_to_contacts, "field 'mViewAddtoContacts' and method 'onAddToContactsClick'");
    target.mViewAddtoContacts = view;
    this.view2131362008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.action = AnalyticsEvent.EventAction.TAP;
            event.userInitiated = true;
            event.setLabel(AnalyticsEvent.EventLabel.ADD_TO_CONTACTS);
            target.trackEvent(event);
            // READ_CONTACTS is checked at tap time, not at bind time, because the user can grant
            // or revoke it while the screen is open. Without it the presenter is asked to request
            // the permission instead of adding the contact.
            if (!ImageLoader.hasPermission(target.getActivity(), "android.permission.READ_CONTACTS")) {
              target.presenter.requestContactsPermission();
            } else {
              target.presenter.addToContacts();
            }
          }
        });
    // The share and back-to-home views get no fragment field, so only the listener fields here
    // refer to them.
    view = Utils.findRequiredView(source, R.id.send_money_receipt_share, "method 'onShareButtonClick'");
    this.view2131365906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.action = AnalyticsEvent.EventAction.TAP;
            event.userInitiated = true;
            event.setLabel(AnalyticsEvent.EventLabel.SHARE);
            event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "send_money");
            target.trackEvent(event);
            // The transfer and its recipient are read from the fragment's arguments under the keys
            // transfer and transfer_recipient on each tap, so sharing uses what was passed when
            // the fragment was created, not what the text views show.
            Transfer transfer = target.getArguments().getParcelable("transfer");
            TransferRecipient transferRecipient = target.getArguments().getParcelable("transfer_recipient");
            target.presenter.shareReceipt(transfer, transferRecipient);
          }
        });
    view = Utils.findRequiredView(source, R.id.send_money_receipt_back_to_home, "method 'onBackToHomeButtonClick'");
    this.view2131362273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            AnalyticsEvent event = new AnalyticsEvent();
            event.action = AnalyticsEvent.EventAction.TAP;
            event.userInitiated = true;
            event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
            event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "send_money");
            target.trackEvent(event);
            // Navigation goes to the fragment's navigator alone; no presenter call is made for
            // this action.
            target.navigator.navigateBack();
          }
        });
  }
  
  /**
   * Nulls every fragment field set by the constructor and detaches the four listeners. The
   * anonymous listeners capture the fragment, so detaching them stops the views from keeping the
   * fragment reachable. The target check makes a second call throw IllegalStateException rather
   * than dereference the listener fields already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendMoneyReceiptFragment target = this.target;
    if (target != null) {
      // Clearing target first is what marks this binding as cleared for any later call.
      this.target = null;
      target.mContainerLayout = null;
      target.mSuccessImageView = null;
      target.mRecipientText = null;
      target.mVerifiedBadgeImage = null;
      target.mContactNameText = null;
      target.mIxmeMexLogoImage = null;
      target.mMobileNumberText = null;
      target.mRecipientDisplayPhoto = null;
      target.mAmountText = null;
      target.mTransferFeeText = null;
      target.mMessageText = null;
      target.mReferenceIdText = null;
      target.mUpdatedBalanceText = null;
      target.mScrollContainerLayout = null;
      target.mScrollContainerShareHideGroup = null;
      target.mViewAddToFavorites = null;
      target.mImageLayoutBackground = null;
      target.mViewAddtoContacts = null;
      this.view2131362015.setOnClickListener(null);
      this.view2131362015 = null;
      this.view2131362008.setOnClickListener(null);
      this.view2131362008 = null;
      this.view2131365906.setOnClickListener(null);
      this.view2131365906 = null;
      this.view2131362273.setOnClickListener(null);
      this.view2131362273 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
