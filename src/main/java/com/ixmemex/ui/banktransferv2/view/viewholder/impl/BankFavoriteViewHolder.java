/*
 * Displays one saved favorite as a card in the horizontal favorites strip. Each holder creates its
 * own presenter, choosing the variant from the configuration's feature flag, and attaches itself
 * as that presenter's view. The presenter then fills the alias, the two text lines and the icon
 * through the setters here. Taps are handled by the companion binding class, which reads the
 * listener and favorite fields.
 */
package com.ixmemex.ui.banktransferv2.view.viewholder.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.banktransferv2.presenter.BankFavoritePresenter;
import app.core.feature.banktransferv2.presenter.impl.AlternateBankFavoritePresenter;
import app.core.feature.banktransferv2.presenter.impl.BankFavoritePresenterImpl;
import app.core.feature.banktransferv2.view.viewholder.BankFavoriteView;

public class BankFavoriteViewHolder extends RecyclerView.ViewHolder implements BankFavoriteView {

    /**
     * Inflates against the parent for correct layout params but does not attach, since
     * RecyclerView adds the holder's view itself.
     */
    public static BankFavoriteViewHolder create(ViewGroup parent, @NonNull FavoriteClickListener listener, @NonNull AppConfig configProvider) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fragment_bank_transfer_v2_favorite_option_card, parent, false);
        return new BankFavoriteViewHolder(rootView, listener, configProvider);
    }

    public BankFavoritePresenter presenter;
    /**
     * Read by the card click handler at tap time, so it must hold the favorite this row currently
     * shows.
     */
    public Favorite favorite;
    @BindView(R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_alias)
    public TextView mTextViewAlias;
    @BindView(R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_text_1)
    public TextView mTextViewText1;
    @BindView(R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_text_2)
    public TextView mTextViewText2;
    @BindView(R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_icon)
    public ImageView mImageViewIcon;

    /**
     * Must be the options fragment, because the card click handler casts it to that type.
     */
    @NonNull
    public FavoriteClickListener listener;

    public BankFavoriteViewHolder(@NonNull View view, @NonNull FavoriteClickListener listener, @NonNull AppConfig configProvider) {
        super(view);
        // Fields are bound before the presenter is attached, so the setters can reach their views
        // as soon as the presenter calls them.
        ButterKnife.bind(this, view);
        this.listener = listener;
        // Whichever variant is chosen must also implement ViewAttachablePresenter, since it is
        // cast to that type to attach this holder.
        presenter = configProvider.getFeatureFlags().isAlternatePresenterEnabled() ? new AlternateBankFavoritePresenter() : new BankFavoritePresenterImpl();
        ((ViewAttachablePresenter) presenter).attachView(this);
    }


    @Override
    public void setAlias(@NonNull String alias) {
        mTextViewAlias.setText(alias);
    }

    @Override
    public void setPrimaryText(@NonNull String text) {
        mTextViewText1.setText(text);
    }

    @Override
    public void setSecondaryText(@NonNull String text) {
        mTextViewText2.setText(text);
    }

    @Override
    public void showDefaultIcon() {
        // Replaces the card's image with the fixed no-icon drawable.
        mImageViewIcon.setImageResource(R.drawable.bank_transfer_no_icon);
    }

    /**
     * Has no methods; it only types the listener, which the click handler casts to the options
     * fragment.
     */
    public interface FavoriteClickListener { }
}
