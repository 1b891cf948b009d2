/*
 * Binds the confirmation fragment's views for Butterknife. The constructor looks up fourteen views
 * in `source` by id, stores them in the fragment's fields, and wires the buy button. A tap on the
 * buy button records a TAP analytics event labelled BUY through the fragment's tracker, then asks
 * the fragment's presenter to confirm the purchase. `unbind` clears those fields and the button's
 * listener. It may run only once: after the first call `target` is null, so a second call throws.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class NegosyoShopConfirmationFragment_ViewBinding implements Unbinder {
  public NegosyoShopConfirmationFragment target;

  /**
   * Holds the buy button so `unbind` can remove its click listener. The button has no field on the
   * fragment.
   */
  public View buyButton;

  @UiThread
  public NegosyoShopConfirmationFragment_ViewBinding(final NegosyoShopConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if no view with this id exists in `source` or if it has
    // another type. The quoted text names the field in that error.
    target.mTextViewPackageName = Utils.findRequiredViewAsType(source, R.id.text_view_package_name,
        "field 'mTextViewPackageName'", TextView.class);
    target.mTextViewPackageValue = Utils.findRequiredViewAsType(source, R.id.text_view_package_value,
        "field 'mTextViewPackageValue'", TextView.class);
    target.mTextViewFundSourceLabel = Utils.findRequiredViewAsType(source, R.id.text_view_fund_source_label,
        "field 'mTextViewFundSourceLabel'", TextView.class);
    target.mTextViewFundSource = Utils.findRequiredViewAsType(source, R.id.text_view_fund_source,
        "field 'mTextViewFundSource'", TextView.class);
    target.mGroupMessage = Utils.findRequiredViewAsType(source, R.id.group_message,
        "field 'mGroupMessage'", Group.class);
    target.mGroupFundSource = Utils.findRequiredViewAsType(source, R.id.group_fund_source,
        "field 'mGroupFundSource'", Group.class);
    target.mGroupRecipient = Utils.findRequiredViewAsType(source, R.id.group_recipient,
        "field 'mGroupRecipient'", Group.class);
    target.mTextViewMobileNumberLabel = Utils.findRequiredViewAsType(source, R.id.text_view_mobile_number_label,
        "field 'mTextViewMobileNumberLabel'", TextView.class);
    target.mTextViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_view_mobile_number,
        "field 'mTextViewMobileNumber'", TextView.class);
    target.mTextViewMessageLabel = Utils.findRequiredViewAsType(source, R.id.text_view_message_label,
        "field 'mTextViewMessageLabel'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message,
        "field 'mTextViewMessage'", TextView.class);
    target.mTextViewPreviousProductPrice = Utils.findRequiredViewAsType(source, R.id.text_view_product_previous_price,
        "field 'mTextViewPreviousProductPrice'", TextView.class);
    target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.image_view_banner,
        "field 'mImageViewBanner'", ImageView.class);
    target.mTextViewGiftSpiel = Utils.findRequiredViewAsType(source, R.id.text_view_gift_spiel,
        "field 'mTextViewGiftSpiel'", TextView.class);
    // The button is looked up only to attach the click handler. The text names `onBuyClick` so
    // that a missing button yields a readable error.
    view = Utils.findRequiredView(source, R.id.button_buy, "method 'onBuyClick'");
    buyButton = view;
    // Butterknife's debouncing listener keeps a burst of repeated taps from each reaching
    // `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tracker, the activity and the presenter are read from the fragment when the tap
        // happens, not at bind time. So they must be set on the fragment before the first tap.
        AnalyticsTracker tracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        AnalyticsEvent buyEvent = AnalyticsEvent.create(target.getEventSource());
        buyEvent.action = AnalyticsEvent.EventAction.TAP;
        buyEvent.userInitiated = true;
        buyEvent.setLabel(AnalyticsEvent.EventLabel.BUY);
        // The tap is recorded before the presenter is asked to confirm.
        tracker.track(activity, buyEvent);
        target.presenter.confirmPurchase();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing anything else is what makes a second `unbind` fail at the
    // guard above.
    this.target = null;

    target.mTextViewPackageName = null;
    target.mTextViewPackageValue = null;
    target.mTextViewFundSourceLabel = null;
    target.mTextViewFundSource = null;
    target.mGroupMessage = null;
    target.mGroupFundSource = null;
    target.mGroupRecipient = null;
    target.mTextViewMobileNumberLabel = null;
    target.mTextViewMobileNumber = null;
    target.mTextViewMessageLabel = null;
    target.mTextViewMessage = null;
    target.mTextViewPreviousProductPrice = null;
    target.mImageViewBanner = null;
    target.mTextViewGiftSpiel = null;

    // Removing the listener drops the button's reference to the anonymous handler, which captures
    // the fragment.
    buyButton.setOnClickListener(null);
    buyButton = null;
  }
}
