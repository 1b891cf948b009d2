/*
 * Shows one saved favorite using the send-money favorite card layout. create inflates that layout,
 * and the constructor binds the alias, two text lines and the icon, keeps the listener and
 * attaches a new BillersFavoritePresenter. That presenter fills the card through the
 * FavoriteItemView methods. Card clicks are handled in BillersFavoriteViewHolder_ViewBinding,
 * which reads listener and favorite from this holder.
 */
package com.ixmemex.ui.paybills.view.viewholder.impl;

import com.ixmemex.R;
import android.net.Uri;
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

import app.main.feature.paybills.presenter.impl.BillersFavoritePresenter;
import app.main.feature.paybills.view.item.FavoriteItemView;
import com.squareup.picasso.RequestCreator;

import app.core.ComponentProvider;

public class BillersFavoriteViewHolder extends RecyclerView.ViewHolder implements FavoriteItemView {

    public interface FavoriteListener {
    }

    public FavoriteListener listener;
    public BillersFavoritePresenter presenter;
    /**
     * Nothing in this class sets this field; the click binding passes whatever it holds at tap
     * time to selectFavorite, including null.
     */
    public Favorite favorite;

    @BindView(R.id.send_money_favorite_alias)
    public TextView mTextViewAlias;

    @BindView(R.id.send_money_favorite_text1)
    public TextView mTextViewText1;

    @BindView(R.id.send_money_favorite_text2)
    public TextView mTextViewText2;

    @BindView(R.id.send_money_favorite_icon)
    public ImageView mImageViewIcon;


    /**
     * Inflates with attachToRoot false, so the parent's layout params apply while RecyclerView
     * adds the view itself.
     */
    public static BillersFavoriteViewHolder create(ViewGroup parent, FavoriteListener listener) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_send_money_favorite, parent, false);

        return new BillersFavoriteViewHolder(itemView, listener);
    }

    public BillersFavoriteViewHolder(@NonNull View itemView, FavoriteListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;

        presenter = new BillersFavoritePresenter();
        presenter.attachView(this);
    }

    @Override
    public void setAlias(String alias) {
        mTextViewAlias.setText(alias);
    }

    @Override
    public void setPrimaryText(String primaryText) {
        mTextViewText1.setText(primaryText);
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        mTextViewText2.setText(secondaryText);
    }

    /**
     * The second line is hidden with GONE rather than INVISIBLE, so it takes no space and the card
     * shrinks to the alias and the first line.
     */
    @Override
    public void showSecondaryText() {
        mTextViewText2.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSecondaryText() {
        mTextViewText2.setVisibility(View.GONE);
    }

    /**
     * A null holder becomes a null Uri, for which Picasso sets only the placeholder and starts no
     * request; any other string is parsed as a Uri. The Picasso instance is fetched from the app
     * component on each call.
     */
    @Override
    public void loadIcon(String holder) {
        RequestCreator request = ComponentProvider.getAppComponent().picassoProvider.get()
                .load(holder == null ? null : Uri.parse(holder));
        request.placeholder(R.drawable.ic_biller_placeholder);
        // With a null callback, nothing is told whether the load succeeded or failed.
        request.into(mImageViewIcon, null);
    }

}
