/*
 * Binds AdViewHolder's image and attaches a debounced click handler that opens the ad's deep link
 * through the holder's Host; unbind clears the image field and removes the listener.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


import app.core.feature.dashboard.presenter.impl.AdPresenter;
import app.core.common.util.StringUtils;

public class AdViewHolder_ViewBinding implements Unbinder {
  public AdViewHolder target;

  public View imageView;

  @UiThread
  public AdViewHolder_ViewBinding(final AdViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nego_ad_image, "field 'mImageView' and method 'onImageViewClicked'");
    target.mImageView = Utils.castView(view, R.id.nego_ad_image, "field 'mImageView'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AdViewHolder holder = target;
        AdPresenter presenter = holder.presenter;
        // An empty deepLink ends the tap here, and ad must be non-null or reading it throws.
        String url = holder.ad.deepLink;
        if (!StringUtils.isEmpty(url)) {
          // The link is read again from the holder stored as the presenter's view, and a null host
          // skips opening, so a holder built without a host ignores taps.
          AdViewHolder adView = (AdViewHolder) presenter.view;
          AdViewHolder.Host host = adView.host;
          if (host != null) {
            String adUrl = adView.ad.deepLink;
            host.openAdUrl(adUrl);
          }
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
