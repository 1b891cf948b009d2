/*
 * A RecyclerView row that shows one saved favorite on the send-money screen: an icon, an alias and
 * two text lines that can be shown or hidden. The constructor binds the row's views, keeps the
 * click listener, and picks a favorite presenter from a feature flag, attaching this holder to it
 * as its view. That presenter then drives the row through the FavoriteView setters and show/hide
 * methods. Rows are built through create, which inflates the item layout for the parent.
 */
package com.ixmemex.ui.sendmoney.view.viewholder.impl;

import com.ixmemex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.data.config.AppConfig;
import shared.core.feature.favorite.presenter.FavoritePresenter;
import shared.core.feature.favorite.presenter.impl.DefaultFavoritePresenter;
import shared.core.feature.favorite.presenter.impl.ToggledFavoritePresenter;
import shared.core.feature.favorite.view.item.FavoriteView;

public class SendMoneyFavoriteViewHolder extends RecyclerView.ViewHolder implements FavoriteView {
  @BindView(R.id.send_money_favorite_icon)
  public ImageView mImageViewIcon;
  
  @BindView(R.id.send_money_favorite_alias)
  public TextView mTextViewAlias;
  
  @BindView(R.id.send_money_favorite_text1)
  public TextView mTextViewText1;
  
  @BindView(R.id.send_money_favorite_text2)
  public TextView mTextViewText2;
  
  /**
   * Read by the card click handler in the binding class, which casts it to the send-money
   * fragment.
   */
  public SendMoneyFavoriteViewHolder.FavoriteClickListener listener;
  
  public FavoritePresenter presenter;
  
  /**
   * Passed to the fragment's presenter when the row's card is tapped.
   */
  public Favorite favorite;
  
  public SendMoneyFavoriteViewHolder(@NonNull View itemView, SendMoneyFavoriteViewHolder.FavoriteClickListener listener, AppConfig appConfig) {
    super(itemView);
    // ButterKnife.bind finds SendMoneyFavoriteViewHolder_ViewBinding, which fills the four view
    // fields and sets the card click handler. It runs before the presenter is attached, so the
    // fields are set before the presenter can call any setter.
    ButterKnife.bind(this, itemView);
    this.listener = listener;
    // The flag is read once per holder, so a change to it affects only holders created afterwards.
    FavoritePresenter presenter = appConfig.getFeatureFlags().isFavoriteToggleOn() ? new ToggledFavoritePresenter() : new DefaultFavoritePresenter();
    this.presenter = presenter;
    ((ViewAttachablePresenter) presenter).attachView(this);
  }
  
  public static SendMoneyFavoriteViewHolder create(ViewGroup parent, SendMoneyFavoriteViewHolder.FavoriteClickListener listener, AppConfig appConfig) {
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    return new SendMoneyFavoriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_money_favorite, parent, false), listener, appConfig);
  }
  
  @Override
  public void setAlias(String alias) {
    this.mTextViewAlias.setText(alias);
  }
  
  @Override
  public void setText2(String text2) {
    this.mTextViewText2.setText(text2);
  }
  
  @Override
  public void setText1(String text1) {
    this.mTextViewText1.setText(text1);
  }
  
  @Override
  public void showText1() {
    // 0 is View.VISIBLE; the hide methods use 8, View.GONE, so a hidden line takes no space in the
    // row.
    this.mTextViewText1.setVisibility(0);
  }
  
  @Override
  public void showText2() {
    this.mTextViewText2.setVisibility(0);
  }
  
  @Override
  public void hideText2() {
    this.mTextViewText2.setVisibility(8);
  }
  
  @Override
  public void hideText1() {
    this.mTextViewText1.setVisibility(8);
  }
  
  @Override
  public void setDefaultIcon() {
    this.mImageViewIcon.setImageResource(R.drawable.ic_send_money_favorite_default);
  }
  
  public static interface FavoriteClickListener {}
}
