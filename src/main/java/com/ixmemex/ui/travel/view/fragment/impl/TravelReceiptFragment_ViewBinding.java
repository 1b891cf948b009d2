/*
 * Binds the six view fields of TravelReceiptFragment from the inflated layout and wires three
 * buttons. Share and view-QR each track a TAP event with SCREEN set to "transport" and then pass
 * the ticket from the fragment's arguments to the presenter. Back-to-home tracks its event and
 * calls the host directly. unbind nulls the fields, removes all three listeners and drops target,
 * and a second call throws IllegalStateException.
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
import com.ixmemex.domain.model.PurchasedTicket;

import app.core.common.util.AnalyticsEvent;

public class TravelReceiptFragment_ViewBinding implements Unbinder {
  public TravelReceiptFragment target;

  /**
   * The three button fields are kept only so unbind can remove their listeners.
   */
  public View shareButton;

  public View viewQrButton;

  public View backToHomeButton;

  @UiThread
  public TravelReceiptFragment_ViewBinding(final TravelReceiptFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different class, so the
    // layout must contain all six views and all three buttons.
    target.mSuccessImageView = Utils.findRequiredViewAsType(source, R.id.imageViewSuccess, "field 'mSuccessImageView'", ImageView.class);
    target.mMerchantText = Utils.findRequiredViewAsType(source, R.id.textViewMerchant, "field 'mMerchantText'", TextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mAmountText'", TextView.class);
    target.mReferenceIdText = Utils.findRequiredViewAsType(source, R.id.textViewRefCode, "field 'mReferenceIdText'", TextView.class);
    target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayoutContainer, "field 'mScrollContainerLayout'", ConstraintLayout.class);
    target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'mImageLayoutBackground'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonShare, "method 'onShareButtonClick'");
    shareButton = view;
    // The debouncing listener ignores a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        TravelReceiptFragment fragment = target;
        // This checks the constructor's final parameter, so it only fails when a null target was
        // passed in, and throwing null raises a NullPointerException.
        if (fragment == null) {
          throw null;
        }
        final AnalyticsEvent event = new AnalyticsEvent();

        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;

        event.setLabel(AnalyticsEvent.EventLabel.SHARE);
        // The SCREEN value is set on each event and matches the one the fragment's onCreate puts
        // on its own analyticsEvent.
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "transport");

        fragment.trackEvent(event);

        // The ticket is read from the arguments again on each click; getArguments() must not be
        // null here, or the call throws a NullPointerException.
        PurchasedTicket purchasedTicket = fragment.getArguments().getParcelable("ticket_purchase_execute");
        fragment.presenter.shareTicket(purchasedTicket);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonViewQR, "method 'onViewQRButtonClick'");
    viewQrButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        TravelReceiptFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        final AnalyticsEvent event = new AnalyticsEvent();

        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;

        event.setLabel(AnalyticsEvent.EventLabel.VIEW_QR);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "transport");

        fragment.trackEvent(event);

        PurchasedTicket purchasedTicket = fragment.getArguments().getParcelable("ticket_purchase_execute");
        // Same pattern as share: the event is tracked first, then the ticket from the arguments
        // goes to the presenter.
        fragment.presenter.viewQr(purchasedTicket);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBackToHome, "method 'onBackToHomeButtonClick'");
    backToHomeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        TravelReceiptFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        final AnalyticsEvent event = new AnalyticsEvent();

        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;

        event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "transport");

        fragment.trackEvent(event);

        // This skips the presenter and goes to the host, as the fragment's onBackPressed does.
        fragment.host.onBackToHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelReceiptFragment target = this.target;
    // Copying the field to a local and clearing it first makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuccessImageView = null;
    target.mMerchantText = null;
    target.mAmountText = null;
    target.mReferenceIdText = null;
    target.mScrollContainerLayout = null;
    target.mImageLayoutBackground = null;

    // Removing each listener drops the button's link to the fragment through the captured target.
    shareButton.setOnClickListener(null);
    shareButton = null;
    viewQrButton.setOnClickListener(null);
    viewQrButton = null;
    backToHomeButton.setOnClickListener(null);
    backToHomeButton = null;
  }
}
