/*
 * Acts as the view half of a shop payment screen. It reads a product from its arguments, builds a
 * ShopPaymentPresenterImpl and a contact suggestion adapter in onCreate, and forwards user input
 * to the presenter: the gift switch, edits to the recipient field and fund source picks. The
 * presenter drives the screen back through the ShopPaymentView methods, which show or hide the
 * gift, account-number and dynamic-field sections and read entered values back. Navigation, modal
 * messages and payment summaries go to the host activity through PaymentCallback. The lifecycle
 * order is attachView in onCreate, presenter initialize in onViewCreated, notify host plus
 * onResume and refresh on each resume, and detachView in onDestroy.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;
import com.ixmemex.domain.model.ProductProviderField;

import app.support.view.text.EditTextUtils;
import e.f.c.a.ImageLoader;
import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.common.watcher.CardFieldValidator;
import app.core.data.config.AppConfig;
import app.main.data.repository.contacts.ContactRepository;
import app.core.domain.model.FundSource;
import e.a.k.b.AccountBalanceUseCase;
import app.core.domain.usecase.ContactUseCase;
import e.a.k.b.OrderRepository;
import e.a.k.b.PaymentRepository;
import app.core.domain.repository.AccountRepository;
import app.main.feature.contacts.adapter.ContactSuggestionAdapter;
import app.main.feature.shop.presenter.ShopPaymentPresenter;
import app.main.feature.shop.presenter.impl.ShopPaymentPresenterImpl;
import app.main.feature.shop.view.payment.ShopPaymentView;
import app.main.feature.shop.view.payment.helper.FundSourceLabelProvider;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides serving as the presenter's view, the fragment is the TextWatcher that
 * setupMobileNumberAutocomplete registers on the mobile number field, so its three watcher
 * callbacks relay every recipient edit to the presenter.
 */
public class ShopPaymentFragment extends BaseFragment2 implements ShopPaymentView, TextWatcher {

  @BindView(R.id.edit_text_message)
  public EditText mEditTextMessage;
  @BindView(R.id.switch_send_gift)
  public SwitchCompat mSwitchSendGift;
  @BindView(R.id.text_view_item_description)
  public TextView mTextViewItemDescription;
  @BindView(R.id.group_gift)
  public Group mGiftGroup;
  @BindView(R.id.text_view_gift_spiel)
  public TextView mTextViewGiftSpiel;
  @BindView(R.id.text_view_package_name)
  public TextView mTextViewPackageName;
  @BindView(R.id.text_view_package_value)
  public TextView mTextViewPackageValue;
  @BindView(R.id.image_view_banner)
  public ImageView mImageViewBanner;
  @BindView(R.id.text_view_switch_label)
  public TextView mTextViewSwitchLabel;
  @BindView(R.id.image_view_clear_recipient)
  public ImageView mImageViewClearRecipient;
  @BindView(R.id.image_view_show_all_contacts)
  public ImageView mImageViewShowAllContacts;
  @BindView(R.id.text_view_signature_name)
  public TextView mTextViewSignatureName;
  @BindView(R.id.group_gift_signature)
  public Group mGroupSignature;
  @BindView(R.id.text_view_previous_product_price)
  public TextView mTextViewPreviousProductPrice;
  @BindView(R.id.linear_layout_dynamic_fields)
  public LinearLayout mLinearLayoutDynamicFields;
  @BindView(R.id.edit_text_fund_source)
  public EditText mEditTextFundSource;
  @BindView(R.id.auto_complete_text_view_mobile_number)
  public ForcedAutoCompleteTextView mAutoCompleteTextViewMobileNumber;
  @BindView(R.id.text_input_layout_account_number)
  public TextInputLayout mAccountNumberTextInputLayout;
  @BindView(R.id.edit_text_account_number)
  public EditText mAccountNumberEditText;

  /**
   * Built and attached in onCreate, so every lifecycle and view callback after that point can
   * assume it is non-null.
   */
  public ShopPaymentPresenter presenter;
  public ContactSuggestionAdapter contactsAdapter;

  /**
   * The host activity, cast in onCreate. Every message, confirmation and proceed action goes
   * through it.
   */
  public ShopPaymentFragment.PaymentCallback callback;
  /**
   * Comes from the "product" argument and stays null when the fragment has no arguments, until the
   * presenter calls setProduct.
   */
  public Product product;
  /**
   * Written either by the presenter or by a tap on a contact suggestion row, which sets this field
   * and the name below together.
   */
  public String selectedContactNumber;
  public String selectedContactName;
  public AccountBalance accountBalance;
  /**
   * Holds the fund source the user picked in the dialog or the one the presenter chose. The label
   * in mEditTextFundSource is set separately and is not derived from this field.
   */
  public FundSource selectedFundSource;
  /**
   * Returned by isEnabled and starts out true.
   */
  public boolean enabled = true;
  /**
   * Maps each dynamic field code to its input layout. renderDynamicFields replaces the contents;
   * showFieldError and getDynamicFieldValues read them.
   */
  public HashMap<String, TextInputLayout> dynamicFieldLayouts = new HashMap<>();
  /**
   * Only created in onViewCreated, so setFundSourceOptions and showFundSourceDialog depend on that
   * callback having run.
   */
  public SingleItemSpinnerAdapter<FundSource> fundSourceAdapter;
  /**
   * Starts false. Each validator made in renderDynamicFields reads it through validityCheck at
   * check time, not when the validator is created.
   */
  public boolean validationEnabled;

  @Override
  public View createContentView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_shop_payment, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Arguments are optional here. When they are missing, the product stays null.
    Bundle args = getArguments();
    if (args != null) {
      product = args.getParcelable("product");
    }

    // Builds the presenter and the contacts adapter from the shop component's dependencies.
    AppComponent.ShopComponentImpl shopComponent =
      ComponentProvider.getInstance().getShopComponent();
    // Fills the inherited analyticsTracker field from the same component graph.
    analyticsTracker = shopComponent.appComponent.analyticsTrackerProvider.get();
    AppConfig appConfig = shopComponent.appComponent.appConfigProvider.get();
    PaymentRepository paymentRepository = AppComponent.getPaymentRepository(shopComponent.appComponent);
    OrderRepository orderRepository = AppComponent.getOrderRepository(shopComponent.appComponent);
    ContactUseCase contactUseCase = AppComponent.getContactUseCase(shopComponent.appComponent);
    AccountRepository accountRepository = AppComponent.getAccountRepository(shopComponent.appComponent);
    AccountBalanceUseCase accountBalanceUseCase = AppComponent.getAccountBalanceUseCase(shopComponent.appComponent);
    Subject<IxmeMexError> errorSubject = shopComponent.appComponent.errorSubjectProvider.get();
    ShopPaymentPresenterImpl shopPaymentPresenter = new ShopPaymentPresenterImpl(
      appConfig,
      paymentRepository,
      orderRepository,
      contactUseCase,
      accountRepository,
      accountBalanceUseCase,
      errorSubject
    );
    Preconditions.checkNotNull(shopPaymentPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = shopPaymentPresenter;

    // The component provider instance is itself the Context handed to the contact repository and
    // the suggestion adapter. The fragment's activity is not used for them.
    Context context = ComponentProvider.getInstance();
    AppConfig adapterConfig = shopComponent.appComponent.appConfigProvider.get();
    ContactRepository contactRepository = new ContactRepository(context);
    ContactSuggestionAdapter suggestionAdapter = new ContactSuggestionAdapter(context, adapterConfig, contactRepository);
    Preconditions.checkNotNull(suggestionAdapter, "Cannot return null from a non-@Nullable @Provides method");
    this.contactsAdapter = suggestionAdapter;
    // The cast throws ClassCastException if the hosting activity does not implement
    // PaymentCallback.
    callback = (ShopPaymentFragment.PaymentCallback) getActivity();

    // Attaching happens before any layout is inflated. Presenter work that touches widgets starts
    // from initialize in onViewCreated, after the views are bound.
    presenter.attachView(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The label provider is given this fragment. The same provider's getLabel later fills the fund
    // source field when a dialog row is tapped.
    fundSourceAdapter = new SingleItemSpinnerAdapter<>(
      getActivity(),
      new ArrayList<>(),
      new FundSourceLabelProvider(this)
    );
    // Runs after fundSourceAdapter exists, so the presenter can push fund source options as soon
    // as it initializes.
    presenter.initialize();
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy stops the presenter from calling back into a fragment that
    // is being torn down.
    presenter.detachView();

    super.onDestroy();
  }

  @OnCheckedChanged(R.id.switch_send_gift)
  public void onGiftChecked(boolean checked) {
    presenter.onSendGiftChecked(checked);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The host is told first, then the presenter resumes and reloads its data.
    callback.onFragmentResumed(this);
    presenter.onResume();
    presenter.refresh();
  }

  @Override
  public void setSelectedContactName(String name) {
    this.selectedContactName = name;
  }

  @Override
  public void setFundSource(String label) {
    mEditTextFundSource.setText(label);
  }

  @Override
  public FundSource getSelectedFundSource() {
    return selectedFundSource;
  }

  @Override
  public void setSelectedFundSource(FundSource fundSource) {
    this.selectedFundSource = fundSource;
  }

  @Override
  public void setSelectedContactNumber(String contactNumber) {
    this.selectedContactNumber = contactNumber;
  }

  @Override
  public boolean isSendGiftChecked() {
    return mSwitchSendGift.isChecked();
  }

  @Override
  public void setSendGiftChecked(boolean checked) {
    mSwitchSendGift.setChecked(checked);
  }

  @Override
  public void setSwitchLabelNotSendGift() {
    mTextViewSwitchLabel.setText(R.string.product_payment_switch_not_gift_label);
  }

  @Override
  public void setSwitchLabelSendGift() {
    mTextViewSwitchLabel.setText(R.string.product_payment_switch_gift_label);
  }

  @Override
  public void onProceedClicked() {
    callback.onProceed();
  }

  @Override
  public void onNavigateUp() {
    requireActivity().onBackPressed();
  }

  @Override
  public void showIxmeMexError(IxmeMexError error) {
    // The dialog body is the error's own message text, under the shared "oops" title.
    callback.showMessage(
      getString(R.string.modal_title_oops),
      error.message()
    );
  }

  @Override
  public void showUnavailableError() {
    callback.showMessage(
      getString(R.string.modal_title_oops),
      getString(R.string.modal_message_unavailable)
    );
  }

  @Override
  public void showInvalidNumberError() {
    callback.showMessage(
      getString(R.string.modal_title_oops),
      getString(R.string.modal_message_invalid_number)
    );
  }

  @Override
  public void showInvalidAccountError() {
    callback.showMessage(
      getString(R.string.modal_title_oops),
      getString(R.string.modal_message_invalid_account)
    );
  }

  @Override
  public void setAccountBalance(AccountBalance balance) {
    this.accountBalance = balance;
  }

  @Override
  public void showPaymentConfirmation(
    Order order,
    Product product,
    PaymentSummary paymentSummary
  ) {
    callback.showPaymentConfirmation(order, product, paymentSummary);
  }

  @Override
  public void setPreviousPriceVisible(boolean visible) {
    // GONE rather than INVISIBLE, so the layout closes the space the old price took up.
    if (visible) {
      mTextViewPreviousProductPrice.setVisibility(View.VISIBLE);
    } else {
      mTextViewPreviousProductPrice.setVisibility(View.GONE);
    }
  }

  @Override
  public void clearIntentData(String data) {
    // After the intent's data URI is cleared, a later getDeepLinkData call sees no data and
    // returns null.
    getActivity().getIntent().setData(null);
  }

  @Override
  public void loadBanner(String url) {
    // The placeholder banner shows until the image at the given URL has loaded.
    ImageLoader.loadImage(
      getActivity(),
      url,
      mImageViewBanner,
      R.drawable.placeholder_banner
    );
  }

  @Override
  public void setItemDescription(String description) {
    mTextViewItemDescription.setText(description);
  }

  @Override
  public void enableMessageInput() {
    // Reverses the three changes that resetForm makes to the message field, so the field becomes
    // editable and focusable again.
    mEditTextMessage.setEnabled(true);
    mEditTextMessage.setFocusable(true);
    mEditTextMessage.setFocusableInTouchMode(true);
  }

  @Override
  public String getDeepLinkData() {
    // Returns null when the launching intent carries no data URI.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void setPackageName(String name) {
    mTextViewPackageName.setText(name);
  }

  @Override
  public void setPackageValue(String value) {
    mTextViewPackageValue.setText(value);
  }

  @Override
  public Product getProduct() {
    return product;
  }

  @Override
  public void setProduct(Product product) {
    this.product = product;
  }

  @Override
  public String getMessage() {
    return EditTextUtils.getText(
      mEditTextMessage
    );
  }

  @Override
  public void returnToPrevious() {
    requireActivity().onBackPressed();
  }

  @Override
  public void setPreviousProductPrice(String price) {
    mTextViewPreviousProductPrice.setText(price);
  }

  @Override
  public void hidePreviousProductPrice() {
    mTextViewPreviousProductPrice.setVisibility(View.GONE);
  }

  @Override
  public void showPaymentSummary(Product product, PaymentSummary paymentSummary) {
    callback.showPaymentSummary(product, paymentSummary);
  }

  @Override
  public void showPreviousProductPrice() {
    mTextViewPreviousProductPrice.setVisibility(View.VISIBLE);
  }

  @Override
  public void afterTextChanged(Editable s) {
    // The presenter can ask for the recipient text to be wiped. Clearing the Editable inside
    // afterTextChanged fires the watcher callbacks again with empty text. The
    // afterRecipientTextChanged call below then sees "" instead of, say, "0917".
    if (presenter.shouldClearRecipientInput()) {
      s.clear();
    }
    presenter.afterRecipientTextChanged(s.toString());
  }

  @Override
  public void setupMobileNumberAutocomplete() {
    // Wires up suggestions, this fragment as the text watcher, and the handling of row taps.
    mAutoCompleteTextViewMobileNumber.setAdapter(contactsAdapter);
    mAutoCompleteTextViewMobileNumber.addTextChangedListener(this);
    mAutoCompleteTextViewMobileNumber.setOnItemClickListener((adapterView, view, position, l) -> {
      // The name and number are read from the tapped row's own TextViews, not from the adapter's
      // data. The suggestion row layout must therefore contain both view ids.
      String contactName = ((TextView) view.findViewById(R.id.text_view_contact_name))
        .getText()
        .toString();
      selectedContactNumber = ((TextView) view.findViewById(R.id.text_view_contact_mobile_number))
        .getText()
        .toString();
      selectedContactName = contactName;
    });
  }

  @Override
  public void showContactsDropDown() {
    mAutoCompleteTextViewMobileNumber.showDropDown();
  }

  @Override
  public void resetForm() {
    // The message field is disabled and made unfocusable before it is emptied. Setting the
    // recipient to "" also runs the watcher callbacks, so the presenter sees the cleared
    // recipient.
    mEditTextMessage.setEnabled(false);
    mEditTextMessage.setFocusable(false);
    mEditTextMessage.setFocusableInTouchMode(false);
    mEditTextMessage.setText("");
    mAutoCompleteTextViewMobileNumber.setText("");
  }

  @Override
  public void setFundSourceOptions(List<FundSource> fundSources) {
    fundSourceAdapter.setItems(fundSources);
  }

  @Override
  public void showAccountNumber() {
    mAccountNumberTextInputLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void setDefaultAccountNumberHint() {
    mAccountNumberTextInputLayout.setHint(getString(R.string.shop_account_number_hint));
  }

  @Override
  public void setAlternateAccountNumberHint() {
    mAccountNumberTextInputLayout.setHint(getString(R.string.shop_account_number_hint_alternate));
  }

  @Override
  public void focusMobileNumber() {
    mAutoCompleteTextViewMobileNumber.requestFocus();
  }

  @Override
  public void showFieldError(String fieldKey, String fieldName) {
    // An unknown field code does nothing. This covers codes from before the last
    // renderDynamicFields call.
    TextInputLayout layout = dynamicFieldLayouts.get(fieldKey);
    if (layout == null) {
      return;
    }
    // The floating hint is turned off while the error text is shown. The message is the
    // field_error string formatted with the field's display name.
    layout.setHintEnabled(false);
    layout.setError(
      getString(R.string.field_error, fieldName)
    );
  }

  @Override
  public void clearMobileNumber() {
    mAutoCompleteTextViewMobileNumber.setForcedText("");
  }

  @Override
  public void setSignatureName(String customerName) {
    mTextViewSignatureName.setText(customerName);
  }

  /**
   * Only the count of characters about to be inserted reaches the presenter. The old text and the
   * start position are dropped.
   */
  @Override
  public void beforeTextChanged(
    CharSequence charSequence,
    int start,
    int count,
    int after
  ) {
    presenter.beforeRecipientTextChanged(after);
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void showServerError() {
    callback.showMessage(
      getString(R.string.modal_title_oops),
      getString(R.string.modal_message_served_error)
    );
  }

  @Override
  public View createLoadingView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_shop_details_loading, container, false);
  }

  @Override
  public View createErrorView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_shop_details_error, container, false);
  }

  @Override
  public void showErrorWithRetry(int errorMessageResId, String errorTitle) {
    // The error view's retry action goes back to the presenter, not to the host activity.
    showErrorView(errorMessageResId, errorTitle, view -> presenter.onRetryClicked());
  }

  @Override
  public String getSelectedContactName() {
    return selectedContactName;
  }

  @Override
  public String getSelectedContactNumber() {
    return selectedContactNumber;
  }

  @Override
  public String getMobileNumber() {
    // Surrounding whitespace is removed, so " 0917 " is returned as "0917". selectedContactNumber
    // is kept separately and is not changed by this.
    return mAutoCompleteTextViewMobileNumber.getText()
      .toString()
      .trim();
  }

  @Override
  public void showGiftFields() {
    // Showing the gift fields also hides the clear button and the gift spiel, and shows the
    // contacts button.
    mGiftGroup.setVisibility(View.VISIBLE);
    mGroupSignature.setVisibility(View.VISIBLE);
    mImageViewClearRecipient.setVisibility(View.GONE);
    mImageViewShowAllContacts.setVisibility(View.VISIBLE);
    mTextViewGiftSpiel.setVisibility(View.GONE);
  }

  @Override
  public void hideGiftFields() {
    // Hides both groups and both recipient buttons. Whatever visibility the gift spiel had is left
    // as it is.
    mGiftGroup.setVisibility(View.GONE);
    mGroupSignature.setVisibility(View.GONE);
    mImageViewClearRecipient.setVisibility(View.GONE);
    mImageViewShowAllContacts.setVisibility(View.GONE);
  }

  @Override
  public void showContactsButton() {
    mImageViewShowAllContacts.setVisibility(View.VISIBLE);
    mImageViewClearRecipient.setVisibility(View.GONE);
  }

  @Override
  public void showClearRecipientButton() {
    mImageViewClearRecipient.setVisibility(View.VISIBLE);
    mImageViewShowAllContacts.setVisibility(View.GONE);
  }

  @Override
  public void hideFundSource() {
    mEditTextFundSource.setVisibility(View.GONE);
  }

  @Override
  public void hideAccountNumber() {
    mAccountNumberTextInputLayout.setVisibility(View.GONE);
  }

  @Override
  public String getAccountNumber() {
    return EditTextUtils.getText(mAccountNumberEditText);
  }

  @Override
  public void renderDynamicFields(List<ProductProviderField> dynamicFields) {
    // Old field views are removed first, so each call rebuilds the whole section from the given
    // list. An empty list leaves the section empty and the map cleared.
    mLinearLayoutDynamicFields.removeAllViews();
    HashMap<String, TextInputLayout> fieldLayouts = new HashMap<>();
    LayoutInflater inflater = getLayoutInflater();

    for (ProductProviderField dynamicField : dynamicFields) {
      String fieldCode = dynamicField.code;
      String fieldName = dynamicField.name;
      // Inflated without attaching, so the layout gets mLinearLayoutDynamicFields' layout params.
      // It is then added to the container explicitly.
      TextInputLayout layout = (TextInputLayout) inflater.inflate(
        R.layout.layout_dynamic_field,
        mLinearLayoutDynamicFields,
        false
      );
      mLinearLayoutDynamicFields.addView(layout);

      layout.setHint(fieldName);
      // Each field gets its own validator. The validator reports errors through showFieldError
      // using this field's code and name, and only checks while validationEnabled is true.
      CardFieldValidator validator = new CardFieldValidator(layout);
      validator.errorCallback = () -> showFieldError(fieldCode, fieldName);
      validator.validityCheck = () -> validationEnabled;
      layout.getEditText().addTextChangedListener(validator);

      // Only the final position in the list passes this test. With three fields, indices 0 and 1
      // fail since 2 is the threshold, and only index 2 gets the DONE action on the keyboard.
      if (dynamicFields.indexOf(dynamicField) >= dynamicFields.size() - 1) {
        layout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
      }
      // When two fields share a code, both views are shown but the later one replaces the earlier
      // one in the map.
      fieldLayouts.put(fieldCode, layout);
    }
    // The map is built locally and swapped in only after every field is inflated.
    dynamicFieldLayouts.clear();
    dynamicFieldLayouts.putAll(fieldLayouts);
  }

  @Override
  public void showDynamicFields() {
    mLinearLayoutDynamicFields.setVisibility(View.VISIBLE);
  }

  @Override
  public Map<String, String> getDynamicFieldValues() {
    // Values are the raw, untrimmed text of each field, keyed by field code. A HashMap is used, so
    // iteration order is not defined.
    HashMap<String, String> values = new HashMap<>();
    for (Map.Entry<String, TextInputLayout> entry : dynamicFieldLayouts.entrySet()) {
      values.put(
        entry.getKey(),
        entry.getValue()
          .getEditText()
          .getText()
          .toString()
      );
    }
    return values;
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    // The presenter receives the field's whole current text, not just the changed span.
    presenter.onRecipientTextChanged(charSequence.toString());
  }

  public final void showFundSourceDialog() {
    // With no fund source options, the call returns without showing any dialog.
    if (fundSourceAdapter.getCount() > 0) {
      new AlertDialog.Builder(getActivity())
        .setAdapter(
          fundSourceAdapter,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // The tapped row sets both the visible label and selectedFundSource from the same
              // adapter item, so the two stay in step. The dialog is then dismissed.
              mEditTextFundSource.setText(
                fundSourceAdapter.labelProvider.getLabel(
                  fundSourceAdapter.items.get(i)
                )
              );
              selectedFundSource = fundSourceAdapter.items.get(i);
              dialogInterface.dismiss();
            }
          }
        )
        .create()
        .show();
    }
  }

  /**
   * The contract the host activity must implement. The fragment sends every navigation step,
   * confirmation, summary and modal message through it.
   */
  public interface PaymentCallback extends BaseView {

    void showPaymentConfirmation(Order order, Product product, PaymentSummary paymentSummary);

    void showPaymentSummary(Product product, PaymentSummary paymentSummary);

    void showMessage(String title, String message);

    void onProceed();
  }
}
