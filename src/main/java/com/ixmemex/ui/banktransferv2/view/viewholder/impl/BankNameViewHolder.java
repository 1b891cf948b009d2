/*
 * Displays one bank's name as a row in the vertical bank list. Each holder builds its own
 * presenter, picking the variant from the configuration's feature flag, and attaches itself so the
 * presenter can set the name. Taps are handled by the companion binding class through the bank and
 * listener fields.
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
import com.ixmemex.domain.model.Bank;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.banktransferv2.presenter.BankNamePresenter;
import app.core.feature.banktransferv2.presenter.impl.AlternateBankNamePresenter;
import app.core.feature.banktransferv2.presenter.impl.BankNamePresenterImpl;
import app.core.feature.banktransferv2.view.viewholder.BankNameView;

public class BankNameViewHolder extends RecyclerView.ViewHolder implements BankNameView {

    /**
     * attachToRoot is false because RecyclerView attaches holder views itself.
     */
    public static BankNameViewHolder create(ViewGroup parent, @NonNull BankClickListener listener, @NonNull AppConfig configProvider) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fragment_bank_transfer_v2_bank_option_item, parent, false);
        return new BankNameViewHolder(rootView, listener, configProvider);
    }

    public BankNamePresenter presenter;

    @BindView(R.id.view_fragment_bank_transfer_v2_bank_item_view_bank_name)
    public TextView mTextViewBankName;

    /**
     * Read by the click handler at tap time and sent to the host as the chosen bank.
     */
    public Bank bank;
    /**
     * Must be the options fragment, which the click handler casts it to.
     */
    public BankClickListener listener;

    public BankNameViewHolder(@NonNull View view, @NonNull BankClickListener listener, @NonNull AppConfig configProvider) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
        // The chosen presenter is cast to ViewAttachablePresenter to attach this holder, so both
        // variants must implement it.
        presenter = configProvider.getFeatureFlags().isAlternatePresenterEnabled() ? new AlternateBankNamePresenter() : new BankNamePresenterImpl();
        ((ViewAttachablePresenter) presenter).attachView(this);
    }


    @Override
    public void setBankName(@NonNull String name) {
        mTextViewBankName.setText(name);
    }

    public interface BankClickListener {
    }
}
