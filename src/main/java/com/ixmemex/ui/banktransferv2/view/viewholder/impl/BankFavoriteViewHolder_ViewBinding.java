/*
 * Binds a favorite card's text and icon fields and makes the whole card tappable. A tap is first
 * recorded as a user-initiated analytics event labelled as a favorite. The holder's favorite is
 * then passed to the host activity's listener through the options fragment. unbind clears the
 * fields and the click listener and throws if called twice.
 */
package com.ixmemex.ui.banktransferv2.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferV2OptionsFragment;

import app.core.common.util.AnalyticsEvent;

public class BankFavoriteViewHolder_ViewBinding implements Unbinder {

    /**
     * Read on every tap, so taps work only until unbind nulls it; the click listener is removed at
     * the same time.
     */
    public BankFavoriteViewHolder target;
    /**
     * Kept only so unbind can clear the listener set on it.
     */
    public View cardView;

    @UiThread
    public BankFavoriteViewHolder_ViewBinding(BankFavoriteViewHolder target, View source) {
        this.target = target;
        target.mTextViewAlias =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_alias, "field 'mTextViewAlias'", TextView.class);
        target.mTextViewText1 =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_text_1, "field 'mTextViewText1'", TextView.class);
        target.mTextViewText2 =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_text_2, "field 'mTextViewText2'", TextView.class);
        target.mImageViewIcon =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_favorite_bank_card_funds_transfer_icon, "field 'mImageViewIcon'", ImageView.class);
        // Looked up only for its click handler; the holder has no field for the card root.
        this.cardView = Utils.findRequiredView(source, R.id.layout_cardview_bank_transfer_v2_favorite_option, "method 'onCardClick'");
        cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Listener and favorite are read when the tap happens, so the favorite sent is the
                // one currently bound to this row.
                BankFavoriteViewHolder holder = target;
                BankFavoriteViewHolder.FavoriteClickListener listener = holder.listener;
                Favorite favorite = holder.favorite;
                // Throws ClassCastException unless the holder's listener is the options fragment.
                BankTransferV2OptionsFragment fragment = (BankTransferV2OptionsFragment) listener;
                // track the tap on the favorite before handing it to the screen's listener
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.FAVORITE);
                fragment.trackEvent(event);
                fragment.listener.showTransferForFavorite(favorite);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankFavoriteViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first makes a repeat unbind hit the exception above.
        target = null;

        holder.mTextViewAlias = null;
        holder.mTextViewText1 = null;
        holder.mTextViewText2 = null;
        holder.mImageViewIcon = null;

        cardView.setOnClickListener(null);
        cardView = null;
    }

}
