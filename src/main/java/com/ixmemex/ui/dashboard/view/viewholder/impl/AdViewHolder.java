/*
 * Recycler row showing a single ad image. The constructor binds mImageView and then creates an
 * AdPresenter around this holder. Taps are handled by the generated binding, which opens the ad's
 * deepLink through Host.openAdUrl.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.feature.dashboard.presenter.impl.AdPresenter;
import app.core.feature.dashboard.view.viewholder.AdView;
import app.core.domain.model.CleverTapAdModel;

public class AdViewHolder extends RecyclerView.ViewHolder implements AdView {

  @BindView(R.id.nego_ad_image)
  public ImageView mImageView;

  public AdPresenter presenter;

  /**
   * The ad must be set before any tap, because the click handler reads its deepLink.
   */
  public CleverTapAdModel ad;

  public Host host;

  public AdViewHolder(View v, Host host) {
    super(v);

    ButterKnife.bind(this, v);

    this.presenter = new AdPresenter(this);

    this.host = host;
  }

  public interface Host {
    void openAdUrl(String url);
  }
}
