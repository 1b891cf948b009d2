/*
 * Holds one biller card. The constructor binds the logo and name views, creates a
 * BillerCardPresenter that is given this holder and keeps the listener; the presenter fills the
 * card through setName and showLogo. The logo's click binding in
 * BillersItemCardViewHolder_ViewBinding calls listener.onBillerSelected with the holder's biller.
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
import app.main.feature.paybills.presenter.impl.BillerCardPresenter;
import app.main.feature.paybills.view.item.ItemView;
import e.f.c.a.ImageLoader;

public class BillersItemCardViewHolder extends RecyclerView.ViewHolder implements ItemView {


    public interface BillerCardListener {
        void onBillerSelected(Biller biller);
    }

    public BillerCardListener listener;
    public BillerItemPresenter presenter;
    /**
     * Nothing in this class sets this field; the value it holds at tap time is what
     * onBillerSelected receives, including null.
     */
    public Biller biller;

    @BindView(R.id.biller_card_logo)
    public ImageView mImageViewBillersLogo;

    @BindView(R.id.biller_card_name)
    public TextView mTextViewBillersName;

    public BillersItemCardViewHolder(View itemView, BillerCardListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        presenter = new BillerCardPresenter(this);

        this.listener = listener;
    }

    @Override
    public void setName(String name) {
        mTextViewBillersName.setText(name);
        // The name becomes the logo's content description, which matters here because the logo
        // itself is the tap target.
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
