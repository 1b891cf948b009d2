/*
 * Binds the bank-name text and makes it the row's tap target. A tap records a user-initiated
 * analytics event labelled as a bank, with the bank's name as an attribute. The bank is then
 * passed to the host activity's listener through the options fragment. unbind clears the field and
 * the listener and throws if repeated.
 */
package com.ixmemex.ui.banktransferv2.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_Bank;
import com.ixmemex.domain.model.Bank;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferV2OptionsFragment;

import app.core.common.util.AnalyticsEvent;

public class BankNameViewHolder_ViewBinding implements Unbinder {

    public BankNameViewHolder target;
    public View bankNameView;

    @UiThread
    public BankNameViewHolder_ViewBinding(BankNameViewHolder target, View source) {
        this.target = target;
        // The name text is both the bound field and the click target, so one lookup serves both.
        View bankName =
            Utils.findRequiredView(source, R.id.view_fragment_bank_transfer_v2_bank_item_view_bank_name, "field 'mTextViewBankName' and method 'onBankNameClick'");
        target.mTextViewBankName =
            Utils.castView(bankName, R.id.view_fragment_bank_transfer_v2_bank_item_view_bank_name, "field 'mTextViewBankName'", TextView.class);
        this.bankNameView = bankName;
        bankName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Reads the holder's current bank at tap time, not at bind time.
                BankNameViewHolder holder = target;
                BankNameViewHolder.BankClickListener listener = holder.listener;
                Bank bank = holder.bank;
                // Requires the holder's listener to be the options fragment, or this cast throws.
                BankTransferV2OptionsFragment fragment = (BankTransferV2OptionsFragment) listener;
                // track the tap on the bank before handing it to the screen's listener
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.BANK);
                // The bank must be an instance of $$AutoValue_Bank for this cast; its name field
                // becomes the BANK attribute, so a bank named X is tracked with BANK set to X.
                String name = (($$AutoValue_Bank) bank).name;
                event.attributes.put(AnalyticsEvent.EventKey.BANK.key, name);
                fragment.trackEvent(event);
                fragment.listener.showTransferForBank(bank);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankNameViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first makes a second unbind hit the exception above.
        target = null;

        holder.mTextViewBankName = null;

        bankNameView.setOnClickListener(null);
        bankNameView = null;
    }

}
