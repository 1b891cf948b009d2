/*
 * Recycler row for an ad announcement. ButterKnife binding routes taps on both the container and
 * the link view to onAdClicked, and the constructor creates an AdAnnouncementPresenter around this
 * holder. The ad and position fields are read only at click time, and host must be a
 * DashboardFragment, which receives the tap analytics and the link.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;

import app.core.feature.dashboard.presenter.impl.AdAnnouncementPresenter;
import app.core.feature.dashboard.view.viewholder.AdAnnouncementView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import e.q.a.a.b;

public class AdAnnouncementViewHolder extends RecyclerView.ViewHolder
        implements AdAnnouncementView {

  @BindView(R.id.ad_container)
  public LinearLayout mAdContainerLinearLayout;

  public AdAnnouncementPresenter presenter;

  public b ad;

  public Host host;

  public int position;

  public AdAnnouncementViewHolder(View v, Host host) {
    super(v);

    ButterKnife.bind(this, v);

    this.presenter = new AdAnnouncementPresenter(this);

    this.host = host;
  }

  @OnClick({R.id.ad_container, R.id.ad_link})
  public void onAdClicked() {
    AdAnnouncementPresenter presenter = this.presenter;
    // The holder is reached back through presenter.view; an empty link-out ends the tap, and ad
    // must be set before the first tap or getLinkOut throws.
    if (!StringUtils.isEmpty(((AdAnnouncementViewHolder) presenter.view).ad.getLinkOut())) {
      AdAnnouncementViewHolder holder = (AdAnnouncementViewHolder) presenter.view;
      Host host = holder.host;
      String linkOut = holder.ad.getLinkOut();
      // Position is reported one-based: the holder at position 0 sends a type made of the fixed
      // prefix followed by 1.
      int adPosition = holder.position + 1;
      // Host declares no methods, so this cast to DashboardFragment is what gives access to
      // trackEvent and its presenter.
      DashboardFragment fragment = (DashboardFragment) host;
      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.TAP;
      event.userInitiated = true;
      event.setLabel(AnalyticsEvent.EventLabel.BANNER);
      AnalyticsEvent.EventKey attribute = AnalyticsEvent.EventKey.TYPE;
      String type = "MIDAS" + adPosition;
      event.attributes.put(attribute.key, type);
      fragment.trackEvent(event);
      fragment.presenter.handleAdLink(linkOut);
    }
  }

  public interface Host {

  }
}
