/*
 * Holds one partner card made of a header image, a logo and a name. The constructor binds the
 * views and attaches its own PartnerViewHolderPresenter, which fills the card through loadLogo,
 * loadHeaderBackground and setName. Each image load passes a placeholder drawable to ImageLoader.
 * Taps are wired in the matching binding class, which hands the partner field to the click
 * listener.
 */
package com.ixmemex.ui.onlinepayment.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.feature.onlinepayment.presenter.impl.PartnerViewHolderPresenter;
import app.core.feature.onlinepayment.view.viewholder.PartnerViewHolderView;
import app.core.data.model.PartnerItem;
import e.f.c.a.ImageLoader;

public class OnlinePaymentPartnerViewHolder extends RecyclerView.ViewHolder
  implements PartnerViewHolderView {

  @BindView(R.id.image_view_layout_partner_header)
  public ImageView mImageViewHeaderBackground;
  @BindView(R.id.image_view_layout_partner_logo)
  public ImageView mImageViewLogo;
  @BindView(R.id.text_view_layout_partner_name)
  public TextView mTextViewName;

  public PartnerViewHolderPresenter presenter;
  public PartnerClickListener clickListener;
  /**
   * Taken from the item view and used for every image load.
   */
  public Context context;

  /**
   * The value handed to the click listener when the card button is tapped.
   */
  public PartnerItem partner;

  public OnlinePaymentPartnerViewHolder(
    @NonNull final View itemView,
    final PartnerClickListener clickListener) {
    super(itemView);

    // Binding runs before the presenter is attached, so the view fields already exist if the
    // presenter calls back right away.
    ButterKnife.bind(this, itemView);

    this.context = itemView.getContext();

    this.clickListener = clickListener;

    // Each holder owns its own presenter instance.
    presenter = new PartnerViewHolderPresenter();
    presenter.attachView(this);
  }

  @Override
  public void loadLogo(final String url) {
    ImageLoader.loadImage(context, url, mImageViewLogo, R.drawable.ic_placeholder);
  }

  @Override
  public void loadHeaderBackground(final String url) {
    ImageLoader.loadImage(
      context, url, mImageViewHeaderBackground, R.drawable.background_placeholder);
  }

  @Override
  public void setName(final String name) {
    mTextViewName.setText(name);
  }

  /**
   * Receives the card's partner when its button is tapped.
   */
  public interface PartnerClickListener {
    void onPartnerSelected(@NonNull PartnerItem partner);
  }
}
