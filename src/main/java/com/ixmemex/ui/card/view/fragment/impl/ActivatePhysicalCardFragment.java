/*
 * Runs the screen where the user enters a physical card's number, expiry, CVV and PIN, entered
 * twice, to activate the card. The fragment is the view for a presenter that holds the logic.
 * onCreate resolves dependencies from the fragment component, picks one of two presenter
 * implementations by an app-config flag and attaches itself. onViewCreated sets up input handling
 * and only then calls onViewReady. After that the presenter calls back to read field text, swap
 * the scheme logo, show field or dialog errors and move on. Navigation and dialogs go through the
 * host activity, and linkCardRequested is shared with the view binding and the field validators.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import core.app.common.adapter.SpinnerAdapterFactory;
import app.core.common.util.AnalyticsEvent;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.watcher.CardFieldValidator;
import core.app.common.textwatcher.SimpleTextWatcher;
import core.app.data.preference.UserPreferences;
import e.a.k.b.CardSettingsRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.feature.card.presenter.ActivatePhysicalCardPresenter;
import core.app.feature.card.presenter.impl.ActivatePhysicalCardPresenterImpl;
import core.app.feature.card.presenter.impl.NewActivatePhysicalCardPresenterImpl;
import core.app.feature.card.view.contract.ActivatePhysicalCardView;
import core.app.di.component.AppComponent;
import core.app.common.util.Preconditions;

public class ActivatePhysicalCardFragment extends BaseFragment implements ActivatePhysicalCardView {

  /**
   * Month and year choices for the picker dialogs. They are built in onViewCreated, so they are
   * null until the view exists.
   */
  public SingleItemSpinnerAdapter<String> monthAdapter;
  public SingleItemSpinnerAdapter<String> yearAdapter;
  @BindView(value = R.id.edittext_card_number)
  public EditText mEditTextCardNumber;
  @BindView(value = R.id.imageview_card_scheme_logo)
  public ImageView mCardSchemeLogo;
  @BindView(value = R.id.edittext_cvv)
  public EditText mEditTextCVV;
  @BindView(value = R.id.edittext_month)
  public EditText mEditTextMonth;
  @BindView(value = R.id.edittext_year)
  public EditText mEditTextYear;
  @BindView(value = R.id.edittext_pin)
  public EditText mEditTextPin;
  @BindView(value = R.id.edittext_retype_pin)
  public EditText mEditTextReTypePin;
  @BindView(value = R.id.text_input_layout_card_number)
  public TextInputLayout mTextInputLayoutCardNumber;
  @BindView(value = R.id.text_input_layout_month)
  public TextInputLayout mTextInputLayoutMonth;
  @BindView(value = R.id.text_input_layout_year)
  public TextInputLayout mTextInputLayoutYear;
  @BindView(value = R.id.text_input_layout_pin)
  public TextInputLayout mTextInputLayoutPin;
  @BindView(value = R.id.text_input_layout_retype_pin)
  public TextInputLayout mTextInputLayoutRetypePin;
  @BindView(value = R.id.text_input_layout_cvv)
  public TextInputLayout mTextInputLayoutCVV;
  @BindView(value = R.id.htmltextview_terms_and_condtion)
  public HtmlTextView mHtmlTextViewTermsAndService;
  @BindView(value = R.id.htmltextview_get_it_here)
  public HtmlTextView mHtmlTextViewGetItHere;
  @BindView(value = R.id.textview_three_cards)
  public TextView mTextViewThreeCards;
  @BindView(value = R.id.group_three_cards)
  public Group mGroupThreeCards;

  public ActivatePhysicalCardNavigator navigator;
  public ActivatePhysicalCardPresenter presenter;

  /**
   * Set true by the link-card click handler in the view binding, before the presenter is told.
   * Every field validator reads it through the shared check built in bindInputWatchers.
   */
  public boolean linkCardRequested = false;

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.PHYSICAL_CARD;
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    this.setHasOptionsMenu(false);
    // The host activity must implement ActivatePhysicalCardNavigator, or this cast throws
    // ClassCastException as soon as the fragment is created.
    navigator = ((ActivatePhysicalCardNavigator) getActivity());
    // Resolve dependencies from the fragment component and build the presenter
    AppComponent.OtpFragmentComponent component =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    UserPreferences userPreferences = component.appComponent.userPreferencesProvider.get();
    CardSettingsRepository cardSettingsRepository =
        AppComponent.getCardSettingsRepository(component.appComponent);
    EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(component.appComponent);
    io.reactivex.rxjava3.subjects.Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    ActivatePhysicalCardPresenter<ActivatePhysicalCardView> activatePresenter;
    // The app-config flag chooses the presenter. Both implementations take the same four
    // dependencies, so the rest of the fragment works the same with either one.
    if (userPreferences.getAppConfig().isNewActivationFlowEnabled()) {
      activatePresenter = new NewActivatePhysicalCardPresenterImpl(userPreferences, cardSettingsRepository,
          ekycProfileStore, errorSubject);
    } else {
      activatePresenter = new ActivatePhysicalCardPresenterImpl(userPreferences, cardSettingsRepository,
          ekycProfileStore, errorSubject);
    }
    Preconditions.checkNotNull(activatePresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = activatePresenter;
    // The presenter is attached before any view exists and stays attached until onDestroy calls
    // detachView. The bound views only exist from onViewCreated on.
    activatePresenter.attachView(this);
  }

  @Override
  public void onScreenEntered(AnalyticsEvent analyticsEvent) {
    super.onScreenEntered(analyticsEvent);
    // The bundle is empty, so the logged event carries only its name.
    Bundle analyticsProperty = new Bundle();
    analyticsTracker.logEvent(getActivity(), "CustomizeProduct", analyticsProperty);
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_activate_physical_card, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The length limit counts spaces as well as digits, and the key listener accepts only digits
    // and the space character.
    mEditTextCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
    mEditTextCardNumber
        .setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
    // Runs once so the logo matches whatever text is already in the field; the watcher below
    // handles later edits.
    presenter.detectCardScheme();

    monthAdapter = SpinnerAdapterFactory.createMonthAdapter(getActivity());
    yearAdapter = SpinnerAdapterFactory.createYearAdapter(getActivity(), 50);

    // Each link tag in the terms text is passed on to the presenter as is.
    mHtmlTextViewTermsAndService.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
      @Override
      public void onLinkClick(String tag, View view) {
        presenter.onTermsLinkClicked(tag);
      }
    });

    // Re-detects the scheme on every edit. formatCardNumber is switched on for this watcher, and
    // getCardNumber strips all whitespace, so spacing in the field never reaches the presenter.
    SimpleTextWatcher cardNumberWatcher = new SimpleTextWatcher(mEditTextCardNumber) {
      @Override
      public void onChanged() {
        presenter.detectCardScheme();
      }
    };
    cardNumberWatcher.formatCardNumber = true;
    mEditTextCardNumber.addTextChangedListener(cardNumberWatcher);

    mHtmlTextViewGetItHere.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
      @Override
      public void onLinkClick(String tag, View view) {
        navigator.openGetItHere();
      }
    });

    // Called last, after every listener is in place, so callbacks the presenter makes from here
    // find the views and watchers ready.
    presenter.onViewReady();
  }

  /**
   * Opens a list dialog over monthAdapter. Picking row which writes that item's label into the
   * month field, which fires the field's text watchers, including the month validator once
   * bindInputWatchers has run.
   */
  public final void showMonthPicker() {
    new AlertDialog.Builder(getActivity())
        .setAdapter(monthAdapter, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            mEditTextMonth.setText(monthAdapter.labelProvider.getLabel(monthAdapter.items.get(which)));
          }
        })
        .create()
        .show();
  }

  /**
   * Works like showMonthPicker, but over yearAdapter and the year field.
   */
  public final void showYearPicker() {
    new AlertDialog.Builder(getActivity())
        .setAdapter(yearAdapter, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            mEditTextYear.setText(yearAdapter.labelProvider.getLabel(yearAdapter.items.get(which)));
          }
        })
        .create()
        .show();
  }

  @Override
  public void onDeepLinkReceived(String keyFromDeepLink) {
    analyticsEvent.attributes
        .put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
    getActivity().getIntent().setData(null);
  }

  @Override
  public String getIntentDataString() {
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void showDefaultSchemeLogo() {
    mCardSchemeLogo.setImageResource(R.drawable.ic_visa);
  }

  @Override
  public void showSecondSchemeLogo() {
    mCardSchemeLogo.setImageResource(R.drawable.ic_mastercard);
  }

  @Override
  public void showThirdSchemeLogo() {
    mCardSchemeLogo.setImageResource(R.drawable.ic_jcb);
  }

  @Override
  public void returnToPrevious() {
    navigator.onContinue();
  }

  @Override
  public void showCardList() {
    navigator.navigateToCardList();
  }

  @Override
  public void onCardActivationSuccess() {
    navigator.onPhysicalCardActivated();
    navigator.finishActivation();
  }

  @Override
  public void setSchemeLogoVisibility(int visibility) {
    mCardSchemeLogo.setVisibility(visibility);
  }

  @Override
  public void bindInputWatchers() {
    // One check shared by all six validators. The lambda reads the field each time it runs rather
    // than copying its value, so every validator sees linkCardRequested turn true at the same
    // moment.
    CardFieldValidator.ValidityCheck validityCheck = () -> linkCardRequested;

    // Each validator is tied to its input layout and reports through the matching show*Error
    // method of this fragment.
    CardFieldValidator cardNumberValidator = new CardFieldValidator(mTextInputLayoutCardNumber);
    cardNumberValidator.errorCallback = this::showCardNumberError;
    cardNumberValidator.validityCheck = validityCheck;
    mEditTextCardNumber.addTextChangedListener(cardNumberValidator);

    CardFieldValidator monthValidator = new CardFieldValidator(mTextInputLayoutMonth);
    monthValidator.errorCallback = this::showMonthError;
    monthValidator.validityCheck = validityCheck;
    mEditTextMonth.addTextChangedListener(monthValidator);

    CardFieldValidator yearValidator = new CardFieldValidator(mTextInputLayoutYear);
    yearValidator.errorCallback = this::showYearError;
    yearValidator.validityCheck = validityCheck;
    mEditTextYear.addTextChangedListener(yearValidator);

    CardFieldValidator cvvValidator = new CardFieldValidator(mTextInputLayoutCVV);
    cvvValidator.errorCallback = this::showCvvError;
    cvvValidator.validityCheck = validityCheck;
    mEditTextCVV.addTextChangedListener(cvvValidator);

    CardFieldValidator pinValidator = new CardFieldValidator(mTextInputLayoutPin);
    pinValidator.errorCallback = this::showPinError;
    pinValidator.validityCheck = validityCheck;
    mEditTextPin.addTextChangedListener(pinValidator);

    CardFieldValidator retypePinValidator = new CardFieldValidator(mTextInputLayoutRetypePin);
    retypePinValidator.errorCallback = this::showRetypePinError;
    retypePinValidator.validityCheck = validityCheck;
    mEditTextReTypePin.addTextChangedListener(retypePinValidator);
  }

  @Override
  public void onResume() {
    super.onResume();
    navigator.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    // Detaching before the base class tears down means the presenter holds no reference to this
    // fragment after onDestroy.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public String getScreenTitle() {
    return getString(R.string.product_activate_title);
  }

  @Override
  public String getSubtitle() {
    return getString(R.string.activate_physical_card_subtitle);
  }

  @Override
  public void showCardNumberError() {
    // Disabling the hint before setError leaves only the error text on the field. The month, year,
    // PIN and retype-PIN errors follow the same two steps.
    mTextInputLayoutCardNumber.setHintEnabled(false);
    mTextInputLayoutCardNumber.setError(getString(R.string.error_invalid_field_format,
        getString(R.string.card_number)));
  }

  @Override
  public void showMonthError() {
    mTextInputLayoutMonth.setHintEnabled(false);
    mTextInputLayoutMonth.setError(getString(R.string.error_invalid_field_format,
        getString(R.string.month)));
  }

  @Override
  public void showYearError() {
    mTextInputLayoutYear.setHintEnabled(false);
    mTextInputLayoutYear.setError(getString(R.string.error_invalid_field_format,
        getString(R.string.year)));
  }

  @Override
  public void showCvvError() {
    // The CVV error goes through the validator's static helper instead of setting the layout
    // directly.
    CardFieldValidator.showError(mTextInputLayoutCVV, getString(R.string.error_invalid_field_format,
        getString(R.string.card_cvv_text)));
  }

  @Override
  public void showPinError() {
    mTextInputLayoutPin.setHintEnabled(false);
    mTextInputLayoutPin.setError(getString(R.string.error_invalid_field_format,
        getString(R.string.pin)));
  }

  @Override
  public void showRetypePinError() {
    mTextInputLayoutRetypePin.setHintEnabled(false);
    // The retyped-PIN format error reuses the PIN label. showRetypePinEmptyError shows a separate
    // confirm message instead.
    mTextInputLayoutRetypePin.setError(getString(R.string.error_invalid_field_format,
        getString(R.string.pin)));
  }

  @Override
  public void showRetypePinEmptyError() {
    mTextInputLayoutRetypePin.setHintEnabled(false);
    mTextInputLayoutRetypePin.setError(getString(R.string.pin_confirm));
  }

  @Override
  public void showFirstError() {
    // This and the six methods after it each show one fixed string resource in the host's error
    // dialog, through showErrorMessage.
    showErrorMessage(getString(R.string.error_card_sixteen_digits));
  }

  @Override
  public void showSecondError() {
    showErrorMessage(getString(R.string.error_card_expiring));
  }

  @Override
  public void showThirdError() {
    showErrorMessage(getString(R.string.error_card_four_digits));
  }

  @Override
  public void showFourthError() {
    showErrorMessage(getString(R.string.error_card_six_digits));
  }

  @Override
  public void showFifthError() {
    showErrorMessage(getString(R.string.error_card_cvv_three_digits));
  }

  @Override
  public void showSixthError() {
    showErrorMessage(getString(R.string.error_card_cvv_four_digits));
  }

  @Override
  public void showSeventhError() {
    showErrorMessage(getString(R.string.error_pin_match));
  }


  public void showErrorMessage(String errorMessage) {
    // Every dialog error gets the same error_title heading; the host activity builds and shows the
    // dialog.
    navigator.showErrorDialog(getString(R.string.error_title), errorMessage);
  }

  @Override
  public String getCardNumber() {
    // Removes all whitespace so the caller gets digits only. For example, "1234 5678 9012 3456"
    // (19 characters) becomes "1234567890123456" (16).
    return mEditTextCardNumber.getText().toString().replaceAll("\\s+", "");
  }

  @Override
  public String getMonth() {
    // Month and year return the picker label text exactly as it was written into the field.
    return mEditTextMonth.getText().toString();
  }

  @Override
  public String getYear() {
    return mEditTextYear.getText().toString();
  }

  @Override
  public String getCvv() {
    return mEditTextCVV.getText().toString();
  }

  @Override
  public String getPin() {
    return mEditTextPin.getText().toString();
  }

  @Override
  public String getRetypePin() {
    return mEditTextReTypePin.getText().toString();
  }

  @Override
  public void showApiError(IxmeMexError error) {
    // API errors go to the host under the same title as dialog errors, leaving how they are shown
    // to the navigator.
    navigator.showIxmeMexError(getString(R.string.error_title), error);
  }

  @Override
  public void onThreeCardsAdded() {
    navigator.showCardActivated();
    navigator.finishActivation();
  }

  /**
   * The contract the host activity must implement. The fragment sends every navigation, dialog and
   * finish step through it.
   */
  public interface ActivatePhysicalCardNavigator extends BaseView {

    void onPhysicalCardActivated();

    void navigateToCardList();

    void openGetItHere();

    void onContinue();

    void showErrorDialog(String title, String content);

    void showIxmeMexError(String title, IxmeMexError ixmeMexError);

    void finishActivation();

    void showCardActivated();
  }

}
