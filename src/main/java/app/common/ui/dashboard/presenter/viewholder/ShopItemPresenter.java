/*
 * Binds one Product onto a ShopItemViewHolder. The picture loads through ImageLoader, with
 * bg_image_error shown if it fails. The text fields are filled from the product. The previous
 * price and the not-available line are shown or hidden for each product.
 */
package app.common.ui.dashboard.presenter.viewholder;

import android.graphics.Paint;
import android.view.View;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.dashboard.view.viewholder.impl.ShopItemViewHolder;

import app.common.ui.dashboard.view.viewholder.ShopItemView;
import core.app.ui.mvp.presenter.ViewHolderPresenter;
import e.f.c.a.ImageLoader;

/**
 * Fills a product row: picture, name, description, price, the struck-through price before a
 * discount, and the "not available" line for a product that cannot be bought now.
 */
public class ShopItemPresenter extends ViewHolderPresenter<ShopItemView> {

    public ShopItemPresenter(ShopItemView view) {
        super(view);
    }

    public void bind(Product product) {
        ShopItemViewHolder holder = (ShopItemViewHolder) view;
        // The holder keeps the bound product, and binding it again replaces it.
        holder.product = product;
        ImageLoader.loadImage(holder.itemView.getContext(), product.imageUrl, holder.mImageViewProductImage,
                R.drawable.bg_image_error);
        holder.mTextViewProductName.setText(product.name);
        holder.mTextViewProductDescription.setText(product.description);
        holder.mTextViewPrice.setText(holder.itemView.getContext().getString(R.string.shop_item_price, product.price));
        // Both branches set the visibility outright, so a reused row never keeps the previous
        // product's old price.
        if (product.previousPrice == null) {
            holder.mTextViewPreviousPrice.setVisibility(View.GONE);
        } else {
            holder.mTextViewPreviousPrice.setVisibility(View.VISIBLE);
            holder.mTextViewPreviousPrice.setText(
                    holder.itemView.getContext().getString(R.string.shop_item_price, product.previousPrice));
            // The strike flag is ORed into the current paint flags, so the other flags stay and
            // setting it again is harmless.
            holder.mTextViewPreviousPrice.setPaintFlags(
                    holder.mTextViewPreviousPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.mTextViewNotAvailableSpiel.setVisibility(product.available ? View.GONE : View.VISIBLE);
    }
}
