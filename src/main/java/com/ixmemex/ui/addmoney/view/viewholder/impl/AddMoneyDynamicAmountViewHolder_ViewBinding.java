/*
 * Binds the amount radio button of an AddMoneyDynamicAmountViewHolder and handles taps on it as a
 * single-choice selection. The tap handler treats the holder's listener as a DynamicAmountAdapter
 * and stores the tapped row as the selected position. It then refreshes the whole list and passes
 * the chosen amount to the AddMoneyViaCardFragment that listens on the adapter. unbind can run
 * only once, and it detaches the click listener.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoneyViaCardFragment;

import app.core.feature.addmoney.view.adapter.DynamicAmountAdapter;

public class AddMoneyDynamicAmountViewHolder_ViewBinding implements Unbinder {

    public AddMoneyDynamicAmountViewHolder target;

    public View amountView;

    @UiThread
    public AddMoneyDynamicAmountViewHolder_ViewBinding(final AddMoneyDynamicAmountViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.radio_button_amount,
            "field 'mRadioButtonAmount' and method 'onAmountItemClick'");
        target.mRadioButtonAmount = Utils.castView(view,
                R.id.radio_button_amount, "field 'mRadioButtonAmount'", RadioButton.class);
        amountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AddMoneyDynamicAmountViewHolder holder = target;
                AddMoneyDynamicAmountViewHolder.Listener listener = holder.listener;
                // The position is read at click time, so it reflects any moves made since the row
                // was bound.
                int adapterPosition = holder.getAdapterPosition();
                DynamicAmountAdapter adapter = (DynamicAmountAdapter) listener;
                // Tapping the row that is already selected does nothing: there is no refresh and
                // no amount update.
                if (adapterPosition != adapter.selectedPosition) {
                    adapter.selectedPosition = adapterPosition;
                    // A full refresh redraws every row, so the row that was selected before can be
                    // drawn again with the new selection.
                    adapter.notifyDataSetChanged();
                    DynamicAmountAdapter.AmountSelectionListener selectionListener = adapter.listener;
                    // The amount is read at the newly stored position. For example, with amounts
                    // [100, 500], tapping row 1 sets amount to 500.
                    int intValue = adapter.amounts.get(adapter.selectedPosition).intValue();
                    AddMoneyViaCardFragment fragment = (AddMoneyViaCardFragment) selectionListener;
                    fragment.amount = intValue;
                    // Once a new amount is picked, this also changes the visibility of the
                    // fragment's dynamic-amount error view.
                    fragment.mTextViewDynamicAmountError.setVisibility(8);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMoneyDynamicAmountViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind throw.
        this.target = null;

        target.mRadioButtonAmount = null;

        amountView.setOnClickListener(null);
        amountView = null;
    }
}
