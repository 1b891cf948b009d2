/*
 * Shows the read-only summary of a bank transfer before it is sent and passes the outcome to the
 * hosting activity. onCreate takes its dependencies from the bank-transfer component, builds a
 * presenter and attaches this fragment as its view. onViewCreated then gives the presenter the
 * transfer and bank from the arguments, and the presenter fills the screen through the show and
 * hide methods. Errors, the result and the details screen are all forwarded to the activity
 * through ConfirmationHost. The send button is wired in the separate binding class, which calls
 * presenter.submitTransfer().
 */
package com.ixmemex.ui.banktransfer.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.IxmeMexError;

import core.app.feature.banktransfer.presenter.impl.ConfirmationPresenterImpl;
import core.app.feature.banktransfer.presenter.impl.LegacyConfirmationPresenter;
import core.app.feature.banktransfer.presenter.ConfirmationPresenter;
import core.app.feature.banktransfer.module.PresenterModule;
import core.app.feature.banktransfer.view.contract.BankTransferConfirmationView;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import io.reactivex.rxjava3.subjects.Subject;

public class BankTransferConfirmationFragment extends
        BaseFragment implements BankTransferConfirmationView {

  /**
   * Contract the hosting activity must implement, because onCreate casts getActivity() to it.
   * Through BaseView it also gets the onFragmentResumed call made from onResume.
   */
  public interface ConfirmationHost extends BaseView {
    void showBankTransferSuccess(BankTransfer transfer);

    void showBankTransferRecipient(BankTransfer transfer, String displayMessage);

    void showErrorDialog(String message, IxmeMexError error);
  }

  /**
   * Assigned and attached in onCreate and detached in onDestroy, so it is usable only between
   * those two calls.
   */
  public ConfirmationPresenter presenter;
  public ConfirmationHost host;

  @BindView(R.id.textview_amount)
  public TextView mTextViewAmount;
  @BindView(R.id.textview_transfer_fee)
  public TextView mTextViewTransferFee;
  @BindView(R.id.textview_account_type)
  public TextView mTextViewAccountType;
  @BindView(R.id.textview_account_number)
  public TextView mTextViewAccountNumber;
  @BindView(R.id.textview_account_name)
  public TextView mTextViewAccountName;
  @BindView(R.id.textview_purpose)
  public TextView mTextViewPurpose;
  @BindView(R.id.textview_recipient_mobile_number)
  public TextView mTextViewRecipientMobileNumber;
  @BindView(R.id.group_recipient_mobile_number)
  public Group mGroupRecipientMobileNumber;

  /**
   * The keys "bank_transfer" and "bank" must match the ones onViewCreated reads back; either value
   * may be null if the caller passes null.
   */
  public static BankTransferConfirmationFragment newInstance(BankTransfer transfer, Bank bank) {
    Bundle args = new Bundle();
    args.putParcelable("bank_transfer", transfer);
    args.putParcelable("bank", bank);

    BankTransferConfirmationFragment fragment = new BankTransferConfirmationFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);
    // An activity that does not implement ConfirmationHost makes this cast throw
    // ClassCastException, and the fragment is never created.
    host = ((ConfirmationHost) getActivity());
    AppComponent.BankTransferComponent component =
        ComponentProvider.getInstance().getBankTransferComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    PresenterModule presenterModule = component.presenterModule;
    BankTransferUseCase bankTransferUseCase = AppComponent.getBankTransferUseCase(component.appComponent);
    FavoriteUseCase favoriteUseCase = AppComponent.getFavoriteUseCase(component.appComponent);
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errors = component.appComponent.errorSubjectProvider.get();
    if (presenterModule == null) {
      throw null;
    }
    // The feature flag picks which presenter implementation backs this screen.
    ConfirmationPresenter confirmationPresenter;
    if (appConfig.getFeatureFlags().isBankTransferFlagOn()) {
      confirmationPresenter = new ConfirmationPresenterImpl(bankTransferUseCase, favoriteUseCase, appConfig, errors);
    } else {
      confirmationPresenter = new LegacyConfirmationPresenter(bankTransferUseCase, favoriteUseCase, appConfig, errors);
    }
    Preconditions.checkNotNull(confirmationPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = confirmationPresenter;
    // Attaching here, in onCreate, comes before onViewCreated, so the presenter already holds this
    // view when setTransfer runs there.
    confirmationPresenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bank_transfer_confirmation, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Arguments are null only if the fragment was built without newInstance; in that case the
    // presenter is never given a transfer.
    if (getArguments() != null) {
      Bundle args = getArguments();
      // Missing keys give null from getParcelable, so the presenter can receive a null transfer or
      // bank.
      presenter.setTransfer(args.getParcelable("bank_transfer"), args.getParcelable("bank"));
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy stops the presenter from calling back into a fragment that
    // is being torn down.
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void showAmount(String amountFormatted) {
    mTextViewAmount.setText(amountFormatted);
  }

  @Override
  public void showTransferFee(String transferFeeFormatted) {
    mTextViewTransferFee.setText(transferFeeFormatted);
  }

  @Override
  public void showAccountType(String accountType) {
    mTextViewAccountType.setText(accountType);
  }

  @Override
  public void showAccountNumber(String accountNumber) {
    mTextViewAccountNumber.setText(accountNumber);
  }

  @Override
  public void showAccountName(String accountName) {
    mTextViewAccountName.setText(accountName);
  }

  @Override
  public void showPurpose(String purpose) {
    mTextViewPurpose.setText(purpose);
  }

  @Override
  public void showRecipientMobileNumber(String recipientMobileNumber) {
    mTextViewRecipientMobileNumber.setText(recipientMobileNumber);
  }

  @Override
  public void showRecipientMobileNumberGroup() {
    mGroupRecipientMobileNumber.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideRecipientMobileNumberGroup() {
    // GONE also removes the group's space from the layout, while VISIBLE above restores it.
    mGroupRecipientMobileNumber.setVisibility(View.GONE);
  }

  @Override
  public void showError(IxmeMexError error) {
    // Every presenter error becomes a host dialog titled with the bank-transfer screen title.
    host.showErrorDialog(getString(R.string.bank_transfer_title), error);
  }

  @Override
  public void showTransferResult(BankTransfer transfer, String copMessage) {
    // The result is always routed through the host's showBankTransferRecipient, with the message
    // passed on unchanged.
    host.showBankTransferRecipient(transfer, copMessage);
  }

  @Override
  public void showTransferDetails(BankTransfer transfer) {
    // Unlike showTransferResult, this sends the transfer to the host's success screen.
    host.showBankTransferSuccess(transfer);
  }
}
