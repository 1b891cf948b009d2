/*
 * Holds the radio button of one amount choice in a RecyclerView and creates an
 * AddMoneyDynamicAmountPresenter for it after ButterKnife has bound the button. The tap handler in
 * the matching ViewBinding uses the listener passed in here as the DynamicAmountAdapter that owns
 * the selection state.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import shared.app.feature.addmoney.presenter.impl.AddMoneyDynamicAmountPresenter;
import shared.app.feature.addmoney.view.viewholder.AddMoneyDynamicAmountView;

public class AddMoneyDynamicAmountViewHolder
    extends RecyclerView.ViewHolder
    implements
    AddMoneyDynamicAmountView {
    @BindView(R.id.radio_button_amount)
    public RadioButton mRadioButtonAmount;

    public Listener listener;
    public AddMoneyDynamicAmountPresenter presenter;

    public interface Listener {
    }

    public AddMoneyDynamicAmountViewHolder(@NonNull View itemView, Listener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;

        this.presenter = new AddMoneyDynamicAmountPresenter(this);
    }
}
