/*
 * Shows a load-up partner's name and image in a RecyclerView row, and creates a
 * LoadUpPartnerPresenter that sets them through setName and setImage. The tap handler in the
 * matching ViewBinding reads the partner field as the row's partner and reports it to the listener
 * fragment.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.LoadUpPartner;

import shared.app.feature.addmoney.presenter.impl.LoadUpPartnerPresenter;
import shared.app.feature.addmoney.view.viewholder.LoadUpPartnerView;
import e.f.c.a.ImageLoader;

public class LoadUpPartnerViewHolder
        extends RecyclerView.ViewHolder
        implements
        LoadUpPartnerView {
    @BindView(R.id.image_view_partner)
    public ImageView mLoadUpPartnerImageView;
    @BindView(R.id.text_view_partner)
    public TextView mLoadUpPartnerTextView;

    public Listener listener;
    public LoadUpPartnerPresenter presenter;

    public interface Listener {
    }

    /**
     * This class never sets this field. The tap handler reads its name for analytics and passes it
     * on to the fragment's presenter.
     */
    public LoadUpPartner partner;
    public Context context;

    public LoadUpPartnerViewHolder(View itemView, Listener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;
        this.presenter = new LoadUpPartnerPresenter(this);
    }

    @Override
    public void setName(String name) {
        mLoadUpPartnerTextView.setText(name);
    }

    @Override
    public void setImage(String url) {
        // The URL is loaded into the partner image view using the item view's context, and
        // ic_placeholder is passed as the drawable argument.
        ImageLoader.loadImage(itemView.getContext(), url, mLoadUpPartnerImageView, R.drawable.ic_placeholder);
    }
}
