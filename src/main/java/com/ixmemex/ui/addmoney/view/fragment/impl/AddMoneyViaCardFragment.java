/*
 * Runs the card-payment form for adding money. The fragment sets up the form's views and
 * listeners, passes card-number edits, continue taps and card-scan results to an
 * AddMoneyViaCardPresenter, and the presenter calls back through the AddMoneyViaCardView methods
 * to show field errors, card scheme images, fee and amount labels and the vaulted-card block. The
 * presenter is attached in onCreate, before the amount adapter asks it for amounts, and
 * onViewReady is called only after onViewCreated has configured every view. The getters hand the
 * raw form values to the presenter. Payment results are logged to analytics and passed to the host
 * activity through Callbacks.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cards.pay.paycardsrecognizer.sdk.Card;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VaultedCard;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.watcher.CardFieldValidator;
import core.app.common.textwatcher.SimpleTextWatcher;
import core.app.common.adapter.SpinnerAdapterFactory;
import app.core.feature.addmoney.presenter.AddMoneyViaCardPresenter;
import app.core.feature.addmoney.presenter.impl.AddMoneyViaCardPresenterImpl;
import app.core.feature.addmoney.view.adapter.DynamicAmountAdapter;
import app.core.feature.addmoney.view.contract.AddMoneyViaCardView;
import app.core.feature.addmoney.view.decoration.GridSpacingItemDecoration;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

/**
 * Implements AmountSelectionListener because the amount grid adapter is built with this fragment
 * as its listener.
 */
public class AddMoneyViaCardFragment extends BaseFragment
    implements AddMoneyViaCardView, DynamicAmountAdapter.AmountSelectionListener {

  /**
   * Created and attached in onCreate, so every view callback and lifecycle method after that can
   * use it.
   */
  public AddMoneyViaCardPresenter presenter;
  public SingleItemSpinnerAdapter<String> monthAdapter, yearAdapter;
  /**
   * The activity, cast in onCreate; errors, confirmation and the save-card link all go through it.
   */
  public Callbacks host;
  /**
   * Built once in onCreate from presenter.getDynamicAmounts() and reused when the view is
   * recreated.
   */
  public DynamicAmountAdapter amountAdapter;

  @BindView(R.id.textView_add_via_card_amountLabel) public TextView mTextViewAmountLabel;
  @BindView(R.id.textView_add_via_card_convenienceFeeLabel) public TextView mTextViewConvenienceFeeLabel;
  @BindView(R.id.editText_add_via_card_number) public EditText mEditTextCardNumber;
  @BindView(R.id.textView_add_via_card_scheme_error) public TextView mTextViewCardNumberError;
  @BindView(R.id.textInputLayout_add_via_card_card_cvv) public TextInputLayout mTextInputLayoutCvv;
  @BindView(R.id.editText_add_via_card_card_cvv) public EditText mEditTextCvv;
  @BindView(R.id.textInputLayout_add_via_card_card_expiry_month)
  public TextInputLayout mTextInputLayoutMonth;
  @BindView(R.id.editText_add_via_card_card_expiry_month) public EditText mEditTextMonth;
  @BindView(R.id.textInputLayout_add_via_card_card_expiry_year) public TextInputLayout mTextInputLayoutYear;
  @BindView(R.id.editText_add_via_card_card_expiry_year) public EditText mEditTextYear;
  @BindView(R.id.imageView_add_via_card_card_scheme) public ImageView mImageViewCardScheme;
  @BindView(R.id.recyclerView_add_via_card_dynamicAmount) public RecyclerView mDynamicAmountsRecyclerView;
  @BindView(R.id.textView_add_via_card_amountError)
  public TextView mTextViewDynamicAmountError;
  @BindView(R.id.htmlTextView_add_via_card_saveCard)
  public HtmlTextView mTextViewSaveCardDescription;
  @BindView(R.id.button_add_via_card_continue)
  public Button mButtonContinue;
  @BindView(R.id.group_add_via_card_saveCard) public Group mGroupSaveCard;
  @BindView(R.id.group_add_via_card_acceptedCards) public Group mGroupAcceptedCards;
  @BindView(R.id.group_add_via_card_cardDetails) public Group mGroupCardDetails;
  @BindView(R.id.group_add_via_card_vaultedCard) public Group mGroupVaultedCard;
  @BindView(R.id.imageView_add_via_card_vaultedCard_scheme) public ImageView mImageViewVaultedCardScheme;
  @BindView(R.id.textView_add_via_card_vaultedCard_login) public TextView mTextViewVaultedCard;

  /**
   * Sent to the presenter through getAmount; as an int field it reads 0 until something assigns
   * it.
   */
  public int amount;
  /**
   * Set to true on the first Continue tap and never reset here; both card-number and CVV
   * validators read it through hasClickedContinue.
   */
  public boolean continueClicked = false;

  /**
   * Stores the card under the "vaultedCard" key, which getVaultedCard reads back; passing null
   * stores a null value under that key.
   */
  public static AddMoneyViaCardFragment newInstance(VaultedCard vaultedCard) {
    Bundle args = new Bundle();
    AddMoneyViaCardFragment fragment = new AddMoneyViaCardFragment();
    args.putParcelable("vaultedCard", vaultedCard);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Throws ClassCastException if the hosting activity does not implement Callbacks.
    host = (Callbacks) getActivity();
    AppComponent.AddMoneyComponentImpl component = ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The presenter must exist and be attached before the next lines, because the amount adapter
    // is filled from presenter.getDynamicAmounts().
    presenter = new AddMoneyViaCardPresenterImpl(component.addMoneyModule);
    presenter.attachView(this);
    amountAdapter = new DynamicAmountAdapter(getContext(), presenter.getDynamicAmounts(), this);
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.VIA_CARD_FORM);
    // Turns on the automatic screen tracking for the screen set on the line above.
    screenTrackingEnabled = true;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_add_money_via_card, container, false);
  }

  @Override
  public void onDestroyView() {
    // Removes any color filter left on the card-number field's background before the view is torn
    // down.
    mEditTextCardNumber.getBackground().clearColorFilter();
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The limit of 19 characters counts the spaces the key listener below allows, so the number of
    // digits that fit depends on how many spaces are typed.
    mEditTextCardNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19) });
    mEditTextCardNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
    monthAdapter = SpinnerAdapterFactory.createMonthAdapter(getActivity());
    yearAdapter = SpinnerAdapterFactory.createYearAdapter(getActivity(), 50);
    // Month and year are picked from dialogs, so no keyboard input
    mEditTextMonth.setInputType(0);
    mEditTextYear.setInputType(0);
    // Every edit to the card number, including setText from setCardNumber, reaches
    // presenter.onCardNumberChanged.
    mEditTextCardNumber.addTextChangedListener(new SimpleTextWatcher(mEditTextCardNumber) {
      @Override
      public void onChanged() {
        presenter.onCardNumberChanged();
      }
    });
    mTextViewSaveCardDescription.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
      @Override
      public void onLinkClick(String label, View view) {
        host.onSaveCardLinkClicked();
      }
    });
    // Four columns with vertical scrolling turned off; the span count must stay equal to the 4
    // given to GridSpacingItemDecoration below.
    mDynamicAmountsRecyclerView.setLayoutManager(
        new GridLayoutManager(getContext(), 4) {
          @Override
          public boolean canScrollVertically() {
            return false;
          }
        });
    mDynamicAmountsRecyclerView.addItemDecoration(
        new GridSpacingItemDecoration(4, ImageLoader.dpToPx(getContext(), 7)));
    mDynamicAmountsRecyclerView.setAdapter(amountAdapter);
    // Called last so that the presenter's view calls find filters, adapters and listeners already
    // in place.
    presenter.onViewReady();
  }

  @Override
  public void setupTextWatchers() {
    // Reads continueClicked each time it is asked, not once at creation, so the Continue tap
    // changes the result for both validators that share it.
    CardFieldValidator.ValidityCheck hasClickedContinue = new CardFieldValidator.ValidityCheck() {
      @Override
      public boolean isValid() {
        return continueClicked;
      }
    };

    // The card-number validator works on the field plus a separate error TextView, while CVV,
    // month and year use their TextInputLayout.
    CardFieldValidator validatorCardNumber = new CardFieldValidator(mEditTextCardNumber,
        mTextViewCardNumberError);
    validatorCardNumber.errorCallback = new CardFieldValidator.ErrorListener() {
      @Override
      public void showError() {
        showCardNumberError();
      }
    };
    validatorCardNumber.validityCheck = hasClickedContinue;
    mEditTextCardNumber.addTextChangedListener(validatorCardNumber);
    // Month and year validators get no error callback or validity check, unlike card number and
    // CVV.
    mEditTextMonth.addTextChangedListener(new CardFieldValidator(mTextInputLayoutMonth));
    mEditTextYear.addTextChangedListener(new CardFieldValidator(mTextInputLayoutYear));

    CardFieldValidator validatorCvv = new CardFieldValidator(mTextInputLayoutCvv);
    validatorCvv.errorCallback = new CardFieldValidator.ErrorListener() {
      @Override
      public void showError() {
        showCvvError();
      }
    };
    validatorCvv.validityCheck = hasClickedContinue;
    mEditTextCvv.addTextChangedListener(validatorCvv);
  }

  @Override
  public void showDynamicAmountError() {
    // The error text is built by putting the amount label into the generic invalid-field string.
    mTextViewDynamicAmountError.setText(getString(R.string.error_invalidField,
        getString(R.string.cardForm_amountLabel)));
    mTextViewDynamicAmountError.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCardNumberError() {
    CardFieldValidator.showError(
        mEditTextCardNumber,
        mTextViewCardNumberError,
        getString(R.string.error_invalidField, getString(R.string.other_displayCard)));
  }

  @Override
  public void showCvvError() {
    CardFieldValidator.showError(
        mTextInputLayoutCvv, getString(R.string.error_invalidField, getString(R.string.cardForm_cvvLabel)));
  }

  @Override
  public void showMonthError() {
    // The hint is turned off before setError; this method does not turn it back on.
    mTextInputLayoutMonth.setHintEnabled(false);
    mTextInputLayoutMonth.setError(
        getString(R.string.error_invalidField, getString(R.string.cardForm_monthLabel)));
  }

  @Override
  public void showYearError() {
    mTextInputLayoutYear.setHintEnabled(false);
    mTextInputLayoutYear.setError(
        getString(R.string.error_invalidField, getString(R.string.cardForm_yearLabel)));
  }

  @Override
  public void showCardSchemeBrand() {
    mImageViewCardScheme.setImageResource(R.drawable.ic_card_brand);
  }

  @Override
  public void showCardSchemeAlternate() {
    mImageViewCardScheme.setImageResource(R.drawable.ic_card_logo_alternate);
  }

  @Override
  public void showCardSchemeDefault() {
    mImageViewCardScheme.setImageResource(R.drawable.ic_card);
  }

  @Override
  public void clearCardScheme() {
    // An empty scheme state shows the logo background image and not the generic card icon.
    mImageViewCardScheme.setImageResource(R.drawable.ic_card_scheme_logo_background);
  }

  @Override
  public void showVaultedCardGroup() {
    mGroupVaultedCard.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideVaultedCard() {
    mGroupVaultedCard.setVisibility(View.GONE);
  }

  @Override
  public void showVaultedSchemeBrand() {
    mImageViewVaultedCardScheme.setImageResource(R.drawable.ic_card_brand);
  }

  @Override
  public void showVaultedSchemeAlternate() {
    mImageViewVaultedCardScheme.setImageResource(R.drawable.ic_card_logo_alternate);
  }

  @Override
  public void showVaultedSchemeDefault() {
    mImageViewVaultedCardScheme.setImageResource(R.drawable.ic_card);
  }

  @Override
  public void showDefaultConvenienceFee() {
    mTextViewConvenienceFeeLabel.setText(getString(R.string.cardForm_defaultFeeAmount));
  }

  @Override
  public void setConvenienceFeeLabel(String convenienceFeeAmount) {
    mTextViewConvenienceFeeLabel.setText(convenienceFeeAmount);
  }

  @Override
  public void setAmountLabel(String dynamicAmount) {
    mTextViewAmountLabel.setText(getString(R.string.cardForm_amountPlaceholder, dynamicAmount));
  }

  @Override
  public void setCardNumber(String cardNumber) {
    mEditTextCardNumber.setText(cardNumber);
  }

  @Override
  public void setMonth(String month) {
    mEditTextMonth.setText(month);
  }

  @Override
  public void setYear(String year) {
    mEditTextYear.setText(year);
  }

  @Override
  public void setVaultedCardText(String vaultedCardText) {
    mTextViewVaultedCard.setText(vaultedCardText);
  }

  @Override
  public void hideCardGroups() {
    // Hides the save-card, accepted-cards and card-details groups together; the vaulted-card group
    // is controlled on its own.
    mGroupSaveCard.setVisibility(View.GONE);
    mGroupAcceptedCards.setVisibility(View.GONE);
    mGroupCardDetails.setVisibility(View.GONE);
  }

  @Override
  public void hideAcceptedCards() {
    mGroupAcceptedCards.setVisibility(View.GONE);
  }

  @Override
  public VaultedCard getVaultedCard() {
    // Returns null when the fragment has no arguments, and also when newInstance was given a null
    // card.
    return getArguments() == null ? null : getArguments().getParcelable("vaultedCard");
  }

  @Override
  public String getCardNumber() {
    // Strips all whitespace, so "4111 1111 1111 1111" becomes "4111111111111111" before the
    // presenter sees it.
    return mEditTextCardNumber.getText().toString().replaceAll("\\s+", "");
  }

  @Override
  public String getCvv() {
    return mEditTextCvv.getText().toString();
  }

  @Override
  public String getMonth() {
    return mEditTextMonth.getText().toString();
  }

  @Override
  public String getYear() {
    return mEditTextYear.getText().toString();
  }

  @Override
  public String getAmount() {
    // Converts the int to its decimal text; for example 250 becomes "250".
    return amount + "";
  }

  @Override
  public void onPullFundsCreated(CreatePullFunds createPullFunds, int amount) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.SUCCESS;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.CREATE);
    trackEvent(event);
    // The success event is tracked before the host moves on to the confirmation screen.
    host.showCardConfirmation(createPullFunds, amount);
  }

  @Override
  public void showPaymentError(IxmeMexError messageError) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.FAILURE;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.CREATE);
    // Calls message() on the error, so a null messageError throws here before anything is tracked.
    event.attributes.put(AnalyticsEvent.EventKey.REASON.key, messageError.message());
    trackEvent(event);
    host.showErrorDialog(getString(R.string.error_title_pullFunds), messageError);
  }

  @OnClick(R.id.button_add_via_card_continue)
  public void onButtonContinueClick() {
    AnalyticsEvent event = AnalyticsEvent.create(getAnalyticsScreen());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
    analyticsTracker.track(getActivity(), event);
    // Set before onContinueClicked so that any validation the presenter runs during that call
    // already sees the flag as true.
    continueClicked = true;
    presenter.onContinueClicked();
  }

  @OnClick(R.id.button_add_via_card_scanCard)
  public void onScanCardClick() {
    Intent intent = new Intent(getContext(), ScanCardActivity.class);
    intent.putExtra(
        "cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST",
        new ScanCardRequest(
            false,
            true,
            true,
            false
        ));
    // The request code 301 must match the check in onActivityResult, or the scan result is
    // ignored.
    startActivityForResult(intent, 301);
  }

  @OnClick(R.id.editText_add_via_card_card_expiry_month)
  public void onEditTextMonthClick() {
    showMonthPicker();
  }

  @OnFocusChange(R.id.editText_add_via_card_card_expiry_month)
  public void onEditTextMonthFocusChange(boolean focus) {
    // Only gaining focus opens the picker; losing focus does nothing.
    if (focus) {
      showMonthPicker();
      ImageLoader.hideKeyboard(getActivity());
    }
  }

  @OnClick(R.id.editText_add_via_card_card_expiry_year)
  public void onEditTextYearClick() {
    showYearPicker();
  }

  @OnFocusChange(R.id.editText_add_via_card_card_expiry_year)
  public void onEditTextYearFocusChange(boolean focus) {
    if (focus) {
      showYearPicker();
      ImageLoader.hideKeyboard(getActivity());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only scan results are handled: RESULT_OK with data goes to the presenter, RESULT_CANCELED
    // does nothing, and any other case with null data (RESULT_OK included) logs a failure and
    // shows an error dialog.
    if (requestCode == 301) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        Card scannedCard = data.getParcelableExtra("RESULT_PAYCARDS_CARD");
        presenter.onCardScanned(scannedCard);
      } else if (resultCode != Activity.RESULT_CANCELED && data == null) {
        String errorMessage = getString(R.string.cardForm_scanCardError);
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.FAILURE;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CREATE);
        event.attributes.put(AnalyticsEvent.EventKey.REASON.key, errorMessage);
        trackEvent(event);
        host.showErrorDialogWithTitle(getString(R.string.error_title_pullFunds), errorMessage);
      }
    }
  }

  public final void showMonthPicker() {
    new AlertDialog.Builder(getActivity()).setAdapter(monthAdapter,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The tapped position `which` indexes monthAdapter.items, and that item's label is
            // written into the field, which fires the month validator's text watcher.
            mEditTextMonth.setText(monthAdapter.labelProvider.getLabel(monthAdapter.items.get(which)));
          }
        }).create().show();
  }

  public final void showYearPicker() {
    new AlertDialog.Builder(getActivity()).setAdapter(yearAdapter,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Same as the month picker: `which` indexes yearAdapter.items, and the label goes into
            // the year field and its watcher.
            mEditTextYear.setText(yearAdapter.labelProvider.getLabel(yearAdapter.items.get(which)));
          }
        }).create().show();
  }

  /**
   * The host activity must implement this interface, since onCreate casts getActivity() to it.
   */
  public interface Callbacks extends BaseView {
    void showErrorDialog(String title, IxmeMexError error);
    void showErrorDialogWithTitle(String title, String error);
    void showCardConfirmation(CreatePullFunds createPullFunds, int amount);
    void onSaveCardLinkClicked();
  }
}
