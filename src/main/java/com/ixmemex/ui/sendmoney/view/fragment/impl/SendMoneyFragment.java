/*
 * Fragment that acts as the view for a send-money presenter: the user picks a recipient (typed,
 * chosen from contact suggestions, or taken from a favorite or QR argument), an account type, an
 * amount and an optional message. The fragment builds its presenter in onCreate, starts it in
 * onViewCreated, and refreshes balance and favorite count on each resume. After that it forwards
 * recipient edits, selections and link clicks to the presenter. The presenter drives the UI back
 * through the many show/hide/set methods. Errors, dialogs and navigation go out through the host
 * activity, which must implement SendMoneyNavigator and be an AppCompatActivity.
 */
package com.ixmemex.ui.sendmoney.view.fragment.impl;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.ForcedAutoCompleteTextView;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRRecipient;
import com.ixmemex.domain.model.Transfer;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import app.core.common.util.AnalyticsEvent;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import e.app.common.text.AmountTextWatcher;
import core.app.common.watcher.CardFieldValidator;
import app.core.data.config.AppConfig;
import app.main.feature.sendmoney.adapter.ContactSuggestionAdapter;
import app.main.feature.sendmoney.presenter.SendMoneyPresenter;
import app.main.feature.sendmoney.presenter.impl.SendMoneyPresenterImpl;
import app.main.feature.sendmoney.view.adapter.FavoritesAdapter;
import app.main.feature.sendmoney.view.contract.SendMoneyView;
import com.ixmemex.ui.sendmoney.view.viewholder.impl.SendMoneyFavoriteViewHolder;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SendMoneyFragment extends BaseFragment2 implements SendMoneyView, TextWatcher, HtmlTextView.OnLinkClickListener, FavoritesAdapter.Callback, SendMoneyFavoriteViewHolder.FavoriteClickListener {

  @Inject
  public SendMoneyPresenter presenter;

  @Inject
  public ContactSuggestionAdapter recipientSuggestionAdapter;

  @Inject
  public AppConfig userSession;

  @BindView(R.id.groupIxmeMexAccountType)
  public Group mGroupIxmemexAccountType;

  @BindView(R.id.groupSmartMoneyAccountType)
  public Group mGroupSmartMoneyAccountType;

  @BindView(R.id.groupLimitedSendingBanner)
  public Group mGroupLimitedSendingBanner;

  @BindView(R.id.autoCompleteTextViewRecipient)
  public ForcedAutoCompleteTextView mAutoCompleteTextViewRecipient;

  @BindView(R.id.radioButtonIxmeMex)
  public RadioButton mRadioButtonIxmeMex;

  /**
   * Holds both account radio buttons so clearAccountSelection can uncheck them together.
   */
  @BindViews({R.id.radioButtonIxmeMex, R.id.radioButtonSmartMoney})
  public List<RadioButton> mViewRadioButtons;

  @BindView(R.id.radioButtonSmartMoney)
  public RadioButton mRadioButtonSmartMoney;

  @BindView(R.id.textViewBalance)
  public TextView mTextViewBalance;

  @BindView(R.id.imageViewClearRecipient)
  public ImageView mImageViewClearRecipient;

  @BindView(R.id.imageViewShowAllContacts)
  public ImageView mImageViewShowAllContacts;

  @BindView(R.id.viewFavoritesLoading)
  public View mViewLoadingFavorites;

  @BindView(R.id.textViewEmptyFavorites)
  public TextView mTextViewEmptyFavorites;

  @BindView(R.id.textViewLimitedSendingBanner)
  public HtmlTextView mTextViewLimitedSendingBanner;

  @BindView(R.id.textInputLayoutRecipient)
  public TextInputLayout mTextInputLayoutRecipient;

  @BindView(R.id.textViewAccountTypeTitle)
  public TextView mTextViewAccountTypeTitle;

  @BindView(R.id.textViewSmartMoneyType)
  public TextView mTextViewSmartMoneyType;

  @BindView(R.id.textViewMyFavoritesLabel)
  public TextView mTextViewMyFavoritesLabel;

  @BindView(R.id.viewFavoritesMaintenance)
  public View mViewFavoritesMaintenance;

  @BindView(R.id.viewGroupMyFavorites)
  public ViewGroup mViewGroupMyFavorites;

  @BindView(R.id.recyclerViewFavorites)
  public RecyclerView mRecyclerViewFavorites;

  @BindView(R.id.editTextAmount)
  public EditText mEditTextAmount;

  @BindView(R.id.textViewTransferFeeMayApply)
  public TextView mTextViewTransferFeeMayApply;

  @BindView(R.id.textInputLayoutAmount)
  public TextInputLayout mTextInputLayoutAmount;

  @BindView(R.id.editTextMessage)
  public EditText mEditTextMessage;

  @BindView(R.id.textInputLayoutMessage)
  public TextInputLayout mTextInputLayoutMessage;

  @BindView(R.id.buttonContinue)
  public Button mButtonContinue;

  @BindView(R.id.cardViewFavoritesError)
  public View mCardViewFavoritesError;

  @BindView(R.id.textViewViewAllFavorites)
  public TextView mTextViewViewAllFavorites;

  @BindView(R.id.groupSignature)
  public Group mGroupSignature;

  @BindView(R.id.textViewSignatureName)
  public TextView mTextViewSignatureName;

  @BindView(R.id.imageSignatureClose)
  public ImageView mImageSignatureClose;

  @BindView(R.id.constraintLayoutAccountTypeContainer)
  public ConstraintLayout mConstraintLayoutAccountTypeContainer;

  @BindView(R.id.constraintLayoutBalanceContainer)
  public ConstraintLayout mConstraintLayoutBalanceContainer;

  /**
   * The host activity cast in onCreate; every navigation, dialog and error display goes through
   * it.
   */
  public SendMoneyNavigator navigator;
  /**
   * Kept so removeAmountWatcher can detach the same instance that setupAmountWatcher attached.
   */
  public AmountTextWatcher amountWatcher;
  public FavoritesAdapter favoritesAdapter;
  /**
   * Read by the validity check in addValidationWatchers at each text change, so the recipient and
   * amount validators report errors only while this is true.
   */
  public boolean validationEnabled = false;

  /**
   * Stores the favorite under the "favorite" argument key, which getFavoriteArgument reads back
   * later.
   */
  public static SendMoneyFragment createWithFavorite(Favorite favorite) {
    Bundle bundle = new Bundle();
    SendMoneyFragment sendMoneyFragment = new SendMoneyFragment();
    bundle.putParcelable("favorite", favorite);
    sendMoneyFragment.setArguments(bundle);
    return sendMoneyFragment;
  }

  /**
   * Stores the QR recipient under the "recipient" argument key, read back by getQrRecipient.
   */
  public static SendMoneyFragment createWithQrRecipient(QRRecipient qrRecipient) {
    Bundle bundle = new Bundle();
    SendMoneyFragment sendMoneyFragment = new SendMoneyFragment();
    bundle.putParcelable("recipient", qrRecipient);
    sendMoneyFragment.setArguments(bundle);
    return sendMoneyFragment;
  }

  @Override
  public void setMessage(String message) {
    mEditTextMessage.setText(message);
  }

  /**
   * Returns 0 when elevation is unsupported, so callers never touch a missing action bar.
   */
  public float getActionBarElevation() {
    if (isElevationSupported()) {
      return (((AppCompatActivity) getActivity()).getSupportActionBar()).getElevation();
    }

    return 0;
  }

  /**
   * Limits the amount to between 0.0 and maxAmount and attaches a new watcher to the amount field.
   */
  @Override
  public void setupAmountWatcher(Double maxAmount) {
    amountWatcher = new AmountTextWatcher(mEditTextAmount, 0.0, maxAmount);
    amountWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
      @Override
      public void onAmountInvalid() {
        // Acts only when no error is shown yet, so repeated invalid keystrokes don't reset the
        // same error and button state each time.
        if (StringUtils.isEmpty(mTextInputLayoutAmount.getError())) {
          mTextViewTransferFeeMayApply.setVisibility(View.GONE);
          mTextInputLayoutAmount.setErrorEnabled(true);
          mTextInputLayoutAmount.setError(getString(R.string.error_please_enter_a_valid_amount));
          mButtonContinue.setEnabled(false);
        }
      }

      @Override
      public void onAmountValid() {
        // Clearing the error also disables it, which removes the reserved error space, and shows
        // the fee notice in its place.
        mTextInputLayoutAmount.setError(null);
        mTextInputLayoutAmount.setErrorEnabled(false);
        mTextViewTransferFeeMayApply.setVisibility(View.VISIBLE);
        mButtonContinue.setEnabled(true);
      }
    };
    mEditTextAmount.addTextChangedListener(amountWatcher);
  }

  @Override
  public void removeAmountWatcher() {
    // Detaches only the instance held in amountWatcher; a watcher attached by an earlier setup
    // call that was since replaced in that field stays attached.
    mEditTextAmount.removeTextChangedListener(amountWatcher);
  }

  /**
   * Also a precondition for the casts here: getActivity must be an AppCompatActivity, or the cast
   * throws before either check runs.
   */
  public boolean isElevationSupported() {
    return !StringUtils.isEmpty(((AppCompatActivity) getActivity()).getSupportActionBar())
      && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  @Override
  public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_send_money, container, false);
  }

  public View createFavoritesView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_favorites, container, false);
  }

  public View createEmptyFavoritesView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_empty_favorites, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    // The host activity must implement SendMoneyNavigator or this cast throws ClassCastException.
    navigator = (SendMoneyNavigator) getActivity();

    AppComponent appComponent = ComponentProvider.getAppComponent();
    analyticsTracker = appComponent.analyticsTrackerProvider.get();
    // The presenter gets the API client, favorite repository and the same analytics tracker stored
    // in the base field, and is attached to this view before any view exists. View-touching calls
    // therefore belong in onViewCreated and later.
    presenter = new SendMoneyPresenterImpl(appComponent.ixmeMexClientApiProvider.get(),
        AppComponent.getFavoriteRepository(appComponent), analyticsTracker);
    recipientSuggestionAdapter = new ContactSuggestionAdapter(requireContext());
    userSession = appComponent.appConfigProvider.get();
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Detaches before the base teardown so the presenter stops calling into this fragment first.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    navigator.onFragmentResumed(this);

    // Runs on every resume, not just the first, so balance and favorite count catch up after
    // returning from another screen.
    presenter.refreshBalance();
    presenter.loadFavoriteCount();

    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.withAction(AnalyticsEvent.EventAction.APPEAR);
    analyticsEvent.source = AnalyticsEvent.EventSource.SEND_MONEY;
    trackEvent(analyticsEvent);

    presenter.trackScreen();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Moves the action bar's elevation onto the balance container and flattens the bar, so the
    // shadow falls below the balance. For example, a bar at 8 gives the container 8 and the bar 0.
    if (isElevationSupported()) {
      this.mConstraintLayoutBalanceContainer.setElevation(getActionBarElevation());
      this.setActionBarElevation(0);
    }
  }

  @Override
  public void onStop() {
    if (isElevationSupported()) {
      // Restores the bar from the container's elevation; continuing the example, the bar goes back
      // to 8 when the fragment stops.
      this.setActionBarElevation(this.mConstraintLayoutBalanceContainer.getElevation());
    }
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mAutoCompleteTextViewRecipient.setAdapter(recipientSuggestionAdapter);
    mAutoCompleteTextViewRecipient.addTextChangedListener(this);
    // Name and number are read from the clicked row's own text views, not from adapter data, so
    // they match exactly what the row displays.
    mAutoCompleteTextViewRecipient.setOnItemClickListener((adapterView, view1, i, l) -> {
      String recipient = ((TextView) view1.findViewById(R.id.textViewContactItemName)).getText().toString();
      String contactNumber = ((TextView) view1.findViewById(R.id.textViewContactNumber)).getText().toString();

      presenter.onRecipientSelected(recipient);
      presenter.onRecipientNumberSelected(contactNumber);
    });

    // The presenter starts and requests favorites before the favorites adapter and recycler are
    // set up below.
    presenter.initialize();
    presenter.loadFavorites();

    favoritesAdapter = new FavoritesAdapter(this, userSession);
    mRecyclerViewFavorites.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    mRecyclerViewFavorites.setAdapter(favoritesAdapter);

    // Snaps the horizontal favorites list so scrolling settles on a whole item.
    LinearSnapHelper snapHelper = new LinearSnapHelper();
    snapHelper.attachToRecyclerView(mRecyclerViewFavorites);
  }

  public void setActionBarElevation(float elevation) {
    if (isElevationSupported()) {
      (((AppCompatActivity) getActivity()).getSupportActionBar()).setElevation(elevation);
    }
  }

  @Override
  public Favorite getFavoriteArgument() {
    // Returns null when the fragment was created without arguments, which is the case for any
    // instance not built by createWithFavorite.
    return getArguments() != null ? (Favorite) getArguments().getParcelable("favorite") : null;
  }

  @Override
  public QRRecipient getQrRecipient() {
    // Returns null when StringUtils.isEmpty reports the arguments empty; otherwise the "recipient"
    // value, which is itself null when the fragment was built by createWithFavorite.
    return StringUtils.isEmpty(getArguments()) ? null : (QRRecipient) getArguments().getParcelable("recipient");
  }

  @Override
  public String getCurrencyPrefix() {
    // Peso sign followed by one space, such as "₱ " before the amount.
    return getString(R.string.peso_sign) + " ";
  }

  @Override
  public String getMessageHint() {
    // The hint used while the message is editable; disableMessage swaps in a different hint.
    return getString(R.string.hint_optional_message);
  }

  @Override
  public void disableMessage() {
    // Disabling focus as well as input keeps the field from taking the cursor or the keyboard
    // while read-only.
    mEditTextMessage.setEnabled(false);
    mEditTextMessage.setFocusable(false);
    mEditTextMessage.setFocusableInTouchMode(false);
    mTextInputLayoutMessage.setHint(getString(R.string.hint_message));
  }

  @Override
  public void enableMessage() {
    mEditTextMessage.setEnabled(true);
    mEditTextMessage.setFocusable(true);
    mEditTextMessage.setFocusableInTouchMode(true);
    mTextInputLayoutMessage.setHint(getMessageHint());
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // no-op
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Gives the presenter the number of characters about to be inserted, before the change is
    // applied.
    presenter.onBeforeRecipientChanged(after);
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Clearing the Editable here counts as a new edit, so the text watchers on this field fire
    // again for the now-empty text before this call reports it.
    if (presenter.shouldClearInput()) {
      s.clear();
    }
    presenter.onRecipientChanged(s.toString());
  }

  @Override
  public void onLinkClick(String data, View viewSource) {
    // Any link in the limited-sending banner opens all favorites; the link data is not inspected.
    navigator.openAllFavorites();
  }

  @Override
  public void goBack() {
    navigateBack();
  }

  @Override
  public void hideAccountTypeContainer() {
    mConstraintLayoutAccountTypeContainer.setVisibility(View.GONE);
  }

  @Override
  public void showAccountTypeContainer() {
    mConstraintLayoutAccountTypeContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideIxmeMexAccountType() {
    mGroupIxmemexAccountType.setVisibility(View.GONE);
  }

  @Override
  public void showIxmeMexAccountType() {
    mGroupIxmemexAccountType.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSmartMoneyAccountType() {
    mGroupSmartMoneyAccountType.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSmartMoneyAccountType() {
    mGroupSmartMoneyAccountType.setVisibility(View.GONE);
  }

  @Override
  public void hideSignatureGroup() {
    mGroupSignature.setVisibility(View.GONE);
  }

  @Override
  public void showSignatureName(String sendIn) {
    this.mTextViewSignatureName.setText(getString(R.string.signature_msg_send_money_by, sendIn));
  }

  @Override
  public void showViewAllFavorites() {
    mTextViewViewAllFavorites.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideMyFavorites() {
    mViewGroupMyFavorites.setVisibility(View.GONE);
  }

  @Override
  public void showMyFavorites() {
    mViewGroupMyFavorites.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideViewAllFavorites() {
    mTextViewViewAllFavorites.setVisibility(View.GONE);
  }

  @Override
  public void setFavoritesLabel() {
    mTextViewMyFavoritesLabel.setText(R.string.label_favorites);
  }

  @Override
  public void enableFields() {
    mTextInputLayoutRecipient.setEnabled(true);
    // Besides enabling inputs, passes the current trimmed recipient to the presenter so it can
    // restore recipient-dependent state.
    mTextViewAccountTypeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_label));

    mTextInputLayoutAmount.setEnabled(true);
    mTextInputLayoutMessage.setEnabled(true);
    mImageSignatureClose.setEnabled(true);
    presenter.onFieldsEnabled(getRecipient());
  }

  @Override
  public void showRecipientDropdown() {
    mAutoCompleteTextViewRecipient.showDropDown();
  }

  @Override
  public void disableFields() {
    mTextInputLayoutRecipient.setEnabled(false);
    mTextViewAccountTypeTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_label_disabled));

    mTextInputLayoutAmount.setEnabled(false);
    mTextInputLayoutMessage.setEnabled(false);
    mImageSignatureClose.setEnabled(false);
    // Also hides the clear-recipient button so a disabled recipient can't be cleared.
    hideClearRecipientButton();
  }

  @Override
  public String getRecipient() {
    // Trimmed, so a recipient of only spaces comes back as an empty string.
    return this.mAutoCompleteTextViewRecipient.getText().toString().trim();
  }

  @Override
  public void setRecipient(String number) {
    this.mAutoCompleteTextViewRecipient.setText(number);
  }

  @Override
  public void setNumericRecipientInput() {
    // rejects the whole change as soon as one inserted character is not a digit
    InputFilter digitsFilter = (source, start, end, dest, dstart, dend) -> {
      for (; start < end; start++) {
        if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(start))).matches()) {
          return "";
        }
      }
      return null;
    };
    mAutoCompleteTextViewRecipient.setInputType(InputType.TYPE_CLASS_NUMBER);
    // setFilters replaces the field's whole filter array, so this digit filter becomes the only
    // one on the recipient field.
    mAutoCompleteTextViewRecipient.setFilters(new InputFilter[]{digitsFilter});
    mTextInputLayoutRecipient.setHint(getString(R.string.hint_recipient_number));
  }

  @Override
  public void hideFavoritesMaintenance() {
    mViewFavoritesMaintenance.setVisibility(View.GONE);
  }

  @Override
  public void showFavoritesLoading() {
    mViewLoadingFavorites.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFavoritesLoading() {
    mViewLoadingFavorites.setVisibility(View.GONE);
  }

  @Override
  public void showFavoritesMaintenance() {
    mViewFavoritesMaintenance.setVisibility(View.VISIBLE);
  }

  @Override
  public void showFavoritesError() {
    mCardViewFavoritesError.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFavoritesError() {
    mCardViewFavoritesError.setVisibility(View.GONE);
  }

  @Override
  public void showFavoritesCount(int favoritesCount, int maxFavoritesCount) {
    // The label is formatted with both numbers, such as 3 of a maximum of 10 saved favorites.
    mTextViewMyFavoritesLabel.setText(getString(R.string.label_my_favorites, favoritesCount, maxFavoritesCount));
  }

  @Override
  public void showLimitedSendingBanner() {
    mGroupLimitedSendingBanner.setVisibility(View.VISIBLE);
    // The listener is attached only once the banner is shown, so link clicks are handled only
    // after this call.
    this.mTextViewLimitedSendingBanner.setOnLinkClickListener(this);
  }

  @Override
  public void showRecipientError() {
    // Shown through CardFieldValidator on the recipient layout; this is also the error callback
    // the recipient validator uses.
    CardFieldValidator.showError(mTextInputLayoutRecipient, getString(R.string.error_recipient));
  }

  @Override
  public void showFailureError() {
    String errorTitle = getString(R.string.dialog_error_unexpected);
    String errorMessage = getString(R.string.error_unexpected_imf);
    navigator.showMessageDialog(errorTitle, errorMessage);
  }

  @Override
  public void showError(IxmeMexError ixmeMexError) {
    navigator.showError(getString(R.string.dialog_error_unexpected), ixmeMexError);
  }

  @Override
  public void showLimitError() {
    String errorTitle = getString(R.string.dialog_error_unexpected);
    String errorMessage = getString(R.string.dialog_message_daily_limit_reached);

    navigator.showMessageDialog(errorTitle, errorMessage);
  }

  @Override
  public void showMaintenanceError() {
    String errorTitle = getString(R.string.dialog_error_unexpected);
    String errorMessage = getString(R.string.dialog_error_send_favorite_maintenance);

    navigator.showMessageDialog(errorTitle, errorMessage);
  }

  @Override
  public void showAmountError() {
    mTextInputLayoutAmount.setHintEnabled(false);
    // The hint is turned off first, and the error text includes the monthly limit string; this is
    // also the amount validator's error callback.
    mTextInputLayoutAmount.setError(getString(R.string.error_please_enter_a_valid_amount_not_over_the_limit, getString(R.string.limit_amount_monthly)));
  }

  @Override
  public void clearRecipient() {
    // Goes through the widget's setForcedText rather than setText.
    mAutoCompleteTextViewRecipient.setForcedText("");
  }

  @Override
  public void hideContactsButton() {
    mImageViewShowAllContacts.setVisibility(View.GONE);
  }

  @Override
  public void showContactsButton() {
    mImageViewShowAllContacts.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideClearRecipientButton() {
    mImageViewClearRecipient.setVisibility(View.GONE);
  }

  @Override
  public void showClearRecipientButton() {
    mImageViewClearRecipient.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideFavorites() {
    mRecyclerViewFavorites.setVisibility(View.GONE);
  }

  @Override
  public void showFavorites() {
    mRecyclerViewFavorites.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmptyFavorites() {
    mTextViewEmptyFavorites.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyFavorites() {
    mTextViewEmptyFavorites.setVisibility(View.GONE);
  }

  @Override
  public void showFavoritesList(List<Favorite> data) {
    // Submits the list to the adapter created in onViewCreated.
    favoritesAdapter.submitList(data);
  }

  @Override
  public void reload() {
    reloadContent();
  }

  @Override
  public void selectIxmeMexAccount() {
    this.mRadioButtonIxmeMex.setChecked(true);
  }

  @Override
  public void selectSmartMoneyAccount() {
    this.mRadioButtonSmartMoney.setChecked(true);
  }

  @Override
  public void showBalance(String formattedBalance) {
    mTextViewBalance.setText(formattedBalance);
  }

  @Override
  public void showBalanceContainer() {
    mConstraintLayoutBalanceContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideBalance() {
    mConstraintLayoutBalanceContainer.setVisibility(View.GONE);
  }

  @Override
  public void showSmartMoneyTypeTitle() {
    mTextViewSmartMoneyType.setText(R.string.title_smart_money_type);
  }

  @Override
  public void showSmartMoneyTypeDescription() {
    mTextViewSmartMoneyType.setText(R.string.error_smart_money_type_desc);
  }

  @Override
  public void showSnackbar(String title) {
    // The snackbar action retries refreshBalance.
    showActionMessage(200, title, view -> presenter.refreshBalance());
  }

  @Override
  public void markFromDeepLink(String pmUrl) {
    // Adds the deep-link flag to the inherited analytics event; the URL argument is not used.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
    // Clearing the intent data makes later getDeepLinkData calls return null, so the same link is
    // not handled again on a later pass.
    getActivity().getIntent().setData(null);
  }

  @Override
  public void onFavoriteCountLoaded(FavoriteCount favoriteCount) {
    navigator.onFavoriteCountLoaded(favoriteCount);
  }

  @Override
  public RecyclerView.ViewHolder onCreateFavoriteViewHolder(ViewGroup parent, AppConfig appConfig) {
    // Creates the holder type that onBindFavoriteViewHolder casts to, which keeps that cast valid.
    return SendMoneyFavoriteViewHolder.create(parent, this, appConfig);
  }

  @Override
  public void onBindFavoriteViewHolder(RecyclerView.ViewHolder holder, Favorite favorite) {
    ((SendMoneyFavoriteViewHolder) holder).favorite = favorite;
    ((SendMoneyFavoriteViewHolder) holder).presenter.setFavorite(favorite);
  }

  @Override
  public void openTransferDetails(Transfer transfer, boolean hasTopUpTransfer, FavoriteDetails favoriteDetails) {
    navigator.openTransferReceipt(transfer, hasTopUpTransfer, favoriteDetails);
  }

  @Override
  public void clearAccountSelection() {
    for (RadioButton radioButton : this.mViewRadioButtons) {
      radioButton.setChecked(false);
    }
  }

  @Override
  public String getAmount() {
    return mEditTextAmount.getText().toString();
  }

  @Override
  public String getDeepLinkData() {
    // Null once markFromDeepLink has cleared the intent data or when the activity was started
    // without data.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public String getMessage() {
    return mEditTextMessage.getText().toString();
  }

  @Override
  public boolean isIxmeMexAccountSelected() {
    return this.mRadioButtonIxmeMex.isChecked();
  }

  @Override
  public boolean isSmartMoneySelected() {
    return this.mRadioButtonSmartMoney.isChecked();
  }

  @Override
  public void setAmount(String amount) {
    mEditTextAmount.setText(amount);
  }

  @Override
  public void clearRecipientSuggestions() {
    // Dropping the adapter and the click listener stops suggestions and stops selections from
    // reaching the presenter; nothing in this fragment reattaches them after onViewCreated.
    mAutoCompleteTextViewRecipient.setAdapter(null);
    mAutoCompleteTextViewRecipient.setOnItemClickListener(null);
  }

  @Override
  public void focusRecipient() {
    this.mAutoCompleteTextViewRecipient.requestFocus();
  }

  @Override
  public void addValidationWatchers() {
    // One shared lambda reads validationEnabled at each check, so changing that field affects both
    // validators at once.
    CardFieldValidator.ValidityCheck validityCheck = () -> validationEnabled;

    // Appended next to this fragment's own recipient watcher and any amount watcher, not replacing
    // them; calling this twice stacks duplicate validators.
    mAutoCompleteTextViewRecipient.addTextChangedListener(new CardFieldValidator(mTextInputLayoutRecipient).setValidityCheck(validityCheck).setErrorCallback(this::showRecipientError));
    mEditTextAmount.addTextChangedListener(new CardFieldValidator(mTextInputLayoutAmount).setValidityCheck(validityCheck).setErrorCallback(this::showAmountError));
  }

  /**
   * Contract the host activity fulfils: this fragment calls every method here except onDismiss,
   * plus onFragmentResumed and navigateBack-style behavior inherited through BaseView and the base
   * fragment.
   */
  public interface SendMoneyNavigator extends BaseView {

    void onDismiss();

    void openAllFavorites();

    void onFavoriteCountLoaded(FavoriteCount favoriteCount);

    void showError(String title, IxmeMexError ixmeMexError);

    void showMessageDialog(String title, String message);

    void openTransferReceipt(Transfer transfer, boolean hasTopUpTransfer, FavoriteDetails favoriteDetails);
  }
}
