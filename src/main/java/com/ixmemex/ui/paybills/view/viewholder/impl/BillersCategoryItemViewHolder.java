/*
 * Holds one biller-category cell. The constructor binds the logo and name views, keeps the
 * listener and creates a BillerCategoryPresenter that is given this holder; that presenter fills
 * the cell through setName and showLogo. Clicks are wired in
 * BillersCategoryItemViewHolder_ViewBinding, which reads listener and category from this holder.
 */
package com.ixmemex.ui.paybills.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.domain.model.BillerCategory;

import app.main.feature.paybills.presenter.impl.BillerCategoryPresenter;
import app.main.feature.paybills.view.item.ItemView;
import e.f.c.a.ImageLoader;

public class BillersCategoryItemViewHolder extends RecyclerView.ViewHolder implements ItemView {


    public interface CategoryListener {
    }

    /**
     * Neither listener nor category is set by anything in this class except the constructor's
     * listener; the click binding reads both at tap time and dereferences category.id.
     */
    public CategoryListener listener;
    public BillerCategoryPresenter presenter;
    public BillerCategory category;

    @BindView(R.id.biller_category_logo)
    public ImageView mImageViewBillersCategoryLogo;

    @BindView(R.id.biller_category_name)
    public TextView mTextViewBillersCategoryName;

    public BillersCategoryItemViewHolder(View itemView, CategoryListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;

        presenter = new BillerCategoryPresenter(this);
    }

    @Override
    public void setName(String name) {
        mTextViewBillersCategoryName.setText(name);
        // The name also becomes the logo's content description, so accessibility services announce
        // the category name for the image.
        mImageViewBillersCategoryLogo.setContentDescription(name);
    }

    @Override
    public void showLogo(String logoUrl) {
        // Passes the URL, the target view and ic_biller_placeholder as the placeholder resource to
        // ImageLoader, using the item view's context.
        ImageLoader.loadImage(
                itemView.getContext(),
                logoUrl,
                mImageViewBillersCategoryLogo,
                R.drawable.ic_biller_placeholder
        );
    }

}
