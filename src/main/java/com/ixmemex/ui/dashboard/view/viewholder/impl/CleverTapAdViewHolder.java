/*
 * Recycler row holding an image view and a text view bound by numeric ids, the ad model it shows,
 * and a presenter created with this holder after binding.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.feature.dashboard.presenter.impl.CleverTapAdPresenter;
import app.core.feature.dashboard.view.viewholder.CleverTapAdView;
import app.core.domain.model.CleverTapAdModel;

public class CleverTapAdViewHolder extends RecyclerView.ViewHolder implements CleverTapAdView {

  @BindView(2131363883)
  public ImageView mImageView;

  @BindView(2131366249)
  public TextView mTextView;

  public CleverTapAdPresenter presenter;

  public CleverTapAdModel ad;

  public Host host;

  public CleverTapAdViewHolder(@NonNull View v, Host host) {
    super(v);

    ButterKnife.bind(this, v);

    this.host = host;

    this.presenter = new CleverTapAdPresenter(this);
  }

  /**
   * Host declares no methods; the holder only keeps the reference passed to its constructor.
   */
  public interface Host {

  }
}
