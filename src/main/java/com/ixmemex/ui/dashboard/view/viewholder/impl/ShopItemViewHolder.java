/*
 * RecyclerView row holder for a shop product. ButterKnife fills the row's views, and a
 * ShopItemPresenter is created with this holder as its view. The binding class routes clicks on
 * the row to the listener, passing the product the holder holds.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;

import app.common.ui.dashboard.presenter.viewholder.ShopItemPresenter;
import app.common.ui.dashboard.view.viewholder.ShopItemView;

public class ShopItemViewHolder extends RecyclerView.ViewHolder implements ShopItemView {

  /**
   * Passed to the listener as it stands at click time.
   */
  public Product product;

  public ShopItemPresenter presenter;

  /**
   * The click handler reads this at click time and does not cache it.
   */
  public ShopItemClickListener listener;

  @BindView(R.id.view_shop_item)
  public View mViewShopItem;

  @BindView(R.id.image_view_product_image)
  public ImageView mImageViewProductImage;

  @BindView(R.id.text_view_product_name)
  public TextView mTextViewProductName;

  @BindView(R.id.text_view_product_description)
  public TextView mTextViewProductDescription;

  @BindView(R.id.text_view_not_available_spiel)
  public TextView mTextViewNotAvailableSpiel;

  @BindView(R.id.text_view_previous_price)
  public TextView mTextViewPreviousPrice;

  @BindView(R.id.text_view_price)
  public TextView mTextViewPrice;

  public ShopItemViewHolder(View itemView, ShopItemClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    this.presenter = new ShopItemPresenter(this);
    this.listener = listener;
  }

  /**
   * Receives the product of the row that was clicked.
   */
  public interface ShopItemClickListener {
    void onItemClicked(Product product);
  }
}
