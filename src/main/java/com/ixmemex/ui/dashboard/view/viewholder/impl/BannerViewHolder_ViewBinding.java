/*
 * Binds BannerViewHolder's banner image and routes a tap into the owning NegosyoDashboardFragment.
 * The handler records a user-initiated TAP event labelled BANNER with source NEGOSYO_DASHBOARD,
 * then calls the fragment presenter's onBannerAdClicked. unbind clears the holder field and
 * removes the listener.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class BannerViewHolder_ViewBinding implements Unbinder {
  public BannerViewHolder target;

  public View bannerView;

  @UiThread
  public BannerViewHolder_ViewBinding(final BannerViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_view_negosyo_banner, "field 'mImageViewBanner' and method 'onBannerAdClick'");
    target.mImageViewBanner = Utils.castView(view, R.id.image_view_negosyo_banner, "field 'mImageViewBanner'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Host declares no methods, so host must actually be a NegosyoDashboardFragment or this
        // cast throws ClassCastException; tracking uses that fragment's tracker and current
        // activity.
        NegosyoDashboardFragment fragment = (NegosyoDashboardFragment) target.host;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.NEGOSYO_DASHBOARD);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BANNER);
        tracker.track(activity, event);
        // The presenter is notified only after tracking, so the tap is recorded even if its
        // handling throws.
        fragment.presenter.onBannerAdClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBanner = null;

    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
