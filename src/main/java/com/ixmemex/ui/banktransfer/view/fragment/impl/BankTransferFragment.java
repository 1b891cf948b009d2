/*
 * Collects a bank transfer's details, meaning bank, account, recipient name, mobile number, amount
 * and purpose, and hands validation and submission to a presenter. onCreate builds the presenter
 * from the bank-transfer component and attaches this fragment. onViewCreated initializes the
 * presenter and restores a saved bank. The presenter then drives the form through the setters,
 * getters and show methods here, such as loading the bank list into a picker dialog or reading
 * trimmed field text. Validation failures and load errors become titled dialogs on the
 * TransferHost activity, and a valid form is passed on to the host's confirmation step. While the
 * fragment is started, the toolbar's elevation is moved onto the balance container and then given
 * back on stop.
 */
package com.ixmemex.ui.banktransfer.view.fragment.impl;

import com.ixmemex.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.$$AutoValue_Bank;
import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;

import app.core.ComponentProvider;
import core.app.feature.banktransfer.presenter.BankTransferPresenter;
import core.app.feature.banktransfer.presenter.impl.BankTransferPresenterImpl;
import core.app.feature.banktransfer.presenter.impl.LegacyBankTransferPresenter;
import core.app.feature.banktransfer.module.PresenterModule;
import core.app.feature.banktransfer.view.contract.BankTransferView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.app.common.text.AmountTextWatcher;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.usecase.BalanceUseCase;
import core.app.domain.usecase.BankTransferUseCase;
import app.core.domain.usecase.ContactUseCase;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;

public class BankTransferFragment extends BaseFragment2 implements BankTransferView {

  /**
   * Contract the hosting activity must implement; onCreate casts getActivity() to it, so any other
   * activity throws ClassCastException.
   */
  public interface TransferHost extends BaseView {
    void showBankTransferConfirmation(BankTransfer transfer, Bank bank);

    void showErrorDialog(String message, IxmeMexError error);

    void showErrorMessageDialog(String title, String message);
  }

  public BankTransferPresenter presenter;
  public TransferHost host;

  @BindView(R.id.text_view_balance)
  public TextView mTextViewBalance;
  @BindView(R.id.text_input_edit_text_account_number)
  public TextInputEditText mTextInputEditTextAccountNumber;
  @BindView(R.id.text_input_edit_text_amount)
  public TextInputEditText mTextInputEditTextAmount;
  @BindView(R.id.text_input_edit_text_bank)
  public TextInputEditText mTextInputEditTextBank;
  @BindView(R.id.text_input_edit_text_first_name)
  public TextInputEditText mTextInputEditTextFirstName;
  @BindView(R.id.text_input_edit_text_middle_name)
  public TextInputEditText mTextInputEditTextMiddleName;
  @BindView(R.id.text_input_edit_text_last_name)
  public TextInputEditText mTextInputEditTextLastName;
  @BindView(R.id.text_input_edit_text_purpose)
  public TextInputEditText mTextInputEditTextPurpose;
  @BindView(R.id.text_input_edit_text_recipient_mobile_number)
  public TextInputEditText mTextInputEditTextRecipientMobileNumber;
  @BindView(R.id.group_balance_container)
  public Group mGroupBalanceContainer;
  @BindView(R.id.text_input_layout_amount)
  public TextInputLayout mTextInputLayoutAmount;
  @BindView(R.id.button_continue)
  public Button mButtonContinue;

  /**
   * Holds only the watcher from the latest setupAmountWatcher call, and that is the one
   * removeAmountWatcher detaches.
   */
  public AmountTextWatcher amountWatcher;

  /**
   * Null until showBanks runs, so the bank field's focus and click handlers do nothing before the
   * bank list arrives.
   */
  public AlertDialog bankDialog;

  /**
   * Stores the recipient under "bank_recipient", which is the key getRecipient reads back.
   */
  public static BankTransferFragment newInstance(QRBankTransferRecipient bankRecipient) {
    Bundle args = new Bundle();
    BankTransferFragment fragment = new BankTransferFragment();
    args.putParcelable("bank_recipient", bankRecipient);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);
    host = ((TransferHost) getActivity());
    AppComponent.BankTransferComponent component =
        ComponentProvider.getInstance().getBankTransferComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    PresenterModule presenterModule = component.presenterModule;
    ContactUseCase contactUseCase = AppComponent.getContactUseCase(component.appComponent);
    BalanceUseCase balanceUseCase = AppComponent.getBalanceUseCase(component.appComponent);
    BankTransferUseCase bankTransferUseCase = AppComponent.getBankTransferUseCase(component.appComponent);
    Subject<IxmeMexError> errors = component.appComponent.errorSubjectProvider.get();
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    if (presenterModule == null) {
      throw null;
    }
    // The feature flag picks which presenter implementation backs this screen.
    BankTransferPresenter<BankTransferView> bankTransferPresenter;
    if (appConfig.getFeatureFlags().isBankTransferFlagOn()) {
      bankTransferPresenter = new BankTransferPresenterImpl(contactUseCase, balanceUseCase, bankTransferUseCase, errors);
    } else {
      bankTransferPresenter = new LegacyBankTransferPresenter(contactUseCase, balanceUseCase, bankTransferUseCase, errors);
    }
    Preconditions.checkNotNull(bankTransferPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = bankTransferPresenter;
    // Attached in onCreate so the presenter already has the view when onViewCreated calls
    // initialize().
    bankTransferPresenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    host.onFragmentResumed(this);
    // Runs on every resume, not only the first, so the presenter refreshes each time the screen
    // returns.
    presenter.refresh();
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    // Saves the presenter's selection, not the bank field's text. With no selection nothing is
    // written, and the restore in onViewCreated then gets null.
    Bank bank = presenter.getSelectedBank();
    if (bank != null) {
      outState.putParcelable("bank", bank);
    }

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();

    // The toolbar's elevation moves onto the balance container and the toolbar goes flat, so the
    // two look like one raised surface. For example, a toolbar at 8 gives the container 8 and the
    // toolbar 0.
    if (isToolbarElevationSupported()) {
      mGroupBalanceContainer.setElevation(getToolbarElevation());
      setToolbarElevation(0);
    }
  }

  @Override
  public void onStop() {
    if (isToolbarElevationSupported()) {
      // Gives the toolbar back whatever elevation the container holds now, so in the example above
      // the toolbar returns to 8 as long as nothing changed the container in between.
      setToolbarElevation(mGroupBalanceContainer.getElevation());
    }

    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // initialize() runs before the restore below, so a saved bank is applied after whatever state
    // initialize sets up.
    presenter.initialize();

    if (savedInstanceState != null) {
      // getParcelable returns null when onSaveInstanceState stored no bank, so setSelectedBank may
      // get null here.
      presenter.setSelectedBank(savedInstanceState.getParcelable("bank"));
    }
  }

  @OnFocusChange(R.id.text_input_edit_text_bank)
  public void onBankFocused(boolean hasFocus) {
    // Opens the picker only when the field gains focus, the dialog exists and it is not already
    // open.
    if (hasFocus && bankDialog != null && !bankDialog.isShowing()) {
      bankDialog.show();
    }
  }

  @OnClick(R.id.text_input_edit_text_bank)
  public void onBankFocused() {
    if (bankDialog != null && !bankDialog.isShowing()) {
      bankDialog.show();
    }
  }

  public float getToolbarElevation() {
    if (isToolbarElevationSupported()) {
      return ((AppCompatActivity) getActivity()).getSupportActionBar().getElevation();
    }
    // Returns 0 without touching the action bar when there is none or the API level is below 21.
    return 0;
  }

  public void setToolbarElevation(float elevation) {
    if (isToolbarElevationSupported()) {
      ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(elevation);
    }
  }

  public final boolean isToolbarElevationSupported() {
    // Needs both a support action bar and API 21 (LOLLIPOP) or newer; each elevation helper checks
    // this first.
    return !StringUtils.isNull(((AppCompatActivity) getActivity()).getSupportActionBar())
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  @Override
  public void showBanks(List<Bank> banks) {
    // Each bank is shown by its fullName field, the same text written into the bank field when one
    // is picked.
    SingleItemSpinnerAdapter<Bank> adapter = new SingleItemSpinnerAdapter<>(
        getActivity(), banks, new SingleItemSpinnerAdapter.LabelProvider<Bank>() {
      @Override
      public String getLabel(Bank item) {
        return (($$AutoValue_Bank) item).fullName;
      }
    });
    // Each call builds a new dialog in place of the old one; the checked item of -1 means no row
    // starts selected.
    bankDialog = new AlertDialog.Builder(getActivity())
        .setSingleChoiceItems(adapter, -1,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position, so it indexes the same list the adapter was
                // built from.
                Bank bank = adapter.items.get(which);
                BankTransferFragment.this.mTextInputEditTextBank.setText((($$AutoValue_Bank) bank).fullName);
                // The presenter gets the Bank object itself, while the field only shows the name
                // that getBankName later reads.
                presenter.setSelectedBank(bank);

                dialog.dismiss();
              }
            }).create();

    bankDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  @Override
  public void setBank(Bank bank) {
    // Same effect as picking a bank in the dialog, but without the dialog.
    mTextInputEditTextBank.setText((($$AutoValue_Bank) bank).fullName);
    presenter.setSelectedBank(bank);
  }

  @Override
  public View createContentView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bank_transfer, container, false);
  }

  @Override
  public void searchBanks(String prefix) {
    // The lambda given here calls presenter.getBanks() each time it is invoked.
    showErrorView(200, prefix, view -> presenter.getBanks());
  }

  @Override
  public void retryBankLoad() {
    reloadContent();
  }

  @Override
  public View createLoadingView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_loading, container, false);
  }

  @Override
  public String getFirstName() {
    // All text getters trim, so input made only of spaces reads as an empty string.
    return mTextInputEditTextFirstName.getText().toString().trim();
  }

  @Override
  public String getMiddleName() {
    return mTextInputEditTextMiddleName.getText().toString().trim();
  }

  @Override
  public String getLastName() {
    return mTextInputEditTextLastName.getText().toString().trim();
  }

  @Override
  public String getRecipientMobileNumber() {
    return mTextInputEditTextRecipientMobileNumber.
        getText().toString().trim();
  }

  @Override
  public View createErrorView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public void setupAmountWatcher(Double minAmount) {
    // Each call adds a new listener to the amount field and keeps only the latest in
    // amountWatcher.
    amountWatcher = new AmountTextWatcher(mTextInputEditTextAmount, 0.0, minAmount);
    amountWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
      @Override
      public void onAmountValid() {
        mTextInputLayoutAmount.setError(null);
        mTextInputLayoutAmount.setErrorEnabled(false);
        // A valid amount clears the error and re-enables Continue.
        mButtonContinue.setEnabled(true);
      }

      @Override
      public void onAmountInvalid() {
        // The error text and the disabled button are set only when no error is showing yet.
        // Repeated invalid input keeps the existing message, and only the first invalid step
        // disables Continue.
        if (StringUtils.isNull(mTextInputLayoutAmount.getError())) {
          mTextInputLayoutAmount.setErrorEnabled(true);
          mTextInputLayoutAmount.setError(getString(R.string.bank_transfer_amount_error));
          mButtonContinue.setEnabled(false);
        }
      }
    };
    mTextInputEditTextAmount.addTextChangedListener(amountWatcher);
  }

  @Override
  public void removeAmountWatcher() {
    mTextInputEditTextAmount.removeTextChangedListener(amountWatcher);
  }

  @Override
  public QRBankTransferRecipient getRecipient() {
    // Null when the fragment has no arguments; otherwise whatever recipient newInstance stored,
    // which may itself be null.
    if (StringUtils.isNull(getArguments())) {
      return null;
    }

    QRBankTransferRecipient bankTransferRecipient = getArguments().getParcelable("bank_recipient");
    return bankTransferRecipient;
  }

  @Override
  public void setAmount(String amount) {
    mTextInputEditTextAmount.setText(amount);
  }

  @Override
  public void setAccountNumber(String accountNumber) {
    mTextInputEditTextAccountNumber.setText(accountNumber);
  }

  @Override
  public void focusAmount() {
    mTextInputEditTextAmount.requestFocus();
  }

  @Override
  public void showBalance(String balanceFormatted) {
    mTextViewBalance.setText(balanceFormatted);
  }

  @Override
  public void showBalanceContainer() {
    mGroupBalanceContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideBalanceContainer() {
    mGroupBalanceContainer.setVisibility(View.GONE);
  }

  @Override
  public void showLoadError() {
    showErrorMessage(getString(R.string.bank_transfer_load_error));
  }

  @Override
  public void goBack() {
    getActivity().onBackPressed();
  }

  @Override
  public String getBankName() {
    return mTextInputEditTextBank.getText().toString().trim();
  }

  @Override
  public String getAccountNumber() {
    return mTextInputEditTextAccountNumber.getText().toString().trim();
  }

  @Override
  public String getAmount() {
    return mTextInputEditTextAmount.getText().toString()
        .replace("PHP", "").replace(",", "").trim();
  }

  @Override
  public String getPurpose() {
    return mTextInputEditTextPurpose.getText().toString().trim();
  }

  @Override
  public void showInvalidFirstName() {
    showErrorMessage(getString(R.string.text_field_invalid_format,
        getString(R.string.label_first_name)));
  }

  @Override
  public void showInvalidLastName() {
    // Last name uses the "required" message, while every other field here uses the "invalid
    // format" message.
    showErrorMessage(getString(R.string.text_field_required_format,
        getString(R.string.label_last_name)));
  }

  @Override
  public void showInvalidRecipient() {
    showErrorMessage(getString(R.string.text_field_invalid_format,
        getString(R.string.label_mobile_number)));
  }

  @Override
  public void showInvalidAccountNumber() {
    showErrorMessage(getString(R.string.text_field_invalid_format,
        getString(R.string.label_account_number)));
  }

  @Override
  public void showInvalidAccountName() {
    showErrorMessage(getString(R.string.text_field_invalid_format,
        getString(R.string.label_account_name)));
  }

  @Override
  public void showInvalidAmount() {
    showErrorMessage(getString(R.string.text_field_invalid_format,
        getString(R.string.label_amount)));
  }

  @Override
  public void showInvalidBank() {
    showErrorMessage(getString(R.string.text_field_invalid_format,
            getString(R.string.label_bank)));
  }

  @Override
  public void showError(IxmeMexError error) {
    host.showErrorDialog(getString(R.string.bank_transfer_title), error);
  }

  @Override
  public void showTransferConfirmation(BankTransfer transfer, Bank bank) {
    host.showBankTransferConfirmation(transfer, bank);
  }

  @Override
  public String getDeepLinkData() {
    Intent intent = getActivity().getIntent();
    // Null when the intent has no data, including after markFromDeepLink has cleared it.
    return intent.getDataString();
  }

  @Override
  public void markFromDeepLink(String deepLink) {
    // Tags the fragment's shared analytics event as coming from a deep link.
    analyticsEvent.attributes.put(
        AnalyticsEvent.EventKey.FROM_DEEP_LINK.key,
        String.valueOf(true));
    // Clearing the intent's data makes later getDeepLinkData calls return null, so the same link
    // is not handled twice.
    getActivity().getIntent().setData(null);
  }

  /** Leaving the amount writes it as the form shows amounts, "PHP 1,234.50". */
  public void onAmountFocusChange(boolean hasFocus) {
    // Only a valid amount is reformatted when focus leaves the field, so invalid text stays as
    // typed. Setting the new text triggers the field's text watchers again.
    if (!hasFocus && amountWatcher != null && amountWatcher.isValid(mTextInputEditTextAmount.getText().toString())) {
      // For example, "1234.5" goes through getAmount as "1234.5" and is written back as "PHP
      // 1,234.50". Locale.US fixes the comma and dot separators that getAmount strips.
      mTextInputEditTextAmount.setText(String.format(java.util.Locale.US, "PHP %,.2f", Double.parseDouble(getAmount())));
    }
  }

  public void onContinueClicked() {
    // The tap is tracked before the presenter handles Continue, so it is logged even when
    // validation then fails.
    AnalyticsEvent event = AnalyticsEvent.create(getEventSource()).setLabel(AnalyticsEvent.EventLabel.CONTINUE);
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    trackEvent(event);
    presenter.onContinueClicked();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.BANK_TRANSFER;
  }

  public void showErrorMessage(String message) {
    // Every validation and load message goes through the host's dialog under the bank-transfer
    // title.
    host.showErrorMessageDialog(getString(R.string.bank_transfer_title), message);
  }
}
