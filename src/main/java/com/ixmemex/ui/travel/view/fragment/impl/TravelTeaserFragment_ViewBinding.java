/*
 * Wires four teaser controls (share, P2P, toll and airfare) to debounced click handlers. Each
 * handler builds a user-initiated tap event with its own label, tracks it through the fragment,
 * and then calls one Listener method. Share passes a message string resource, P2P a fixed string,
 * and toll and airfare ShopCategory values. unbind removes the listeners.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import e.a.h.g.ShopCategory;

public class TravelTeaserFragment_ViewBinding implements Unbinder {
  public TravelTeaserFragment target;

  /**
   * These view references exist only so that unbind can remove the listeners set on them.
   */
  public View view2131365876;

  public View view2131364630;

  public View view2131366391;

  public View view2131362065;

  @UiThread
  public TravelTeaserFragment_ViewBinding(final TravelTeaserFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_share, "method 'onShareButtonClicked'");
    view2131365876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TravelTeaserFragment fragment = target;
        // target is the final constructor parameter captured by this handler, not the field that
        // unbind clears, so it stays set after unbind.
        if (fragment == null) {
          throw null;
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SHARE);
        fragment.trackEvent(event);
        // The share text comes from a string resource, so it follows the device locale.
        fragment.listener.onShareRequested(fragment.getString(R.string.travel_teaser_share_message));
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_teaser_p2p, "method 'onP2PClicked'");
    view2131364630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TravelTeaserFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.P2P);
        fragment.trackEvent(event);
        // P2P passes a fixed string, unlike toll and airfare, which pass ShopCategory values.
        fragment.listener.onP2PSelected("exampleapp://shop?category=Others");
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_teaser_toll, "method 'onTollClicked'");
    view2131366391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TravelTeaserFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.TOLL);
        fragment.trackEvent(event);
        // Toll and airfare pass different ShopCategory values, so the listener can tell them
        // apart.
        fragment.listener.onTollSelected(ShopCategory.PAY_BILLS_TRANSPORTATION.value);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_teaser_airfare, "method 'onAirfareClicked'");
    view2131362065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        TravelTeaserFragment fragment = target;
        if (fragment == null) {
          throw null;
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.AIRFARE);
        fragment.trackEvent(event);
        fragment.listener.onAirfareSelected(ShopCategory.PAY_BILLS_TRAVEL.value);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping handlers that reach the fragment after
    // unbind.
    view2131365876.setOnClickListener(null);
    view2131365876 = null;
    view2131364630.setOnClickListener(null);
    view2131364630 = null;
    view2131366391.setOnClickListener(null);
    view2131366391 = null;
    view2131362065.setOnClickListener(null);
    view2131362065 = null;
  }
}
