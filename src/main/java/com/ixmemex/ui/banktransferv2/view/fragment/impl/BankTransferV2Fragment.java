/*
 * Collects the amount, purpose, account number, recipient names and mobile number for a bank
 * transfer, and serves as the passive view of a BankTransferV2Presenter. onCreate reads
 * dependencies from the activity component, picks the presenter class by a feature flag and
 * attaches this fragment to it. onViewCreated loads the tint colors and then starts the presenter.
 * The presenter fills the fields through the setters and reads them back through trimmed getters.
 * Input feedback comes from an AmountTextWatcher bounded by the presenter's maximum and from
 * CardFieldValidators that read continueClicked. The host activity must implement Listener, which
 * receives the confirmation, success and error-dialog calls.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import e.app.common.text.AmountTextWatcher;
import core.app.common.watcher.CardFieldValidator;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.usecase.BalanceUseCase;
import core.app.domain.usecase.BankTransferUseCase;
import app.core.domain.usecase.ContactUseCase;
import app.core.data.repository.FavoriteRepository;
import app.core.feature.banktransfer.presenter.BankTransferV2Presenter;
import app.core.feature.banktransfer.presenter.impl.BankTransferV2PresenterImpl;
import app.core.feature.banktransfer.presenter.impl.BankTransferV2PresenterNewImpl;
import app.core.feature.banktransfer.view.contract.BankTransferV2View;
import core.app.common.util.Preconditions;
import io.reactivex.rxjava3.subjects.Subject;

public class BankTransferV2Fragment extends BaseFragment2 implements BankTransferV2View {
    /**
     * Assigned in onCreate and null before it. Both the lifecycle methods and the listeners set up
     * by the view binding call into it.
     */
    public BankTransferV2Presenter presenter;
    /**
     * The host activity is cast to Listener in onCreate, so an activity that does not implement it
     * fails there with a ClassCastException.
     */
    public Listener listener;
    /**
     * Both tints are loaded in onViewCreated just before presenter.start(), so they are ready when
     * setMaxAmount's callbacks first run.
     */
    public ColorStateList validColor;
    public ColorStateList invalidColor;
    /**
     * setMaxAmount builds a new watcher on each call, bounded from 0.0 to the given maximum.
     */
    public AmountTextWatcher amountWatcher;

    @BindView(R.id.dgbt_edittext_amount) public TextInputEditText mTextInputEditTextAmount;
    @BindView(R.id.dgbt_input_layout_amount) public TextInputLayout mTextInputLayoutAmount;
    @BindView(R.id.dgbt_text_amount_helper_text) public TextView mTextViewAmountHelperText;
    @BindView(R.id.dgbt_button_continue) public Button mButtonContinue;
    @BindView(R.id.dgbt_group_balance_container) public Group mGroupBalanceContainer;
    @BindView(R.id.dgbt_text_view_balance) public TextView mTextViewBalance;
    @BindView(R.id.dgbt_input_layout_account_number) public TextInputLayout mTextInputLayoutAccountNumber;
    @BindView(R.id.dgbt_edittext_account_number) public TextInputEditText mTextInputEditTextAccountNumber;
    @BindView(R.id.dgbt_input_layout_first_name) public TextInputLayout mTextInputLayoutFirstName;
    @BindView(R.id.dgbt_edittext_first_name) public TextInputEditText mTextInputEditTextFirstName;
    @BindView(R.id.dgbt_edittext_middle_name) public TextInputEditText mTextInputEditTextMiddleName;
    @BindView(R.id.dgbt_input_layout_last_name) public TextInputLayout mTextInputLayoutLastName;
    @BindView(R.id.dgbt_edittext_last_name) public TextInputEditText mTextInputEditTextLastName;
    @BindView(R.id.dgbt_edittext_recipient_mobile_number)
    public TextInputEditText mTextInputEditTextRecipientMobileNumber;
    @BindView(R.id.dgbt_input_layout_purpose) public TextInputLayout mTextInputLayoutPurpose;
    @BindView(R.id.dgbt_edittext_purpose) public TextInputEditText mTextInputEditTextPurpose;
    /**
     * Set to true only by the Continue button's click handler in the view binding. Nothing shown
     * resets it, so it stays true once set. The shared ValidityCheck built in addTextWatchers
     * reads it.
     */
    public boolean continueClicked = false;
    /**
     * Captured in onStart and written back in onStop. It stays 0 if canUseElevation was false at
     * onStart.
     */
    private float savedActionBarElevation;

    /**
     * Each factory stores exactly one of three argument keys. The two getters for the other keys
     * then get null from the Bundle.
     */
    public static BankTransferV2Fragment newInstanceForFavorite(Favorite favorite) {
        Bundle args = new Bundle();
        BankTransferV2Fragment fragment = new BankTransferV2Fragment();
        args.putParcelable("favorite", favorite);
        fragment.setArguments(args);
        return fragment;
    }

    public static BankTransferV2Fragment newInstanceForBank(Bank bank) {
        Bundle args = new Bundle();
        BankTransferV2Fragment fragment = new BankTransferV2Fragment();
        args.putParcelable("bank", bank);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stored under "bank_recipient", the key that getQrRecipient reads.
     */
    public static BankTransferV2Fragment newInstanceForRecipient(
            QRBankTransferRecipient recipient) {
        Bundle args = new Bundle();
        BankTransferV2Fragment fragment = new BankTransferV2Fragment();
        args.putParcelable("bank_recipient", recipient);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // A direct cast, so the host must be a Listener before any presenter callback reaches
        // showConfirmation, openSuccessScreen or showErrorDialog.
        listener = (Listener) getActivity();

        // Each dependency is pulled straight from the activity component's providers and static
        // AppComponent accessors, not injected into fields.
        AppComponent.ActivityComponentImpl activityComponent =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
        AppConfig appConfig = activityComponent.appComponent.appConfigProvider.get();
        BalanceUseCase balanceUseCase = AppComponent.getBalanceUseCase(activityComponent.appComponent);
        BankTransferUseCase bankTransferUseCase =
                AppComponent.getBankTransferUseCase(activityComponent.appComponent);
        FavoriteRepository favoriteRepository =
                AppComponent.getFavoriteRepository(activityComponent.appComponent);
        ContactUseCase contactUseCase = AppComponent.getContactUseCase(activityComponent.appComponent);
        Subject<IxmeMexError> errorSubject = activityComponent.appComponent.errorSubjectProvider.get();

        // The presenter implementation depends on a feature toggle of the app configuration.
        BankTransferV2Presenter bankTransferPresenter;
        if (appConfig.getFeatureFlags().isNewBankTransferEnabled()) {
            // Both implementations take the same six dependencies in the same order, so the flag
            // only changes which class is built.
            bankTransferPresenter = new BankTransferV2PresenterNewImpl(appConfig, balanceUseCase,
                    bankTransferUseCase, favoriteRepository, contactUseCase, errorSubject);
        } else {
            bankTransferPresenter = new BankTransferV2PresenterImpl(appConfig, balanceUseCase,
                    bankTransferUseCase, favoriteRepository, contactUseCase, errorSubject);
        }
        Preconditions.checkNotNull(bankTransferPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = bankTransferPresenter;
        // Attached here and detached in onDestroy. Presenter calls can therefore arrive any time
        // between those two lifecycle points.
        bankTransferPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host this fragment is now in front before the presenter resumes.
        listener.onFragmentResumed(this);

        presenter.onResume();
        // A retry is issued on every resume, not only after a failure.
        presenter.retry();

        // Records an APPEAR event tagged with this screen's event source each time the fragment
        // resumes.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.source = getEventSource();
        trackEvent(event);
    }

    @Override
    public void onDestroy() {
        // The view is detached before the base class tears down.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The action bar's current elevation is copied onto the balance group and the bar is
        // flattened to 0. For example, a bar at 8 gives the group 8 and leaves the bar at 0 until
        // onStop puts 8 back.
        if (canUseElevation()) {
            savedActionBarElevation = getActionBarElevation();
            mGroupBalanceContainer.setElevation(savedActionBarElevation);
            setActionBarElevation(0);
        }
    }

    @Override
    public void onStop() {
        // Restores the elevation saved in onStart. setActionBarElevation does nothing when
        // canUseElevation is false.
        setActionBarElevation(savedActionBarElevation);

        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        validColor = ResourcesCompat.getColorStateList(getResources(), R.color.validColor,
                getActivity().getTheme());
        invalidColor = getResources().getColorStateList(R.color.invalidColor);

        // Started only after the view exists, so the presenter's setter calls reach views that are
        // already bound.
        presenter.start();
    }

    @Override
    public View createContentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false, which leaves attaching the view to the caller. The error and
        // network-error views below follow the same pattern with their own layouts.
        return inflater.inflate(R.layout.bank_transfer_v2_content, container, false);
    }

    @Override
    public View createErrorView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.bank_transfer_v2_empty, container, false);
    }

    @Override
    public View createNetworkErrorView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bank_transfer_v2_alternate, container, false);
    }

    /**
     * Handles the keyboard action on the mobile number field. Unlike the Continue button handler,
     * this path calls onContinue without setting continueClicked.
     */
    @OnEditorAction(R.id.dgbt_edittext_recipient_mobile_number)
    public boolean onMobileNumberActionDone(int actionId) {
        // Returning true marks the Done action as consumed. Any other action returns false, so the
        // system handles it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onContinue();
            return true;
        }

        return false;
    }

    @Override
    public void setTitle(String title) {
        // The title is set only when the host is an AppCompatActivity; otherwise the call is
        // silently ignored.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setAmount(String amount) {
        mTextInputEditTextAmount.setText(amount);
    }

    @Override
    public String getAmount() {
        // Removes every "PHP" and comma, then trims. For example, "PHP 1,250.50" becomes
        // "1250.50".
        return mTextInputEditTextAmount.getText()
                .toString().replace("PHP", "").replace(",", "").trim();
    }

    @Override
    public void setPurpose(String purpose) {
        mTextInputEditTextPurpose.setText(purpose);
    }

    @Override
    public String getPurpose() {
        return mTextInputEditTextPurpose.getText().toString().trim();
    }

    @Override
    public void setMaxAmount(Double maxAmount) {
        // Each valid or invalid result re-tints the field and its hint, swaps the helper text and
        // color, and enables or disables Continue. Continue's enabled state therefore follows the
        // amount's range check.
        amountWatcher = new AmountTextWatcher(mTextInputEditTextAmount, 0.0, maxAmount);
        amountWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
            @Override
            public void onAmountValid() {
                ViewCompat.setBackgroundTintList(mTextInputEditTextAmount, validColor);
                mTextInputLayoutAmount.setDefaultHintTextColor(validColor);

                mTextViewAmountHelperText.setText(
                        getString(R.string.transfer_to_max_amount_helper_text)
                );
                mTextViewAmountHelperText.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.colorTextLight)
                );

                mButtonContinue.setEnabled(true);
            }

            @Override
            public void onAmountInvalid() {
                ViewCompat.setBackgroundTintList(mTextInputEditTextAmount, invalidColor);
                mTextInputLayoutAmount.setDefaultHintTextColor(invalidColor);

                mTextViewAmountHelperText.setText(
                        getString(R.string.transfer_to_max_amount_invalid_helper_text)
                );
                mTextViewAmountHelperText.setTextColor(
                        ContextCompat.getColor(getContext(), R.color.colorTextError)
                );

                mButtonContinue.setEnabled(false);
            }
        };

        mTextInputEditTextAmount.addTextChangedListener(amountWatcher);
    }

    @Override
    public void focusAmount() {
        mTextInputEditTextAmount.requestFocus();
    }

    @Override
    public void setBalance(String balance) {
        mTextViewBalance.setText(balance);
    }

    @Override
    public void showAccountNumberError() {
        // The floating hint is turned off so the error text replaces it. The message comes from
        // one shared format string that takes the field's label.
        mTextInputLayoutAccountNumber.setHintEnabled(false);
        mTextInputLayoutAccountNumber.setError(getString(R.string.transaction_amount_error,
                getString(R.string.account_number)));
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        mTextInputEditTextAccountNumber.setText(accountNumber);
    }

    @Override
    public String getAccountNumber() {
        return mTextInputEditTextAccountNumber.getText().toString().trim();
    }

    @Override
    public void showFirstNameError() {
        mTextInputLayoutFirstName.setHintEnabled(false);
        mTextInputLayoutFirstName.setError(getString(R.string.transaction_amount_error,
                getString(R.string.bank_account_first_name_hint)));
    }

    @Override
    public void setFirstName(String firstName) {
        mTextInputEditTextFirstName.setText(firstName);
    }

    @Override
    public String getFirstName() {
        return mTextInputEditTextFirstName.getText().toString().trim();
    }

    @Override
    public void setMiddleName(String middleName) {
        mTextInputEditTextMiddleName.setText(middleName);
    }

    @Override
    public String getMiddleName() {
        return mTextInputEditTextMiddleName.getText().toString().trim();
    }

    @Override
    public void showLastNameError() {
        mTextInputLayoutLastName.setHintEnabled(false);
        mTextInputLayoutLastName.setError(getString(R.string.transaction_amount_error,
                getString(R.string.bank_account_last_name_hint)));
    }

    @Override
    public void setLastName(String lastName) {
        mTextInputEditTextLastName.setText(lastName);
    }

    @Override
    public String getLastName() {
        return mTextInputEditTextLastName.getText().toString().trim();
    }

    @Override
    public void setRecipientMobileNumber(String mobileNumber) {
        mTextInputEditTextRecipientMobileNumber.setText(mobileNumber);
    }

    @Override
    public String getRecipientMobileNumber() {
        return mTextInputEditTextRecipientMobileNumber.getText().toString().trim();
    }

    @Override
    public void showConfirmation(BankTransfer bankTransfer, FavoriteDetails favoriteDetails) {
        listener.showConfirmation(bankTransfer, favoriteDetails);
    }

    @Override
    public void onTransferSuccess() {
        showContentView();
        // Shows the content view first, then opens the success screen 100 ms later. The Handler is
        // created on the calling thread's looper.
        new Handler().postDelayed(() -> listener.openSuccessScreen(), 100L);
    }

    @Override
    public void addTextWatchers() {
        // One lambda is shared by all five validators. It reads continueClicked each time it is
        // evaluated, so a later Continue tap is seen by every validator.
        CardFieldValidator.ValidityCheck validityCheck = () -> continueClicked;

        // Each validator pairs a field's layout with that field's show*Error method. The middle
        // name and mobile number fields get no validator.
        CardFieldValidator amountValidator = new CardFieldValidator(mTextInputLayoutAmount);
        amountValidator.errorCallback = this::showAmountError;
        amountValidator.validityCheck = validityCheck;
        mTextInputEditTextAmount.addTextChangedListener(amountValidator);

        CardFieldValidator purposeValidator = new CardFieldValidator(mTextInputLayoutPurpose);
        purposeValidator.errorCallback = this::showPurposeError;
        purposeValidator.validityCheck = validityCheck;
        mTextInputEditTextPurpose.addTextChangedListener(purposeValidator);

        CardFieldValidator accountNumberValidator = new CardFieldValidator(mTextInputLayoutAccountNumber);
        accountNumberValidator.errorCallback = this::showAccountNumberError;
        accountNumberValidator.validityCheck = validityCheck;
        mTextInputEditTextAccountNumber.addTextChangedListener(accountNumberValidator);

        CardFieldValidator firstNameValidator = new CardFieldValidator(mTextInputLayoutFirstName);
        firstNameValidator.errorCallback = this::showFirstNameError;
        firstNameValidator.validityCheck = validityCheck;
        mTextInputEditTextFirstName.addTextChangedListener(firstNameValidator);

        CardFieldValidator lastNameValidator = new CardFieldValidator(mTextInputLayoutLastName);
        lastNameValidator.errorCallback = this::showLastNameError;
        lastNameValidator.validityCheck = validityCheck;
        mTextInputEditTextLastName.addTextChangedListener(lastNameValidator);
    }

    /**
     * Returns 0 when canUseElevation is false. That value then flows into the callers that copy or
     * restore it.
     */
    public float getActionBarElevation() {
        if (canUseElevation()) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar().getElevation();
        }

        return 0;
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // Every error dialog uses the same generic header. Only the message varies by caller.
        listener.showErrorDialog(getString(R.string.generic_oops_error_text), errorMessage);
    }

    @Override
    public void onClose() {
        navigateBack();
    }

    @Override
    public void showRetryMessage(String message) {
        // The message's action button calls presenter.retry(), the same call onResume makes.
        showActionMessage(200, message, view -> presenter.retry());
    }

    @Override
    public void showGenericError() {
        showErrorDialog(getString(R.string.something_went_wrong_error_text));
    }

    @Override
    public void showTransferError() {
        // The generic transfer-error text fills the failed-transfer format string.
        showErrorDialog(getString(R.string.transfer_to_failed_error_text,
                getString(R.string.transfer_to_error_generic)));
    }

    @Override
    public void showServerError() {
        showErrorDialog(getString(R.string.something_went_wrong_with_code_error_text,
                getString(R.string.server_error)));
    }

    @Override
    public void showAmountError() {
        mTextInputLayoutAmount.setHintEnabled(false);
        mTextInputLayoutAmount.setError(getString(R.string.transaction_amount_error,
                getString(R.string.transfer_to_field_amount_hint)));
    }

    @Override
    public void showPurposeError() {
        mTextInputLayoutPurpose.setHintEnabled(false);
        mTextInputLayoutPurpose.setError(getString(R.string.transaction_amount_error,
                getString(R.string.delivery_submit_purpose_field_error)));
    }

    @Override
    public void hideLoading() {
        showContentView();
    }

    @Override
    public void hideBalance() {
        mGroupBalanceContainer.setVisibility(View.GONE);
    }

    @Override
    public void showBalance() {
        mGroupBalanceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public Favorite getFavorite() {
        // Returns null when StringUtils.isEmpty reports the arguments as empty. Otherwise it reads
        // the "favorite" entry, which is null unless newInstanceForFavorite built this fragment.
        return StringUtils.isEmpty(getArguments())
                ? null
                : (Favorite) getArguments().getParcelable("favorite");
    }

    @Override
    public Bank getBank() {
        // Same pattern as getFavorite, using the "bank" key written by newInstanceForBank.
        return StringUtils.isEmpty(getArguments())
                ? null
                : (Bank) getArguments().getParcelable("bank");
    }

    @Override
    public QRBankTransferRecipient getQrRecipient() {
        // Same pattern as getFavorite, using the "bank_recipient" key written by
        // newInstanceForRecipient.
        return StringUtils.isEmpty(getArguments())
                ? null
                : (QRBankTransferRecipient) getArguments().getParcelable(
                        "bank_recipient");
    }

    /**
     * True only when StringUtils.isEmpty does not report the support action bar as empty and the
     * API level is at least LOLLIPOP (21). The cast requires an AppCompatActivity host.
     */
    public final boolean canUseElevation() {
        return !StringUtils.isEmpty(
                ((AppCompatActivity) getActivity()).getSupportActionBar())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The elevation is changed only when canUseElevation allows it, so onStop and the focus
     * listener are safe to call on any host.
     */
    public void setActionBarElevation(float elevation) {
        if (canUseElevation()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(elevation);
        }
    }

    /**
     * Implemented by the host activity. The fragment forwards confirmation, success and
     * error-dialog requests to it rather than handling them itself.
     */
    public interface Listener extends BaseView {
        void openSuccessScreen();
        void showConfirmation(BankTransfer bankTransfer, FavoriteDetails favoriteDetails);
        void showErrorDialog(String header, String message);
    }
}
