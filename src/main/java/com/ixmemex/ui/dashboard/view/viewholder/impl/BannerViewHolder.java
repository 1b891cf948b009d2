/*
 * Recycler row showing a fixed banner image; tap handling lives in the generated binding, which
 * reaches the owning fragment through host.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BannerViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.image_view_negosyo_banner)
  public ImageView mImageViewBanner;

  public Host host;

  public BannerViewHolder(View v, Host host) {
    super(v);

    ButterKnife.bind(this, v);

    this.host = host;

    // This must run after ButterKnife.bind, which is what assigns mImageViewBanner.
    this.mImageViewBanner.setImageResource(R.drawable.img_negosyo_banner);
  }

  public interface Host {

  }
}
