/*
 * Backs the use-new-card row in a list of saved cards. It binds with ButterKnife and keeps the
 * listener that the click handler in NewCardViewHolder_ViewBinding casts to VaultedCardsFragment.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import shared.app.feature.addmoney.presenter.impl.NewCardPresenter;
import shared.app.feature.addmoney.view.viewholder.NewCardView;

public class NewCardViewHolder
    extends RecyclerView.ViewHolder
    implements
    NewCardView {
    public Listener listener;

    public interface Listener {
    }

    public NewCardViewHolder(@NonNull View itemView, Listener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;

        // The presenter is built with this holder, but no reference to it is kept here.
        new NewCardPresenter(this);
    }
}
