/*
 * Binds the ad image and action text of a CleverTapAdViewHolder and wires the image tap. A tap
 * that has a deep link does three things in order through the DashboardFragment host: it reports a
 * display-unit click to its CleverTap API, tracks a banner tap analytics event, then asks its
 * presenter to open the link. unbind releases the views and the listener once.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.StringUtils;
import app.core.domain.model.CleverTapAdModel;
import app.core.feature.dashboard.presenter.impl.CleverTapAdPresenter;
import core.support.text.builder.StringConcat;

public class CleverTapAdViewHolder_ViewBinding implements Unbinder {
  public CleverTapAdViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the image view.
   */
  public View view2131363883;

  @UiThread
  public CleverTapAdViewHolder_ViewBinding(final CleverTapAdViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mImageView' and method 'onImageViewClicked'");
    target.mImageView = Utils.castView(view, R.id.iv_img, "field 'mImageView'", ImageView.class);
    view2131363883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        CleverTapAdPresenter presenter = target.presenter;
        String deepLink = target.ad.deepLink;
        // With an empty deep link the tap does nothing at all: no click report, no analytics and
        // no navigation.
        if (!StringUtils.isEmpty(deepLink)) {
          // The reported ad and host come from the presenter's view, not from target, and the host
          // must be a DashboardFragment or the cast on the next lines throws.
          CleverTapAdViewHolder adView = (CleverTapAdViewHolder) presenter.view;
          CleverTapAdViewHolder.Host listener = adView.host;
          CleverTapAdModel ad = adView.ad;
          String unitId = ad.unitId;
          // Ad positions are reported starting from 1
          int position = ad.position + 1;
          DashboardFragment fragment = (DashboardFragment) listener;
          fragment.cleverTapApi.pushDisplayUnitClickedEventForID(unitId);
          AnalyticsEvent event = new AnalyticsEvent();
          event.action = AnalyticsEvent.EventAction.TAP;
          event.userInitiated = true;
          event.setLabel(AnalyticsEvent.EventLabel.BANNER);
          AnalyticsEvent.EventKey attribute = AnalyticsEvent.EventKey.TYPE;
          // For ad.position 2 the position is 3, so the type attribute pairs "CT" with 3.
          String type = StringConcat.concat("CT", position);
          event.attributes.put(attribute.key, type);
          fragment.trackEvent(event);
          fragment.presenter.openDeepLink(deepLink);
        }
      }
    });
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleverTapAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;

    // Detaching removes the image view's reference to the anonymous listener, which captures the
    // holder.
    view2131363883.setOnClickListener(null);
    view2131363883 = null;
  }
}
