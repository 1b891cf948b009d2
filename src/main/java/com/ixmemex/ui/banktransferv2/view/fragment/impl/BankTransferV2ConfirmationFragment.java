/*
 * Shows the review screen for a bank transfer before it is sent, and forwards the user's choice to
 * the host activity. newInstance packs the transfer and an optional favorite into the arguments.
 * onCreate gathers the use cases, config and error stream, chooses a presenter by feature flag and
 * attaches itself to it, and onViewCreated passes the arguments to presenter.initialize. The
 * presenter then fills the text views and toggles the recipient mobile number group. It also asks
 * the fragment to edit, confirm, show an error or report the favorite count, and each of these
 * goes to the navigator.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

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
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.ui.banktransfer.presenter.BankTransferV2ConfirmationPresenter;
import app.core.ui.banktransfer.presenter.impl.BankTransferV2ConfirmationPresenterImpl;
import app.core.ui.banktransfer.presenter.impl.BankTransferV2ConfirmationPresenterV2;
import app.core.ui.banktransfer.view.contract.BankTransferV2ConfirmationView;

public class BankTransferV2ConfirmationFragment extends BaseFragment implements BankTransferV2ConfirmationView {

    /**
     * Host activity, cast in onCreate.
     */
    public BankTransferV2ConfirmationNavigator navigator;
    public BankTransferV2ConfirmationPresenter presenter;

    @BindView(R.id.amount_text)
    public TextView mTextViewAmount;
    @BindView(R.id.transfer_fee_text)
    public TextView mTextViewTransferFee;
    @BindView(R.id.account_type_text)
    public TextView mTextViewAccountType;
    @BindView(R.id.account_number_text)
    public TextView mTextViewAccountNumber;
    @BindView(R.id.account_name_text)
    public TextView mTextViewAccountName;
    @BindView(R.id.purpose_text)
    public TextView mTextViewPurpose;
    @BindView(R.id.recipient_mobile_number_text)
    public TextView mTextViewRecipientMobileNumber;
    @BindView(R.id.group_receipt_details_custom)
    public Group mGroupRecipientMobileNumber;

    /**
     * The arguments go under "bank_transfer" and "bank_favorite", the keys onViewCreated reads
     * back; a null favorite is stored as null.
     */
    public static BankTransferV2ConfirmationFragment newInstance(BankTransfer bankTransfer,
                                                                 FavoriteDetails bankFavorite) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bank_transfer", bankTransfer);
        bundle.putParcelable("bank_favorite", bankFavorite);

        BankTransferV2ConfirmationFragment bankTransferReviewTransferFragment =
                new BankTransferV2ConfirmationFragment();
        bankTransferReviewTransferFragment.setArguments(bundle);

        return bankTransferReviewTransferFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        // Throws ClassCastException if the host does not implement
        // BankTransferV2ConfirmationNavigator.
        navigator = (BankTransferV2ConfirmationNavigator) getActivity();

        AppComponent.ActivityComponentImpl activityComponent =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
        BankTransferUseCase bankTransferUseCase = AppComponent.getBankTransferUseCase(activityComponent.appComponent);
        FavoriteUseCase favoriteUseCase = AppComponent.getFavoriteUseCase(activityComponent.appComponent);
        AppConfig appConfig = activityComponent.appComponent.appConfigProvider.get();
        // The error Subject comes from the app component's provider and is passed to the presenter
        // together with the use cases.
        Subject<IxmeMexError> errorStream = activityComponent.appComponent.errorSubjectProvider.get();

        // The presenter variant depends on the feature flag
        BankTransferV2ConfirmationPresenter confirmationPresenter;
        // Both presenters receive the same four dependencies; the flag only selects the class.
        if (appConfig.getFeatureFlags().isNewBankTransferEnabled()) {
            confirmationPresenter = new BankTransferV2ConfirmationPresenterV2(bankTransferUseCase, favoriteUseCase,
                    appConfig, errorStream);
        } else {
            confirmationPresenter = new BankTransferV2ConfirmationPresenterImpl(bankTransferUseCase, favoriteUseCase,
                    appConfig, errorStream);
        }
        Preconditions.checkNotNull(confirmationPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = confirmationPresenter;
        // Attached in onCreate so that initialize in onViewCreated finds a view.
        confirmationPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view.
        return inflater
                .inflate(R.layout.fragment_bank_transfer_v2_confirmation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments the presenter is not initialized, and the layout's own text stays.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // getParcelable returns null for a missing key, so either value can reach initialize
            // as null.
            BankTransfer bankTransfer = bundle.getParcelable("bank_transfer");
            FavoriteDetails bankFavoriteDetails =
                    bundle.getParcelable("bank_favorite");

            presenter.initialize(bankTransfer, bankFavoriteDetails);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setAccountName(String accountName) {
        mTextViewAccountName.setText(accountName);
    }

    @Override
    public void setAccountType(String accountType) {
        mTextViewAccountType.setText(accountType);
    }

    @Override
    public void setAmount(String amountString) {
        mTextViewAmount.setText(amountString);
    }

    @Override
    public void setTransferFee(String transferFeeString) {
        // Unlike on the receipt screen, the fee arrives here already formatted and is set as
        // given.
        mTextViewTransferFee.setText(transferFeeString);
    }

    @Override
    public void setPurpose(String purpose) {
        mTextViewPurpose.setText(purpose);
    }

    @Override
    public void setRecipientMobileNumber(String recipientMobileNumber) {
        mTextViewRecipientMobileNumber.setText(recipientMobileNumber);
    }

    @Override
    public void showRecipientMobileNumber() {
        // The group sets the visibility of all its referenced views at once.
        mGroupRecipientMobileNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        mTextViewAccountNumber.setText(accountNumber);
    }

    @Override
    public void hideRecipientMobileNumber() {
        mGroupRecipientMobileNumber.setVisibility(View.GONE);
    }

    @Override
    public void onEditTransfer(BankTransfer bankTransfer, FavoriteDetails bankFavorite) {
        // The presenter supplies the transfer and favorite; what editing means is left to the
        // activity.
        navigator.onEditTransfer(bankTransfer, bankFavorite);
    }

    @Override
    public void onConfirmTransfer(BankTransfer bankTransfer, String referenceId,
                                  FavoriteDetails bankFavorite) {
        // The presenter supplies the reference id together with the transfer and favorite, and the
        // activity handles the rest.
        navigator.onConfirmTransfer(bankTransfer, referenceId, bankFavorite);
    }

    @Override
    public void showErrorDialog(String message) {
        // The title is the transaction_failed string; the message text comes from the presenter.
        navigator.showErrorDialog(getString(R.string.transaction_failed), message);
    }

    @Override
    public FavoriteCount getFavoriteCount() {
        // The presenter reads the favorite count through the view, which gets it from the host
        // activity.
        return navigator.getFavoriteCount();
    }

    /**
     * Callbacks the host activity must implement, in addition to BaseView's onFragmentResumed.
     */
    public interface BankTransferV2ConfirmationNavigator extends BaseView {
        void onEditTransfer(BankTransfer bankTransfer, FavoriteDetails bankFavorite);

        void onConfirmTransfer(BankTransfer bankTransfer, String referenceId,
                               FavoriteDetails bankFavorite);

        void showErrorDialog(String title, String message);

        FavoriteCount getFavoriteCount();
    }
}
