/*
 * Row holder for one shop product: it binds the product views and the buy button, and row and buy
 * taps reach the Listener together with the product held in the product field. The presenter is
 * created with this holder as its view.
 */
package com.ixmemex.ui.negosyo.view.viewholder.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;

import app.core.ui.negosyo.presenter.impl.NegosyoShopItemPresenter;
import app.core.ui.negosyo.view.viewholder.NegosyoShopItemView;

public class NegosyoShopItemViewHolder extends RecyclerView.ViewHolder
    implements NegosyoShopItemView {

  public NegosyoShopItemPresenter presenter;
  public Listener listener;
  /**
   * Both click handlers read this field at tap time, so it must be set for the current row before
   * a tap; a null here is passed on to the listener as it is.
   */
  public Product product;
  @BindView(R.id.view_shop_item)
  public View mViewShopItem;
  @BindView(R.id.image_view_product_image)
  public ImageView mImageViewProductImage;
  @BindView(R.id.text_view_product_name)
  public TextView mTextViewProductName;
  @BindView(R.id.text_view_product_description)
  public TextView mTextViewProductDescription;
  @BindView(R.id.text_view_previous_price)
  public TextView mTextViewPreviousPrice;
  @BindView(R.id.button_buy)
  public Button mButtonBuy;

  /**
   * The binding class calls these on taps, and each call gets whatever product the holder holds at
   * that moment.
   */
  public interface Listener {
    void onItemClick(Product product);
    void onBuyClick(Product product);
  }

  public NegosyoShopItemViewHolder(final View view, final Listener listener) {
    super(view);
    ButterKnife.bind(this, view);
    // Taps are sent to the stored listener, so a null listener makes the first tap throw.
    presenter = new NegosyoShopItemPresenter(this);
    this.listener = listener;
  }
}
