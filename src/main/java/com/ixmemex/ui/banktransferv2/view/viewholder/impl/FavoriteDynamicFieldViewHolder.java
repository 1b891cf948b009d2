/*
 * Displays one key and value pair of a favorite as a row of two text views. The holder builds its
 * own presenter, choosing the variant by the configuration's feature flag, and attaches itself.
 * The presenter then writes the pair through setKey and setValue. Unlike the other rows, this one
 * takes no listener and handles no taps.
 */
package com.ixmemex.ui.banktransferv2.view.viewholder.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.banktransferv2.presenter.FavoriteDynamicFieldPresenter;
import app.core.feature.banktransferv2.presenter.impl.AlternateFavoriteDynamicFieldPresenter;
import app.core.feature.banktransferv2.presenter.impl.FavoriteDynamicFieldPresenterImpl;
import app.core.feature.banktransferv2.view.viewholder.FavoriteDynamicFieldView;

public class FavoriteDynamicFieldViewHolder extends RecyclerView.ViewHolder implements FavoriteDynamicFieldView {

    /**
     * Inflated without attaching, because RecyclerView adds the view itself.
     */
    public static FavoriteDynamicFieldViewHolder create(ViewGroup parent, @NonNull AppConfig configProvider) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fragment_bank_transfer_v2_favorite_dynamic_fields_item, parent, false);
        return new FavoriteDynamicFieldViewHolder(rootView, configProvider);
    }

    public FavoriteDynamicFieldPresenter presenter;
    @BindView(R.id.view_fragment_bank_transfer_v2_form_item_favorite_field_key)
    public TextView mTextViewKey;

    @BindView(R.id.view_fragment_bank_transfer_v2_form_item_favorite_field_value)
    public TextView mTextViewValue;

    public FavoriteDynamicFieldViewHolder(@NonNull View view, @NonNull AppConfig configProvider) {
        super(view);
        ButterKnife.bind(this, view);
        // The chosen presenter is cast to ViewAttachablePresenter to attach this holder, so both
        // variants must implement it.
        presenter = configProvider.getFeatureFlags().isAlternatePresenterEnabled() ? new AlternateFavoriteDynamicFieldPresenter() : new FavoriteDynamicFieldPresenterImpl();
        ((ViewAttachablePresenter) presenter).attachView(this);
    }

    /**
     * Writes the given string into the key view unchanged; setValue does the same for the value
     * view.
     */
    @Override
    public void setKey(@NonNull String userId) {
        mTextViewKey.setText(userId);
    }

    @Override
    public void setValue(@NonNull String amount) {
        mTextViewValue.setText(amount);
    }
}
