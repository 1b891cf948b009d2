/*
 * Connects TravelConfirmationFragment to its inflated layout. The constructor looks up each
 * required view in source and assigns it to the fragment's public fields. It also sets up the buy
 * button so that a click logs a TAP event labelled BUY and then asks the presenter to buy. unbind
 * reverses this: it nulls the view fields, removes the click listener and drops the target, and it
 * works only once per binding.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class TravelConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses the null to detect a second call.
   */
  public TravelConfirmationFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  public View buyButton;

  @UiThread
  public TravelConfirmationFragment_ViewBinding(final TravelConfirmationFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.mImageViewOperator = Utils.findRequiredViewAsType(source, R.id.imageViewOperator, "field 'mImageViewOperator'", ImageView.class);
    target.mTextViewHeading = Utils.findRequiredViewAsType(source, R.id.textViewHeading, "field 'mTextViewHeading'", TextView.class);
    target.mTextViewOperator = Utils.findRequiredViewAsType(source, R.id.textViewOperator, "field 'mTextViewOperator'", TextView.class);
    target.mTextViewRoute = Utils.findRequiredViewAsType(source, R.id.textViewRoute, "field 'mTextViewRoute'", TextView.class);
    target.mTextViewOrigin = Utils.findRequiredViewAsType(source, R.id.textViewOrigin, "field 'mTextViewOrigin'", TextView.class);
    target.mTextViewDestination = Utils.findRequiredViewAsType(source, R.id.textViewDestination, "field 'mTextViewDestination'", TextView.class);
    target.mTextViewFare = Utils.findRequiredViewAsType(source, R.id.textViewFare, "field 'mTextViewFare'", TextView.class);
    target.mTextViewConvenienceFee = Utils.findRequiredViewAsType(source, R.id.textViewConvenienceFee, "field 'mTextViewConvenienceFee'", TextView.class);
    target.mTextViewTotalTicketPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalTicketPrice, "field 'mTextViewTotalTicketPrice'", TextView.class);
    target.mTextViewAvailableBalance = Utils.findRequiredViewAsType(source, R.id.textViewAvailableBalance, "field 'mTextViewAvailableBalance'", TextView.class);
    target.mConstraintLayoutBalanceContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutBalanceContainer, "field 'mConstraintLayoutBalanceContainer'", ConstraintLayout.class);
    target.mTextViewInsufficientBalance = Utils.findRequiredViewAsType(source, R.id.textViewInsufficientBalance, "field 'mTextViewInsufficientBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonBuy, "method 'onBuyButtonClicked'");
    buyButton = view;
    // The debouncing listener ignores clicks that arrive too soon after the previous one, which
    // helps keep a quick double tap from calling onBuyClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        TravelConfirmationFragment fragment = target;
        // This checks the constructor's final target parameter, not this.target, so clearing the
        // field in unbind does not trip it. It only fails for a null passed in, and then throwing
        // null raises a NullPointerException.
        if (fragment == null) {
          throw null;
        }
        final AnalyticsEvent event = new AnalyticsEvent();

        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BUY);

        // The tap is tracked before onBuyClicked, so it is logged even if the purchase call
        // throws.
        fragment.trackEvent(event);

        // presenter is assigned in the fragment's onCreate, so a click must not arrive before
        // that.
        fragment.presenter.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and clearing it first makes a second unbind throw
    // IllegalStateException instead of nulling everything again.
    TravelConfirmationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewOperator = null;
    target.mTextViewHeading = null;
    target.mTextViewOperator = null;
    target.mTextViewRoute = null;
    target.mTextViewOrigin = null;
    target.mTextViewDestination = null;
    target.mTextViewFare = null;
    target.mTextViewConvenienceFee = null;
    target.mTextViewTotalTicketPrice = null;
    target.mTextViewAvailableBalance = null;
    target.mConstraintLayoutBalanceContainer = null;
    target.mTextViewInsufficientBalance = null;

    // Removing the listener drops the button's link to the fragment through the captured target.
    buyButton.setOnClickListener(null);
    buyButton = null;
  }
}
