/*
 * Makes the use-new-card layout of a NewCardViewHolder tappable, and a tap asks the listening
 * VaultedCardsFragment's host to show the add-money-via-card screen. No fields are bound, so
 * unbind only clears the target and removes the click listener. Clearing the target makes a second
 * call throw.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.fragment.impl.VaultedCardsFragment;

public class NewCardViewHolder_ViewBinding implements Unbinder {

    public NewCardViewHolder target;

    public View useNewCardView;

    @UiThread
    public NewCardViewHolder_ViewBinding(final NewCardViewHolder target, View source) {
        this.target = target;

        View view;
        // The layout is needed only for its click, so it is kept in useNewCardView for unbind
        // rather than in a holder field.
        view = Utils.findRequiredView(source, R.id.relative_layout_use_new_card,
            "method 'onUseNewCardClicked'");
        useNewCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((VaultedCardsFragment) target.listener).host.showAddMoneyViaCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        useNewCardView.setOnClickListener(null);
        useNewCardView = null;
    }
}
