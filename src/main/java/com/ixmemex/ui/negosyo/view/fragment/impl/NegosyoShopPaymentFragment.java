/*
 * Shows the payment form for one shop product and serves as the passive view of a
 * ShopPaymentPresenter. The presenter pushes text, visibility and hints in through the setter and
 * show/hide methods, and reads the fund source, account number, recipient and message back through
 * the getters. Setup runs in a fixed order: onCreate reads the product argument, builds the
 * presenter and contact adapter from the app component and attaches the view. onViewCreated then
 * builds the fund source adapter and initializes the presenter with the product, and every
 * onResume asks the presenter to refresh. Recipient typing reaches the presenter through the
 * TextWatcher callbacks, while picks from the contact suggestions or the fund source dialog land
 * in fields the presenter reads back. Error messages and the final summary go to the hosting
 * activity through PaymentHost.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.common.widget.ForcedAutoCompleteTextView;
import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.ComponentProvider;
import app.main.feature.contacts.adapter.ContactSuggestionAdapter;
import app.main.data.repository.contacts.ContactRepository;
import app.core.ui.negosyo.presenter.ShopPaymentPresenter;
import app.core.ui.negosyo.presenter.impl.ShopPaymentPresenterImpl;
import app.core.ui.negosyo.view.fragment.ShopPaymentView;
import app.core.ui.negosyo.view.fragment.listener.FundSourceSelectionListener;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.ViewUtils;
import core.app.di.component.AppComponent;
import app.core.domain.model.FundSource;
import app.support.view.text.EditTextUtils;
import e.f.c.a.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NegosyoShopPaymentFragment extends BaseFragment2 implements ShopPaymentView, TextWatcher {

  /**
   * The hosting activity, cast in onCreate; every error message and the payment summary are routed
   * through it.
   */
  public PaymentHost host;

  public ShopPaymentPresenter presenter;

  /**
   * Starts true and is set to false only by the signature close button wired in the view binding;
   * nothing in this class sets it back.
   */
  public boolean signatureIncluded = true;

  /**
   * Set either by the presenter or by a tap in the fund source dialog; stays null until one of
   * those happens.
   */
  public FundSource selectedFundSource;

  public SingleItemSpinnerAdapter<FundSource> fundSourceAdapter;

  public ContactSuggestionAdapter contactAdapter;

  /**
   * Filled from a tapped contact suggestion or by the presenter; typing in the mobile field does
   * not change these fields here.
   */
  public String recipientName;

  public String recipientMobile;

  /**
   * Read from the negosyo_product argument; stays null when the fragment has no arguments and is
   * then passed to the presenter as null.
   */
  public Product product;

  public AccountBalance accountBalance;

  @BindView(R.id.textViewPackageName)
  public TextView mTextViewPackageName;

  @BindView(R.id.textViewPackageValue)
  public TextView mTextViewPackageValue;

  @BindView(R.id.editTextFundSource)
  public EditText mEditTextFundSource;

  @BindView(R.id.textInputLayoutAccountNumber)
  public TextInputLayout mAccountNumberTextInputLayout;

  @BindView(R.id.editTextAccountNumber)
  public EditText mAccountNumberEditText;

  @BindView(R.id.groupGift)
  public Group mGiftGroup;

  @BindView(R.id.switchSendGift)
  public SwitchCompat mSwitchSendGift;

  @BindView(R.id.autoCompleteTextViewMobileNumber)
  public ForcedAutoCompleteTextView mAutoCompleteTextViewMobileNumber;

  @BindView(R.id.imageViewClearRecipient)
  public ImageView mImageViewClearRecipient;

  @BindView(R.id.imageViewShowAllContacts)
  public ImageView mImageViewShowAllContacts;

  @BindView(R.id.editTextMessage)
  public EditText mEditTextMessage;

  @BindView(R.id.imageViewBanner)
  public ImageView mImageViewBanner;

  @BindView(R.id.textViewPreviousProductPrice)
  public TextView mTextViewPreviousProductPrice;

  @BindView(R.id.groupSignature)
  public Group mGroupSignature;

  @BindView(R.id.textViewSignatureName)
  public TextView mTextViewSignatureName;

  @BindView(R.id.textViewGiftSpiel)
  public TextView mTextViewGiftSpiel;

  @BindView(R.id.textViewSwitchLabel)
  public TextView mTextViewSwitchLabel;

  /**
   * Also fires when the presenter calls setGiftSwitchChecked with a different state, because
   * CompoundButton notifies its listener on programmatic changes, so the presenter hears its own
   * change back.
   */
  @OnCheckedChanged(R.id.switchSendGift)
  public void onGiftChecked(boolean checked) {
    presenter.onGiftChecked(checked);
  }

  @Override
  public void showGiftSpiel() {
    mTextViewGiftSpiel.setVisibility(View.VISIBLE);
  }

  @Override
  public String getRecipientName() {
    return recipientName;
  }

  @Override
  public void clearMobileNumber() {
    mAutoCompleteTextViewMobileNumber.setForcedText("");
  }

  @Override
  public boolean isGiftSwitchChecked() {
    return mSwitchSendGift.isChecked();
  }

  @Override
  public void showNetworkError() {
    // The network, session, timeout and invalid-number errors all use the same title and differ
    // only in the message string.
    host.showMessage(
        getString(R.string.error_title_invalid_request),
        getString(R.string.error_message_network_failure)
    );
  }

  @Override
  public void setPackageName(String text) {
    mTextViewPackageName.setText(text);
  }

  @Override
  public void setPackageValue(String text) {
    mTextViewPackageValue.setText(text);
  }

  @Override
  public void setFundSourceText(String text) {
    mEditTextFundSource.setText(text);
  }

  @Override
  public void setPreviousProductPrice(String text) {
    mTextViewPreviousProductPrice.setText(text);
  }

  @Override
  public void hidePreviousProductPrice() {
    mTextViewPreviousProductPrice.setVisibility(View.GONE);
  }

  @Override
  public void showRecipientSelected() {
    // The clear icon and the show-all-contacts icon are kept mutually exclusive here, in
    // showGiftSection and in showContactsButton; hideGiftSection hides both.
    mImageViewClearRecipient.setVisibility(View.VISIBLE);
    mImageViewShowAllContacts.setVisibility(View.GONE);
  }

  @Override
  public void showGiftSection() {
    // Also hides the gift spiel, which only showGiftSpiel brings back.
    mGiftGroup.setVisibility(View.VISIBLE);
    mGroupSignature.setVisibility(View.VISIBLE);
    mImageViewClearRecipient.setVisibility(View.GONE);
    mImageViewShowAllContacts.setVisibility(View.VISIBLE);
    mTextViewGiftSpiel.setVisibility(View.GONE);
  }

  @Override
  public void setGiftSwitchLabelDefault() {
    mTextViewSwitchLabel.setText(R.string.shop_gift_switch);
  }

  @Override
  public void setGiftSwitchChecked(boolean checked) {
    mSwitchSendGift.setChecked(checked);
  }

  @Override
  public void hideFundSource() {
    mEditTextFundSource.setVisibility(View.GONE);
  }

  @Override
  public void setFundSources(List<FundSource> fundSources) {
    // Only replaces the adapter's items; the current selection and the field's text are left as
    // they are.
    fundSourceAdapter.setItems(fundSources);
  }

  @Override
  public void setAccountNumberHintMobile() {
    mAccountNumberTextInputLayout.setHint(getString(R.string.account_mobile_number));
  }

  @Override
  public void focusMobileNumber() {
    mAutoCompleteTextViewMobileNumber.requestFocus();
  }

  @Override
  public void showSessionError() {
    host.showMessage(
        getString(R.string.error_title_invalid_request),
        getString(R.string.error_message_session_expired)
    );
  }

  @Override
  public boolean isSignatureVisible() {
    // Reports the flag that the signature close button clears, not the visibility of
    // mGroupSignature, which showGiftSection and hideGiftSection change on their own.
    return signatureIncluded;
  }

  @Override
  public void showTimeoutError() {
    host.showMessage(
        getString(R.string.error_title_invalid_request),
        getString(R.string.error_message_connection_timeout)
    );
  }

  @Override
  public void hideGiftSection() {
    mGiftGroup.setVisibility(View.GONE);
    mGroupSignature.setVisibility(View.GONE);
    mImageViewClearRecipient.setVisibility(View.GONE);
    mImageViewShowAllContacts.setVisibility(View.GONE);
  }

  @Override
  public void setAccountNumberHintOther() {
    mAccountNumberTextInputLayout.setHint(getString(R.string.shop_account_number));
  }

  @Override
  public void setRecipientName(String recipientName) {
    this.recipientName = recipientName;
  }

  @Override
  public String getAccountNumber() {
    return EditTextUtils.getText(mAccountNumberEditText);
  }

  @Override
  public void resetForm() {
    // The message box stays locked until enableMessageInput runs. The mobile field is cleared
    // through setText, so the TextWatcher callbacks fire and the presenter sees an empty
    // recipient.
    mEditTextMessage.setEnabled(false);
    mEditTextMessage.setFocusable(false);
    mEditTextMessage.setFocusableInTouchMode(false);
    mEditTextMessage.setText("");
    mAutoCompleteTextViewMobileNumber.setText("");
  }

  @Override
  public String getMobileNumberInput() {
    // Trimmed, so surrounding spaces never reach the presenter; this is the raw typed text, unlike
    // getSelectedMobileNumber, which returns the picked or presenter-set number.
    return mAutoCompleteTextViewMobileNumber.getText().toString().trim();
  }

  @Override
  public String getSelectedMobileNumber() {
    return recipientMobile;
  }

  @Override
  public void showPreviousProductPrice() {
    mTextViewPreviousProductPrice.setVisibility(View.VISIBLE);
  }

  @Override
  public void enableMessageInput() {
    mEditTextMessage.setEnabled(true);
    mEditTextMessage.setFocusable(true);
    mEditTextMessage.setFocusableInTouchMode(true);
  }

  @Override
  public void setGiftSwitchLabelAlt() {
    mTextViewSwitchLabel.setText(R.string.shop_gift_toggle_label);
  }

  @Override
  public String getMessage() {
    return EditTextUtils.getText(mEditTextMessage);
  }

  @Override
  public void setPreviousPriceVisible(boolean visible) {
    // Toggles only the strike-through style; whether the price shows at all is decided by
    // showPreviousProductPrice and hidePreviousProductPrice.
    if (visible) {
      ViewUtils.applyStrikeThrough(mTextViewPreviousProductPrice);
    } else {
      ViewUtils.removeStrikeThrough(mTextViewPreviousProductPrice);
    }
  }

  @Override
  public void setupMobileNumberInput() {
    // Each call adds this fragment as another TextWatcher, so calling the method twice would
    // double every text callback to the presenter.
    mAutoCompleteTextViewMobileNumber.setAdapter(contactAdapter);
    mAutoCompleteTextViewMobileNumber.addTextChangedListener(this);
    mAutoCompleteTextViewMobileNumber.setOnItemClickListener((parent, v, position, id) -> {
      // Name and number come from the tapped row's own text views, not from the adapter's data, so
      // they are exactly what the row displays.
      String name = ((TextView) v.findViewById(R.id.textViewName)).getText().toString();
      String mobileNumber = ((TextView) v.findViewById(R.id.mobileNumber)).getText().toString();

      recipientMobile = mobileNumber;
      recipientName = name;
    });
  }

  @Override
  public void hideAccountNumber() {
    mAccountNumberTextInputLayout.setVisibility(View.GONE);
  }

  @Override
  public void goBack() {
    navigateBack();
  }

  @Override
  public void setSignatureName(String name) {
    mTextViewSignatureName.setText(name);
  }

  @Override
  public void loadBanner(String url) {
    ImageLoader.loadImage(getActivity(),
      url, mImageViewBanner,
      R.drawable.placeholder_img_landscape);
  }

  @Override
  public void showContactsButton() {
    mImageViewShowAllContacts.setVisibility(View.VISIBLE);
    mImageViewClearRecipient.setVisibility(View.GONE);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Passes only after, the length of the text about to replace count characters at start; typing
    // one character gives 1 and deleting one gives 0.
    presenter.beforeRecipientTextChanged(after);
  }

  @Override
  public void showAccountNumber() {
    mAccountNumberTextInputLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    // attachToRoot is false because the caller attaches the returned view; attaching it here as
    // well would add it to the container twice.
    return inflater.inflate(R.layout.fragment_shop_payment_negosyo, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shop_negosyo, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shop_success, container, false);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Sends the whole current text, not just the changed span.
    presenter.onRecipientTextChanged(s.toString());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      product = bundle.getParcelable("negosyo_product");
    }
    // Throws ClassCastException unless the current component is the negosyo screens' component.
    AppComponent.KycActivityComponent negosyoComponent =
        (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
    AppComponent appComponent = negosyoComponent.appComponent;

    // Dependencies are resolved by hand from the component's providers.
    analyticsTracker = appComponent.analyticsTrackerProvider.get();
    presenter = new ShopPaymentPresenterImpl(
        appComponent.appConfigProvider.get(),
        AppComponent.getOrderRepository(appComponent),
        AppComponent.getAccountBalanceUseCase(appComponent),
        AppComponent.getContactUseCase(appComponent),
        appComponent.errorSubjectProvider.get());
    contactAdapter = new ContactSuggestionAdapter(
        ComponentProvider.getInstance(),
        appComponent.appConfigProvider.get(),
        new ContactRepository(ComponentProvider.getInstance()));

    // Throws ClassCastException unless the activity implements PaymentHost; every error method and
    // onResume depend on host, so a wrong activity fails here at creation.
    host = (PaymentHost) getActivity();

    // Attached here, before any view exists, and detached only in onDestroy, so view methods that
    // touch bound widgets must be called only while the view is created.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume, so the presenter reloads its data each time the user comes back to
    // this screen.
    host.onFragmentResumed(this);
    presenter.onViewResumed();
    presenter.refreshData();
  }

  @Override
  public void setAccountBalance(AccountBalance accountBalance) {
    this.accountBalance = accountBalance;
  }

  @Override
  public void setSelectedFundSource(FundSource fundSource) {
    this.selectedFundSource = fundSource;
  }

  @Override
  public FundSource getSelectedFundSource() {
    return selectedFundSource;
  }

  @Override
  public void showContactSuggestions() {
    mAutoCompleteTextViewMobileNumber.showDropDown();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Built before presenter.initialize so that setFundSources, which writes into this adapter,
    // can be called from inside initialize without a NullPointerException.
    fundSourceAdapter =
        new SingleItemSpinnerAdapter<>(
          getActivity(),
          new ArrayList<>(),
          new FundSourceSelectionListener(this));
    presenter.initialize(product);
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Clearing the Editable here re-enters the TextWatcher callbacks with the now empty text
    // before this call goes on, and the presenter then also gets the empty string below.
    if (presenter.shouldClearInput()) {
      s.clear();
    }

    presenter.afterRecipientTextChanged(s.toString());
  }

  @Override
  public void setSelectedMobileNumber(String name) {
    // The argument is stored as the recipient's mobile number, which getSelectedMobileNumber
    // returns.
    recipientMobile = name;
  }

  @Override
  public void showInvalidMobileNumberError() {
    host.showMessage(
        getString(R.string.error_title_invalid_request),
        getString(R.string.error_message_invalid_mobile_number));
  }

  @Override
  public void showPaymentSummary(Product product, PaymentSummary paymentSummary) {
    host.showPaymentSummary(product, paymentSummary);
  }

  public final void showFundSourcePicker() {
    // With no fund sources loaded, a tap or focus on the field does nothing and no dialog opens.
    if (fundSourceAdapter.getCount() > 0) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setAdapter(fundSourceAdapter, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int position) {
          // Writes the item's label into the field and stores the same item as the selection,
          // keeping the two in step; setFundSourceText alone changes only the text. The position
          // indexes fundSourceAdapter.items directly, so the list must not change while the dialog
          // is open.
          mEditTextFundSource.setText(
            fundSourceAdapter.labelProvider.getLabel(fundSourceAdapter.items.get(position)));
          selectedFundSource = fundSourceAdapter.items.get(position);
          dialog.dismiss();
        }
      });

      builder.create().show();
    }
  }

  /**
   * Any activity hosting this fragment must implement this, because onCreate casts getActivity()
   * to it.
   */
  public interface PaymentHost extends BaseView {

    void showMessage(String title, String message);

    void showPaymentSummary(
        Product product,
        PaymentSummary paymentSummary);
  }
}
