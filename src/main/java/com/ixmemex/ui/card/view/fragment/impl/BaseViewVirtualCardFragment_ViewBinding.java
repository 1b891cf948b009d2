/*
 * Connects the virtual card fragment to its inflated layout using ButterKnife. The constructor
 * looks up each required view in the source hierarchy and writes it into the fragment's public
 * fields. It then attaches debounced click listeners to five tap targets. Three of these forward
 * to the host listener; the two renew targets log an analytics tap and ask the presenter to renew
 * the card. unbind reverses all of this exactly once. The click handlers read fragment.listener,
 * fragment.presenter and fragment.analyticsTracker when tapped, so they depend on the fragment's
 * onCreate having set these fields.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.ui.card.view.widget.CouponsBanner;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class BaseViewVirtualCardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  public BaseViewVirtualCardFragment fragment;

  /**
   * The tap targets are kept so that unbind can remove their click listeners.
   */
  public View paymentInformationView;
  public View howToLinkView;
  public View addMoneyView;
  public View renewCardView;
  public View renewOverlayButton;

  @UiThread
  public BaseViewVirtualCardFragment_ViewBinding(
      BaseViewVirtualCardFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type. The quoted field description appears only in that error message.
    fragment.mTextViewAccountNumber =
        Utils.findRequiredViewAsType(source, R.id.text_view_account_number,
            "field 'mTextViewAccountNumber'", TextView.class);
    fragment.mTextViewDate =
        Utils.findRequiredViewAsType(source, R.id.text_view_date,
            "field 'mTextViewDate'", TextView.class);
    fragment.mTextViewCVV2 =
        Utils.findRequiredViewAsType(source, R.id.text_view_cvv2,
            "field 'mTextViewCVV2'", TextView.class);
    fragment.mTextViewAccountName =
        Utils.findRequiredViewAsType(source, R.id.text_view_account_name,
            "field 'mTextViewAccountName'", TextView.class);
    fragment.mTextViewAddressStreet =
        Utils.findRequiredViewAsType(source, R.id.text_view_address_street,
            "field 'mTextViewAddressStreet'", TextView.class);
    fragment.mTextViewAddressCity =
        Utils.findRequiredViewAsType(source, R.id.text_view_address_city,
            "field 'mTextViewAddressCity'", TextView.class);
    fragment.mTextViewAddressCountry =
        Utils.findRequiredViewAsType(source, R.id.text_view_address_country,
            "field 'mTextViewAddressCountry'", TextView.class);
    fragment.mTextViewOverlayMessage =
        Utils.findRequiredViewAsType(source, R.id.text_view_overlay_message,
            "field 'mTextViewOverlayMessage'", HtmlTextView.class);
    fragment.mGroupRenewOverlayContainer =
        Utils.findRequiredViewAsType(source, R.id.group_renew_overlay_container,
            "field 'mGroupRenewOverlayContainer'", Group.class);
    fragment.mGroupOverlayContainer =
        Utils.findRequiredViewAsType(source, R.id.group_overlay_container,
            "field 'mGroupOverlayContainer'", Group.class);
    fragment.mCouponsBanner =
        Utils.findRequiredViewAsType(source, R.id.coupons_banner,
            "field 'mCouponsBanner'", CouponsBanner.class);
    fragment.mGroupExpiryNotification =
        Utils.findRequiredViewAsType(source, R.id.group_expiry_notification,
            "field 'mGroupExpiryNotification'", Group.class);
    fragment.mTextViewDaysBeforeExpiry =
        Utils.findRequiredViewAsType(source, R.id.text_view_days_before_expiry,
            "field 'mTextViewDaysBeforeExpiry'", TextView.class);
    fragment.mConstraintLayout =
        Utils.findRequiredViewAsType(source, R.id.constraint_layout,
            "field 'mConstraintLayout'", ConstraintLayout.class);
    fragment.mScrollView =
        Utils.findRequiredViewAsType(source, R.id.scrollView,
            "field 'mScrollView'", ScrollView.class);
    // card_view is bound as a plain View, so any view type under that id is accepted.
    fragment.mCardView =
        Utils.findRequiredView(source, R.id.card_view, "field 'mCardView'");

    // The quoted method name is used only in the error message for a missing view; the real
    // handler is the anonymous listener attached below.
    paymentInformationView = Utils.findRequiredView(
        source,
        R.id.text_view_payment_information,
        "method 'onTextViewPaymentInformationClick'");
    // DebouncingOnClickListener ignores a rapid repeat click, so one tap cannot open the target
    // twice.
    paymentInformationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is read at tap time, so this uses whatever host the fragment cast in
        // onCreate.
        fragment.listener.openPaymentInformation();
      }
    });

    howToLinkView = Utils.findRequiredView(
        source,
        R.id.text_view_how_to_link,
        "method 'onTextViewHowToLinkClick'");
    howToLinkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.listener.openHowToLink();
      }
    });

    addMoneyView = Utils.findRequiredView(
        source,
        R.id.text_view_add_money,
        "method 'onAddMoneyClick'");
    addMoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.listener.addMoney();
      }
    });

    renewCardView = Utils.findRequiredView(
        source,
        R.id.text_view_renew_notification,
        "method 'onRenewCardClick'");
    renewCardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The two renew targets share this sequence and differ only in the event label,
        // RENEW_NOTIFICATION here and RENEW_OVERLAY below. The tap is tracked before renewCard is
        // called.
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VIRTUAL_CARD);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.RENEW_NOTIFICATION);
        // Uses the tracker the fragment took from the application component in onCreate.
        analyticsTracker.track(activity, event);
        fragment.presenter.renewCard();
      }
    });

    renewOverlayButton = Utils.findRequiredView(
        source,
        R.id.text_view_renew_card,
        "method 'onRenewCardOverlayButtonClick'");
    renewOverlayButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VIRTUAL_CARD);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.RENEW_OVERLAY);
        analyticsTracker.track(activity, event);
        // Same presenter call as the notification tap, so both entry points renew the card in the
        // same way.
        fragment.presenter.renewCard();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds the field already null and throws instead of clearing the fragment
    // again.
    BaseViewVirtualCardFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared first so that the null check above catches any later call.
    this.fragment = null;

    target.mTextViewAccountNumber = null;
    target.mTextViewDate = null;
    target.mTextViewCVV2 = null;
    target.mTextViewAccountName = null;
    target.mTextViewAddressStreet = null;
    target.mTextViewAddressCity = null;
    target.mTextViewAddressCountry = null;
    target.mTextViewOverlayMessage = null;
    target.mGroupRenewOverlayContainer = null;
    target.mGroupOverlayContainer = null;
    target.mCouponsBanner = null;
    target.mGroupExpiryNotification = null;
    target.mTextViewDaysBeforeExpiry = null;
    target.mConstraintLayout = null;
    target.mScrollView = null;
    target.mCardView = null;

    // Removing each listener drops its reference to the fragment before the view field is
    // released.
    paymentInformationView.setOnClickListener(null);
    paymentInformationView = null;
    howToLinkView.setOnClickListener(null);
    howToLinkView = null;
    addMoneyView.setOnClickListener(null);
    addMoneyView = null;
    renewCardView.setOnClickListener(null);
    renewCardView = null;
    renewOverlayButton.setOnClickListener(null);
    renewOverlayButton = null;
  }
}
