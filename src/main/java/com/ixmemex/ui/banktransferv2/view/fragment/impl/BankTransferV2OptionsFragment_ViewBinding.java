/*
 * Connects the options fragment's view fields to the views in its inflated layout and wires the
 * view-all link to the host listener. The constructor looks up every id and fails with an
 * exception when a required view is missing or has the wrong type. unbind reverses this by
 * clearing the fields and the click listener, and it may be called only once per binding.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BankTransferV2OptionsFragment_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind treats null here as a second call.
     */
    public BankTransferV2OptionsFragment fragment;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    public View viewAllButton;

    @UiThread
    public BankTransferV2OptionsFragment_ViewBinding(BankTransferV2OptionsFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mTextViewMyFavoritesLabel =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_favorites_my_favorites_label, "field 'mTextViewMyFavoritesLabel'", TextView.class);
        // One lookup serves both the field and the click handler.
        View viewAll =
            Utils.findRequiredView(source, R.id.view_fragment_bank_transfer_v2_view_all_favorites, "field 'mTextViewViewAllFavorites' and method 'onViewAllFavoritesClick'");
        fragment.mTextViewViewAllFavorites =
            Utils.castView(viewAll, R.id.view_fragment_bank_transfer_v2_view_all_favorites, "field 'mTextViewViewAllFavorites'", TextView.class);
        this.viewAllButton = viewAll;
        // Debounced, so rapid repeated taps collapse into one call.
        viewAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the constructor's fragment argument, not the field, and reads its listener
                // at tap time; clearing the field in unbind does not stop this, but removing the
                // click listener does.
                fragment.listener.onViewAllFavoritesClicked();
            }
        });
        fragment.mTextViewEmptyFavorites =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_empty_favorites, "field 'mTextViewEmptyFavorites'", TextView.class);
        fragment.mViewFavoritesMaintenance =
            Utils.findRequiredView(source, R.id.view_fragment_bank_transfer_v2_favorites_maintenance, "field 'mViewFavoritesMaintenance'");
        fragment.mRecyclerViewFavorites =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_favorites_list, "field 'mRecyclerViewFavorites'", RecyclerView.class);
        fragment.mViewLoadingFavorites =
            Utils.findRequiredView(source, R.id.view_fragment_bank_transfer_v2_loading_favorites, "field 'mViewLoadingFavorites'");
        fragment.mRecyclerViewBankNames =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_bank_options_list, "field 'mRecyclerViewBankNames'", RecyclerView.class);
        fragment.mSelectBankTextView =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_select_bank_label, "field 'mSelectBankTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankTransferV2OptionsFragment holder = fragment;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails the null check above instead of
        // clearing again.
        fragment = null;

        holder.mTextViewMyFavoritesLabel = null;
        holder.mTextViewViewAllFavorites = null;
        holder.mTextViewEmptyFavorites = null;
        holder.mViewFavoritesMaintenance = null;
        holder.mRecyclerViewFavorites = null;
        holder.mViewLoadingFavorites = null;
        holder.mRecyclerViewBankNames = null;
        holder.mSelectBankTextView = null;

        // Needed because the click handler still refers to the fragment.
        viewAllButton.setOnClickListener(null);
        viewAllButton = null;
    }

}
