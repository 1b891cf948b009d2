/*
 * Shows one saved card as a logo, a name and a masked number in a RecyclerView row. A
 * VaultedCardPresenter, created after ButterKnife binds the views, fills them through the
 * VaultedCardView setters. As a CardImageHelper.Callback, the holder returns its card content
 * layout from getContentView. The tap handler in the matching ViewBinding passes the card field to
 * the fragment's host.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.VaultedCard;

import shared.app.feature.addmoney.presenter.impl.VaultedCardPresenter;
import shared.app.feature.addmoney.view.viewholder.VaultedCardView;
import shared.app.feature.card.view.helper.CardImageHelper;

public class VaultedCardViewHolder
    extends RecyclerView.ViewHolder
    implements
    VaultedCardView, CardImageHelper.Callback {
    @BindView(R.id.image_view_card_logo)
    public ImageView mImageViewCardLogo;
    @BindView(R.id.text_view_card_name)
    public TextView mTextViewCardName;
    @BindView(R.id.text_view_card_number)
    public TextView mTextViewCardNumber;
    @BindView(R.id.constraint_layout_card_content)
    public ConstraintLayout mCardContentConstraintLayout;

    public Listener listener;
    public VaultedCardPresenter presenter;

    /**
     * This class never sets this field. It is read at tap time and passed to the host's
     * showVaultedCard.
     */
    public VaultedCard card;

    public interface Listener {
    }

    public VaultedCardViewHolder(@NonNull View itemView, Listener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;
        this.presenter = new VaultedCardPresenter(this);
    }

    @Override
    public View getContentView() {
        return mCardContentConstraintLayout;
    }

    @Override
    public void setCardName(String name) {
        mTextViewCardName.setText(name);
    }

    @Override
    public void setCardNumber(String maskedNumber) {
        mTextViewCardNumber.setText(maskedNumber);
    }

    @Override
    public void setCardLogo(int drawable) {
        // This setter takes a drawable resource id rather than a URL, unlike the image setters of
        // the other rows.
        mImageViewCardLogo.setImageResource(drawable);
    }
}
