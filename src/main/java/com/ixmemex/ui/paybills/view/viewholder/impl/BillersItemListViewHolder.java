/*
 * Holds one biller row in list mode. The constructor binds the logo and name views, creates a
 * BillerListPresenter that is given this holder and keeps the listener. The presenter fills the
 * row through setName and showLogo, which set the name text and load the logo image.
 */
package com.ixmemex.ui.paybills.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.domain.model.Biller;

import app.main.feature.paybills.presenter.BillerItemPresenter;
import app.main.feature.paybills.presenter.impl.BillerListPresenter;
import app.main.feature.paybills.view.item.ItemView;
import e.f.c.a.ImageLoader;

public class BillersItemListViewHolder extends RecyclerView.ViewHolder implements ItemView {

    public interface BillerListListener {
        void onBillerSelected(Biller biller);
    }

    public BillerListListener listener;
    public BillerItemPresenter presenter;
    /**
     * This class only stores listener and never reads or sets biller; both are left for other code
     * to use.
     */
    public Biller biller;

    @BindView(2131363886)
    public ImageView mImageViewBillersLogo;

    @BindView(2131366259)
    public TextView mTextViewBillersName;

    public BillersItemListViewHolder(View itemView, BillerListListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        presenter = new BillerListPresenter(this);

        this.listener = listener;
    }

    @Override
    public void setName(String name) {
        mTextViewBillersName.setText(name);
        // The name also becomes the logo's content description, so the image is announced by the
        // biller's name.
        mImageViewBillersLogo.setContentDescription(name);
    }

    @Override
    public void showLogo(String logoUrl) {
        // Passes the URL, the logo view and ic_biller_placeholder as the placeholder resource to
        // ImageLoader, using the item view's context.
        ImageLoader.loadImage(
                itemView.getContext(),
                logoUrl,
                mImageViewBillersLogo,
                R.drawable.ic_biller_placeholder
        );
    }

}
