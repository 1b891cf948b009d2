/*
 * Dialog shown after a bank transfer succeeds. It builds a presenter chosen by the same feature
 * flag as the activity and hands it the transfer from its arguments. The presenter then fills the
 * account, amount, fee, reference, purpose and recipient number views through the show and hide
 * methods. The dialog cannot be cancelled, so it only closes through the close button, which the
 * generated view binding wires to dismiss and then to the host's SuccessListener.
 */
package com.ixmemex.ui.banktransfer.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.BankTransfer;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.feature.banktransfer.di.BankTransferModule;
import core.app.feature.banktransfer.presenter.BankTransferSuccessPresenter;
import core.app.feature.banktransfer.presenter.impl.DefaultBankTransferSuccessPresenter;
import core.app.feature.banktransfer.presenter.impl.ToggledBankTransferSuccessPresenter;
import core.app.feature.banktransfer.view.dialog.BankTransferSuccessView;
import core.app.di.component.AppComponent;

public class BankTransferSuccessDialogFragment extends BaseDialogFragment implements BankTransferSuccessView {
    /**
     * Created and attached in onCreate and detached in onDestroy, so it lives only as long as the
     * fragment.
     */
    public BankTransferSuccessPresenter presenter;
    @BindView(R.id.group_recipient_mobile_number)
    public Group mGroupRecipientMobileNumber;

    @BindView(R.id.textview_account_type)
    public TextView mTextViewAccountType;

    @BindView(R.id.textview_account_number)
    public TextView mTextViewAccountNumber;

    @BindView(R.id.textview_account_name)
    public TextView mTextViewAccountName;

    @BindView(R.id.textview_amount)
    public TextView mTextViewAmount;

    @BindView(R.id.textview_transfer_fee)
    public TextView mTextViewTransferFee;

    @BindView(R.id.textview_reference_id)
    public TextView mTextViewReferenceId;

    @BindView(R.id.textview_purpose)
    public TextView mTextViewPurpose;

    @BindView(R.id.textview_recipient_mobile_number)
    public TextView mTextViewRecipientMobileNumber;
    /**
     * The host activity, cast in onCreate; the binding's close handler calls it right after
     * dismissing.
     */
    public SuccessListener listener;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same shared component as the activity, which only clears it in its own
        // onDestroy.
        final AppComponent.BankTransferComponent component =
                ComponentProvider.getInstance().getBankTransferComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        final BankTransferModule module = component.bankTransferModule;
        final AppConfig config = component.appComponent.appConfigProvider.get();
        // A missing module ends creation with a NullPointerException before a presenter is built.
        if (module == null) {
            throw null;
        }
        // The presenter implementation depends on a feature flag
        final BankTransferSuccessPresenter successPresenter;
        if (config.getFeatureFlags().isBankTransferFlagOn()) {
            successPresenter = new ToggledBankTransferSuccessPresenter();
        } else {
            successPresenter = new DefaultBankTransferSuccessPresenter();
        }
        Preconditions.checkNotNull(successPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = successPresenter;
        // The cast throws ClassCastException if the host activity does not implement
        // SuccessListener; BankTransferActivity does.
        this.listener = (SuccessListener) this.getActivity();
        this.presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bank_transfer_success, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touches outside the dialog and the back key cannot dismiss it, so the close button is
        // the only way out and its listener always runs.
        this.getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.getDialog().getWindow().requestFeature(1);
        final Bundle bundle = this.getArguments();
        // Without arguments the presenter never receives a transfer and the views keep their
        // layout defaults.
        if (bundle != null) {
            final BankTransfer bankTransfer = (BankTransfer)bundle.get("bank_transfer");
            this.presenter.bindBankTransfer(bankTransfer);
        }
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart because the dialog exists by then. Both null checks guard
        // against a fragment that has no dialog.
        final Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -2);
        }
    }

    @Override
    public void showAccountType(final String accountType) {
        this.mTextViewAccountType.setText(accountType);
    }

    @Override
    public void showAccountNumber(final String accountNumber) {
        this.mTextViewAccountNumber.setText(accountNumber);
    }

    @Override
    public void showAccountName(final String accountName) {
        this.mTextViewAccountName.setText(accountName);
    }

    @Override
    public void showAmount(final String amount) {
        this.mTextViewAmount.setText(amount);
    }

    @Override
    public void showTransferFee(final String fee) {
        this.mTextViewTransferFee.setText(fee);
    }

    @Override
    public void showReferenceId(final String referenceId) {
        this.mTextViewReferenceId.setText(referenceId);
    }

    @Override
    public void hideRecipientMobileNumberGroup() {
        // The Group changes the visibility of all its member views together, so the mobile number
        // label and value are hidden or shown as a unit.
        this.mGroupRecipientMobileNumber.setVisibility(8);
    }

    @Override
    public void showRecipientMobileNumberGroup() {
        this.mGroupRecipientMobileNumber.setVisibility(0);
    }

    @Override
    public void showRecipientMobileNumber(final String recipientMobileNumber) {
        this.mTextViewRecipientMobileNumber.setText(recipientMobileNumber);
    }

    @Override
    public void showPurpose(final String purpose) {
        this.mTextViewPurpose.setText(purpose);
    }

    public interface SuccessListener {
        void onCloseClicked();
    }
}
