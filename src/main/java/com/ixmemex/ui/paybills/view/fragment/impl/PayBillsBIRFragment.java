/*
 * Drives a bill-payment form screen as the view half of a presenter pair. onCreate builds the
 * presenter, attaches this fragment and a FormBinder, then onViewCreated resolves the amount tints
 * and calls presenter.initialize, which calls back into the setup and add methods to build and
 * wire the fields. Each field's text, focus and click streams are subscribed and handed to
 * presenter.addDisposables, so edits flow to the presenter as component values. The inputLayouts
 * map, filled by those setup methods, is shared with the date getters and the field-error methods.
 * Results, messages and errors go to the hosting activity through FragmentHost.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.util.Log;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.Billable;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UIComponent;
import com.ixmemex.domain.model.UIValue;

import app.core.ComponentProvider;
import core.app.common.spinner.SpinnerAdapters;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.util.StringUtils;
import e.app.common.text.AmountTextWatcher;
import core.app.common.watcher.CardFieldValidator;
import modules.core.features.paybills.presenter.PayBillsBIRPresenter;
import modules.core.features.paybills.presenter.impl.PayBillsBIRPresenterImpl;
import modules.core.features.paybills.ui.view.PayBillsBIRView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;
import app.support.view.text.EditTextUtils;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * View for the presenter: it renders what the presenter asks for and reports user input back. The
 * activity it is attached to must implement FragmentHost.
 */
public class PayBillsBIRFragment extends BaseFragment2 implements PayBillsBIRView
{
    @BindView(R.id.continue_button)
    public Button mButtonContinue;

    @BindView(R.id.amount_edit_text)
    public EditText mEditTextAmount;

    @BindView(R.id.form_series_edit_text)
    public EditText mEditTextFormSeries;

    @BindView(R.id.form_type_edit_text)
    public EditText mEditTextFormType;

    @BindView(R.id.branch_code_edit_text)
    public EditText mEditTextBranchCode;

    @BindView(R.id.account_number_edit_text)
    public EditText mEditTextAccountNumber;

    @BindView(R.id.rdo_code_edit_text)
    public EditText mEditTextRDOCode;

    @BindView(R.id.type_of_tax_edit_text)
    public EditText mEditTextTaxType;

    @BindView(R.id.amount_text_input_layout)
    public TextInputLayout mTextInputLayoutAmount;

    @BindView(R.id.form_series_text_input_layout)
    public TextInputLayout mTextInputLayoutFormSeries;

    @BindView(R.id.form_type_text_input_layout)
    public TextInputLayout mTextInputLayoutFormType;

    @BindView(R.id.branch_code_text_input_layout)
    public TextInputLayout mTextInputLayoutBranchCode;

    @BindView(R.id.account_number_text_input_layout)
    public TextInputLayout mTextInputLayoutAccountNumber;

    @BindView(R.id.rdo_code_text_input_layout)
    public TextInputLayout mTextInputLayoutRDOCode;

    @BindView(R.id.type_of_tax_text_input_layout)
    public TextInputLayout mTextInputLayoutTaxType;

    @BindView(R.id.confirmation_text_view)
    public TextView mTextViewBCF;

    @BindView(R.id.biller_image_view)
    public ImageView mImageViewBiller;

    @BindView(R.id.biller_text_view)
    public TextView mTextViewBiller;

    @BindView(R.id.balance_text_view)
    public TextView mTextViewAvailableBalance;

    @BindView(R.id.containers_linear_layout)
    public LinearLayout mUIContainer;

    @BindView(R.id.available_balance_view)
    public ViewGroup mViewGroupAvailableBalanceContainer;

    /**
     * Created and attached in onCreate and detached in onDestroy. It also owns every subscription
     * made here, through addDisposables.
     */
    public PayBillsBIRPresenter presenter;

    /**
     * Replaced on each setAmountLimit call. Each call also adds one more text listener to the
     * amount field.
     */
    public AmountTextWatcher amountWatcher;
    /**
     * The hosting activity, cast in onCreate. An activity that does not implement FragmentHost
     * makes that cast throw ClassCastException.
     */
    public FragmentHost host;
    /**
     * Built in onCreate. It must exist before addDropdownInput, addDateInput or addTextInput run,
     * because they inflate through binder.inflater.
     */
    public FormBinder binder;

    /**
     * Set in onViewCreated and read by the amount watcher callbacks, so setAmountLimit depends on
     * onViewCreated having run first.
     */
    public ColorStateList primaryTint;
    public ColorStateList disabledTint;

    /**
     * Keys are component keys. Date parts use the component key followed by the localized day,
     * month or year label. A later put with the same key replaces the earlier layout. Cleared in
     * onDestroy.
     */
    public HashMap<String, TextInputLayout> inputLayouts = new HashMap<>();
    /**
     * Read lazily by the validityCheck lambdas, so changing it affects validators that are already
     * attached.
     */
    public boolean locked = false;
    /**
     * Captured in onViewCreated, before onStart changes the bar. Restored in onStop and in
     * hideAvailableBalance.
     */
    private float originalActionBarElevation;
    /** Set by the continue button's binding before the presenter runs. */
    public boolean continueClicked;

    @Override
    public String getDeepLinkData()
    {
        // Returns the intent's data URI as a string, or null when the intent carries no data. This
        // becomes null after onDeepLinkHandled clears the data.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public String getBillerSlug()
    {
        // Null when there is no arguments bundle; otherwise the "biller_slug" entry, which is
        // itself null when the key is absent.
        return StringUtils.isEmpty(getArguments()) ? null : getArguments().getString("biller_slug");
    }

    @Override
    public void onDeepLinkHandled(String slug)
    {
        // Tags the current analytics event as coming from a deep link.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");

        // Clears the intent data so that later getDeepLinkData calls return null.
        getActivity().getIntent().setData(null);
    }

    @Override
    public Billable getBillable()
    {
        // Reads the "billable" parcelable from the arguments, or returns null when there are none.
        return StringUtils.isEmpty(getArguments()) ? null : (Billable) getArguments().getParcelable("billable");
    }

    @Override
    public Favorite getFavorite()
    {
        // Same lookup as getBillable, using the "favorite" key.
        return StringUtils.isEmpty(getArguments()) ? null : (Favorite) getArguments().getParcelable("favorite");
    }

    @Override
    public FavoriteCount getFavoriteCount()
    {
        // Same lookup as getBillable, using the "favorite_count" key.
        return StringUtils.isEmpty(getArguments()) ? null : (FavoriteCount) getArguments().getParcelable("favorite_count");
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.FORM;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        setHasOptionsMenu(true);
        // The fragment assumes its activity is the host; the field is used by onResume, showError
        // and every message method.
        host = (FragmentHost) getActivity();

        // The pay-bills component is taken from the ComponentProvider singleton and cast to its
        // concrete type to reach the appComponent providers used below.
        AppComponent.PayBillsComponentImpl receiptModule = (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
        analyticsTracker = receiptModule.appComponent.analyticsTrackerProvider.get();
        // The presenter is built by hand from the app component's config, favorites, navigator,
        // contact, receipt, biller, balance and error-subject providers.
        this.presenter = new PayBillsBIRPresenterImpl(
                receiptModule.appComponent.appConfigProvider.get(), AppComponent.getFavoriteRepository(receiptModule.appComponent), receiptModule.appComponent.activityNavigatorProvider.get(),
                AppComponent.getContactUseCase(receiptModule.appComponent), receiptModule.appComponent.receiptRepositoryProvider.get(),
                AppComponent.getBillerRepository(receiptModule.appComponent), AppComponent.getAccountBalanceUseCase(receiptModule.appComponent),
                receiptModule.appComponent.errorSubjectProvider.get());
        // Attached before anything else can make the presenter call view methods.
        this.presenter.attachView(this);

        // Created here rather than at declaration because FormBinder's inflater initializer calls
        // getContext(), which returns the activity and needs the fragment attached.
        this.binder = new FormBinder();

        // Asks the host to show its reminder each time the fragment is created.
        host.showBirReminder();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Tint used while the amount is valid, resolved from the colorPrimary theme attribute
        // together with the bills_amount_valid color.
        primaryTint = ColorStateList.valueOf(ImageLoader.resolveColor(getContext(),
                R.attr.colorPrimary, R.color.bills_amount_valid));
        // Tint used while the amount is invalid.
        disabledTint = getResources().getColorStateList(R.color.bills_amount_invalid);
        // Read before onStart alters the bar, so it holds the bar's elevation as this fragment
        // found it.
        originalActionBarElevation = getActionBarElevation();

        // Runs last because the presenter's callbacks touch the bound views and the tints set just
        // above.
        presenter.initialize();
    }

    @Override
    public void onDestroy()
    {
        // The map holds views and is emptied before the presenter is detached.
        inputLayouts.clear();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Tells the host this fragment is showing, then refreshes the balance on every resume, not
        // just the first.
        host.onFragmentResumed(this);
        presenter.getBalance();
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Error, loading and content views are the three states the base fragment switches between
        // through showErrorView, showLoadingView and showContentView.
        return inflater.inflate(R.layout.view_error_generic, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.view_loading, container, false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_pay_bills_bir, container, false);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (hasElevationSupport()) {
            // Gives the balance container the same elevation as the action bar.
            mViewGroupAvailableBalanceContainer.setElevation(getActionBarElevation());
            setActionBarElevation(getActionBarElevation());
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Puts back the elevation captured in onViewCreated. showAvailableBalance may have set it
        // to zero.
        setActionBarElevation(originalActionBarElevation);
    }

    @Override
    public Context getContext()
    {
        // Returns the activity, so it is null once the fragment is detached. The FormBinder
        // inflater, the adapters and the color lookups depend on it.
        return getActivity();
    }

    @Override
    public void setAccountNumberHint(String billerName)
    {
        // Sets the hint on the layout, not on the edit text.
        mTextInputLayoutAccountNumber.setHint(billerName);
    }

    @Override
    public void setBillerName(String issuerName)
    {
        mTextViewBiller.setText(issuerName);
    }

    @Override
    public void showBillerLogo(String logoUrl)
    {
        // Loads the logo into the image view, with ic_biller_placeholder passed as the placeholder
        // drawable.
        ImageLoader.loadImage(getContext(), logoUrl, mImageViewBiller, R.drawable.ic_biller_placeholder);
    }

    @Override
    public void setAmountLimit(Double transactionLimit)
    {
        // The watcher takes 0.00 and the transaction limit as its bounds. Its callback swaps the
        // tint, the message and the continue button's enabled state.
        amountWatcher = new AmountTextWatcher(mEditTextAmount, 0.00, transactionLimit);
        amountWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
            @Override
            public void onAmountValid() {
                ViewCompat.setBackgroundTintList(mEditTextAmount, primaryTint);
                mTextInputLayoutAmount.setDefaultHintTextColor(primaryTint);
                // A valid amount shows the warning text in the confirmation view and enables
                // continue.
                mTextViewBCF.setText(getString(R.string.bills_bcf_warning));
                mTextViewBCF.setTextColor(ContextCompat.getColor(getContext(), R.color.bills_bcf_warning));
                mButtonContinue.setEnabled(true);
            }

            @Override
            public void onAmountInvalid() {
                ViewCompat.setBackgroundTintList(mEditTextAmount, disabledTint);
                mTextInputLayoutAmount.setDefaultHintTextColor(disabledTint);
                mTextViewBCF.setText(getString(R.string.bank_transfer_amount_error));
                mTextViewBCF.setTextColor(ContextCompat.getColor(getContext(), R.color.bills_amount_invalid));
                // An invalid amount shows the amount error in the same text view and blocks
                // continue until the amount is valid again.
                mButtonContinue.setEnabled(false);
            }
        };
        mEditTextAmount.addTextChangedListener(amountWatcher);
    }

    @Override
    public void showAmountCursor()
    {
        mEditTextAmount.setCursorVisible(true);
    }

    @Override
    public void hideAmountCursor()
    {
        mEditTextAmount.setCursorVisible(false);
    }

    @Override
    public void bindInputs()
    {
        // Forwards every account-number and amount text change to the presenter. Errors go to
        // RxJava's missing-error handler, which reports them through RxJavaPlugins rather than to
        // a callback here.
        presenter.addDisposables(
                Preconditions.asObservable(ImageLoader.textChanges(mEditTextAccountNumber)).subscribe(charSequence -> {
                            presenter.onAccountNumberChanged(charSequence.toString());
                        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),

                Preconditions.asObservable(ImageLoader.textChanges(mEditTextAmount)).subscribe(charSequence -> {
                            presenter.onAmountChanged(charSequence.toString());
                        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );
    }

    @Override
    public void showAvailableBalance()
    {
        // Flattens the bar while the balance strip is shown. hideAvailableBalance reverses both
        // steps.
        setActionBarElevation(0.0F);
        mViewGroupAvailableBalanceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError(String message)
    {
        // Both error views retry through presenter.retry; they differ only in the code passed to
        // showErrorView.
        showErrorView(200, message, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                presenter.retry();
            }
        });
    }

    @Override
    public void hideAvailableBalance()
    {
        setActionBarElevation(originalActionBarElevation);
        mViewGroupAvailableBalanceContainer.setVisibility(View.GONE);
    }

    @Override
    public void showGenericError(String message)
    {
        showErrorView(100, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.retry();
            }
        });
    }

    @Override
    public void hideLoading()
    {
        // Hiding the loading state means switching to the content view, so the three state views
        // are mutually exclusive.
        showContentView();
    }

    @Override
    public void showLoading()
    {
        showLoadingView();
    }

    @Override
    public void showError(IxmeMexError error)
    {
        // Errors are shown by the host under the bills message title.
        host.showError(getString(R.string.bills_message_title), error);
    }

    @Override
    public void setupValidators()
    {
        // The lambda reads locked each time the validator asks, not once at setup.
        CardFieldValidator.ValidityCheck isLocked = () -> locked;
        CardFieldValidator validator;

        // Validate if account number is empty
        validator = new CardFieldValidator(mTextInputLayoutAccountNumber);
        // An account-number error shows the required-field message on that layout.
        validator.errorCallback = this::showAccountNumberError;
        validator.validityCheck = isLocked;
        mEditTextAccountNumber.addTextChangedListener(validator);

        // Validate if amount is empty
        validator = new CardFieldValidator(mTextInputLayoutAmount);
        validator.errorCallback = this::showAmountError;
        validator.validityCheck = isLocked;
        // Shows the confirmation text again once the amount is valid, undoing the hide in
        // showAmountError.
        validator.validCallback = () -> {
            mTextViewBCF.setVisibility(View.VISIBLE);
        };

        mEditTextAmount.addTextChangedListener(validator);
    }

    @Override
    public void showAccountNumberError()
    {
        // Hides the floating hint while the required-field error is shown.
        mTextInputLayoutAccountNumber.setHintEnabled(false);
        mTextInputLayoutAccountNumber.setError(getString(R.string.error_field_required,
                getString(R.string.bills_tax_period)));
    }

    @Override
    public void showAmountError()
    {
        mTextInputLayoutAmount.setHintEnabled(false);
        mTextInputLayoutAmount.setError(getString(R.string.error_field_required,
                getString(R.string.label_account_number)));
        // Hides the confirmation text while the amount has an error. The amount validator's
        // validCallback shows it again.
        mTextViewBCF.setVisibility(View.GONE);
    }

    @Override
    public void showMissingAccountNumber()
    {
        // The message names the field by the edit text's current hint. For example, a hint of X
        // gives "Looks like you didn't enter your X. Please …".
        StringBuilder message = new StringBuilder("Looks like you didn't enter your ");
        message.append(mEditTextAccountNumber.getHint());
        message.append(". Please enter the information to complete your payment.");
        host.showMessage(getString(R.string.bills_message_title), message.toString());
    }

    @Override
    public void showMissingAmount()
    {
        StringBuilder message = new StringBuilder("Looks like you didn't enter your ");
        message.append(mEditTextAmount.getHint());
        message.append(". Please enter the information to complete your payment.");
        host.showMessage(getString(R.string.bills_message_title), message.toString());
    }

    @Override
    public void showMissingField(String fieldName)
    {
        // Same wording as the two methods above, with the caller supplying the field name.
        host.showMessage(getString(R.string.bills_message_title),
                "Looks like you didn't enter your " + fieldName + ". Please enter the information to complete your payment.");
    }

    @Override
    public void setAccountNumber(String accountNumber)
    {
        // setText fires the field's text watchers and the bindInputs subscription, so the
        // presenter receives this value as if it had been typed.
        mEditTextAccountNumber.setText(accountNumber);
    }

    @Override
    public void setAmount(String amount)
    {
        // Like setAccountNumber, this passes through the amount watcher and validator and reaches
        // presenter.onAmountChanged.
        mEditTextAmount.setText(amount);
    }

    @Override
    public void disableInputs()
    {
        // Only the amount and account-number fields are disabled; dynamic and BIR-specific fields
        // stay enabled.
        mEditTextAmount.setEnabled(false);
        mEditTextAccountNumber.setEnabled(false);
    }

    @Override
    public void addDropdownInput(UIComponent component)
    {
        // Inflates a spinner-style input into the dynamic container using the binder's inflater.
        TextInputLayout textInputLayout = ImageLoader.inflateSpinnerInput(binder.inflater, mUIContainer);
        textInputLayout.setHint(component.label());

        // Each option is labeled by UIValue.label() through getValueText.
        SingleItemSpinnerAdapter<UIValue> adapter = new SingleItemSpinnerAdapter<>(getContext(), component.options(),
                value -> getValueText(value));
        // Choosing an entry writes its label into this field; see createSpinnerDialog.
        AlertDialog dropdownDialog = createSpinnerDialog(adapter, textInputLayout.getEditText());

        // Text changes go to presenter.onComponentValueChanged. Gaining focus shows the dialog and
        // losing focus dismisses it, and a click also shows it. Subscribing before the default
        // text is set below lets that default follow the same path as a user pick.
        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.textChanges(textInputLayout.getEditText())).subscribe(charSequence -> binder.onTaxTextChanged(component, (CharSequence) charSequence), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.focusChanges(textInputLayout).subscribe((val) -> binder.onTaxDialogToggle(dropdownDialog, (Boolean) val), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.clicks(textInputLayout).subscribe((click) -> dropdownDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );

        // Set default value.
        textInputLayout.getEditText().setText(component.value());
        // Add TextInputLayout to HashMap so that it can be accessed later.
        inputLayouts.put(component.key(), textInputLayout);
        // The field is made read-only only after the default text has been written.
        EditTextUtils.makeReadOnly(textInputLayout, textInputLayout.getEditText());
    }

    @Override
    public String getYearValue(String prefix)
    {
        // The key must match the one addDateInput stores: the component key, then the localized
        // year label. Returns null when that part was never added or was hidden because showYear
        // was false.
        String key = EditTextUtils.newBuilder(prefix).append(getYearKey()).toString();

        if (inputLayouts.containsKey(key)) {
            return inputLayouts.get(key).getEditText().getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public String getDayValue(String prefix)
    {
        // Same lookup as getYearValue, using the localized day label.
        String key = EditTextUtils.newBuilder(prefix).append(getDayKey()).toString();

        if (inputLayouts.containsKey(key)) {
            return inputLayouts.get(key).getEditText().getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public String getMonthValue(String prefix)
    {
        // Same lookup as getYearValue, using the localized month label.
        String key = EditTextUtils.newBuilder(prefix).append(getMonthKey()).toString();

        if (inputLayouts.containsKey(key)) {
            return inputLayouts.get(key).getEditText().getText().toString();
        } else {
            return null;
        }
    }

    @Override
    public void showDayError(String prefix)
    {
        // Passes the day error text as the field name; showFieldError does nothing when the day
        // part is not registered.
        showFieldError(EditTextUtils.newBuilder(prefix).append(getDayKey()).toString(), getString(R.string.bills_day_error));
    }

    @Override
    public void showMonthError(String prefix)
    {
        showFieldError(EditTextUtils.newBuilder(prefix).append(getMonthKey()).toString(), getString(R.string.bills_month_error));
    }

    @Override
    public void showYearError(String prefix)
    {
        showFieldError(EditTextUtils.newBuilder(prefix).append(getYearKey()).toString(), getString(R.string.bills_year_error));
    }

    @Override
    public void showFieldError(String key, String fieldName)
    {
        // Unknown keys are ignored, so errors for hidden or missing fields are silently dropped.
        if (inputLayouts.containsKey(key)) {
            inputLayouts.get(key).setHintEnabled(false);
            inputLayouts.get(key).setError(getString(R.string.error_field_required, fieldName));
        }
    }

    @Override
    public void setupTaxType(UIComponent component)
    {
        // The tax-type field is static in the layout; only its hint comes from the component.
        mTextInputLayoutTaxType.setHint(component.label());

        // After-text-change events are cast to the event type and handled by onTaxTypeChanged,
        // which skips empty text.
        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.afterTextChangeEvents(mEditTextTaxType)).subscribe(textEvent -> onTaxTypeChanged(component, (e.g.b.d.a) textEvent), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );

        mEditTextTaxType.addTextChangedListener(new CardFieldValidator(mTextInputLayoutTaxType));
        // Registered under the component key so that showFieldError and showComponentError can
        // reach it.
        inputLayouts.put(component.key(), mTextInputLayoutTaxType);
    }

    @Override
    public void setupFormType(UIComponent component)
    {
        // Mirrors setupTaxType, but a change goes to onFormTypeChanged, which also reports the
        // current form series.
        mTextInputLayoutFormType.setHint(component.label());

        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.afterTextChangeEvents(mEditTextFormType)).subscribe(textEvent -> onFormTypeChanged(component, (e.g.b.d.a) textEvent), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );

        mEditTextFormType.addTextChangedListener(new CardFieldValidator(mTextInputLayoutFormType));
        inputLayouts.put(component.key(), mTextInputLayoutFormType);
    }

    @Override
    public void setupRDOCode(UIComponent component)
    {
        mTextInputLayoutRDOCode.setHint(component.label());

        // RDO options are UIValue items shown by their label.
        SingleItemSpinnerAdapter<UIValue> adapter = new SingleItemSpinnerAdapter<>(getContext(), component.options(),
                PayBillsBIRFragment::getValueText);
        AlertDialog alertDialog = createSpinnerDialog(adapter, mEditTextRDOCode);

        // Text goes to onComponentValueChanged. Focus gain opens the dialog, focus loss closes it,
        // and a click opens it.
        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.textChanges(mEditTextRDOCode)).subscribe(charSequence -> presenter.onComponentValueChanged(component, charSequence.toString()), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),

            Preconditions.asObservable(ImageLoader.focusChanges(mEditTextRDOCode)).subscribe((val) -> toggleDialog(val, alertDialog), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),

            Preconditions.asObservable(ImageLoader.clicks(mEditTextRDOCode)).subscribe((click) -> alertDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );

        // Set default value.
        mEditTextRDOCode.setText(component.value());
        // Added after the default text is set, so that default is not run through this validator.
        mEditTextRDOCode.addTextChangedListener(new CardFieldValidator(mTextInputLayoutRDOCode));
        inputLayouts.put(component.key(), mTextInputLayoutRDOCode);
    }

    @Override
    public void setupBranchCode(UIComponent component)
    {
        // Branch code is free text and is reported through onComponentTextChanged, unlike the
        // dialog-picked fields, which use onComponentValueChanged.
        mTextInputLayoutBranchCode.setHint(component.label());

        presenter.addDisposables(
                Preconditions.asObservable(ImageLoader.textChanges(mEditTextBranchCode)).subscribe(charSequence -> presenter.onComponentTextChanged(component, charSequence.toString()), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );

        // Set default value.
        mEditTextBranchCode.setText(component.value());
        // Errors are shown through showComponentError, which uses the component key and label. The
        // validity check reads locked.
        CardFieldValidator validator = new CardFieldValidator(mTextInputLayoutBranchCode);
        validator.errorCallback = () -> showComponentError(component);
        validator.validityCheck = () -> locked;
        mEditTextBranchCode.addTextChangedListener(validator);
        inputLayouts.put(component.key(), mTextInputLayoutBranchCode);
    }

    @Override
    public void setupFormSeries(UIComponent component, List<String> formSeries)
    {
        mTextInputLayoutFormSeries.setHint(component.label());

        // The form series options are plain strings shown as they are.
        SingleItemSpinnerAdapter<String> adapter = new SingleItemSpinnerAdapter<>(getContext(), formSeries,
                PayBillsBIRFragment::keepStringAsValue);
        AlertDialog alertDialog = createSpinnerDialog(adapter, mEditTextFormSeries);

        // Text events go to onFormSeriesChanged, which ignores empty text. Focus and clicks drive
        // the dialog as in setupRDOCode.
        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.afterTextChangeEvents(mEditTextFormSeries)).subscribe(textEvent -> onFormSeriesChanged(component, (e.g.b.d.a) textEvent), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),

            Preconditions.asObservable(ImageLoader.focusChanges(mEditTextFormSeries)).subscribe((val) -> toggleDialog(val, alertDialog), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),

            Preconditions.asObservable(ImageLoader.clicks(mEditTextFormSeries)).subscribe((click) -> alertDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );

        // Set default value.
        mEditTextFormSeries.setText(component.value());
        // Added after the default text is set, so that default does not reach this validator.
        mEditTextFormSeries.addTextChangedListener(new CardFieldValidator(mTextInputLayoutFormSeries));
        inputLayouts.put(component.key(), mTextInputLayoutFormSeries);
    }

    @Override
    public void setupFormTypes(List<String> values, String label, String hint, String dialogTitle)
    {
        // The field starts out showing dialogTitle; picking an item replaces it.
        mEditTextFormType.setText(dialogTitle);

        // Only the dialog is wired here. The field's text subscription comes from setupFormType.
        SingleItemSpinnerAdapter<String> adapter = new SingleItemSpinnerAdapter<>(getActivity(),
                values, PayBillsBIRFragment::keepStringAsIs);
        AlertDialog alertDialog = createSpinnerDialog(adapter, mEditTextFormType);

        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.focusChanges(mEditTextFormType)).subscribe((val) -> toggleDialog(val, alertDialog), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),

            Preconditions.asObservable(ImageLoader.clicks(mEditTextFormType)).subscribe((click) -> alertDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );
    }

    @Override
    public void setupTaxTypes(List<String> values, String label, String hint, String dialogTitle)
    {
        // Same pattern as setupFormTypes, applied to the tax-type field.
        mEditTextTaxType.setText(dialogTitle);

        SingleItemSpinnerAdapter<String> adapter = new SingleItemSpinnerAdapter<>(getActivity(),
                values, PayBillsBIRFragment::keepStringAsLabel);
        AlertDialog alertDialog = createSpinnerDialog(adapter, mEditTextTaxType);

        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.focusChanges(mEditTextTaxType)).subscribe((val) -> toggleDialog(val, alertDialog), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),

            Preconditions.asObservable(ImageLoader.clicks(mEditTextTaxType)).subscribe((click) -> alertDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );
    }

    @Override
    public void showBranchCode()
    {
        mTextInputLayoutBranchCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRDOCode()
    {
        mTextInputLayoutRDOCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTaxType()
    {
        mTextInputLayoutTaxType.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFormSeries()
    {
        mTextInputLayoutFormSeries.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFormType()
    {
        mTextInputLayoutFormType.setVisibility(View.VISIBLE);
    }

    /**
     * Deliberately empty: this screen has no optional fields to hide, show, enable or hint.
     */
    @Override
    public void hideOptionalFields() {}

    @Override
    public void showOptionalFields() {}

    @Override
    public void enableOptionalFields() {}

    @Override
    public void showBalance(String balance)
    {
        // The balance arrives already formatted as a string.
        mTextViewAvailableBalance.setText(balance);
    }

    @Override
    public void onBillerTransaction(BillerInput billerInput, BillerTransaction billerTransaction)
    {
        // Transaction results are handed to the host unchanged.
        host.onBillerTransaction(billerInput, billerTransaction);
    }

    @Override
    public void onBillerTransactionDetails(BillerInput billerInput, BillerTransaction billerTransaction,
                   FavoriteDetails favoriteDetails)
    {
        host.onBillerTransactionDetails(billerInput, billerTransaction, favoriteDetails);
    }

    @Override
    public void disableOptionalFields() {}

    @Override
    public void showInvalidField(String fieldName)
    {
        // Shows "<fieldName> is invalid. Please try again." under the bills message title.
        host.showMessage(getString(R.string.bills_message_title), fieldName + " is invalid. Please try again.");
    }

    @Override
    public void setOptionalFieldHint(String error) {}

    @Override
    public void addDateInput(UIComponent component)
    {
        // The component's pattern both parses the default value below and prints the chosen date
        // in validateDate.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(component.datePattern());
        // The inflated group's first three children are taken, in order, as the day, month and
        // year layouts; the casts below depend on that order.
        ViewGroup viewGroup = ImageLoader.inflateDateInput(binder.inflater, mUIContainer, component.label());

        TextInputLayout dayTextInputLayout = (TextInputLayout) viewGroup.getChildAt(0);
        dayTextInputLayout.setContentDescription(getString(R.string.bills_day));
        TextInputLayout monthTextInputLayout = (TextInputLayout) viewGroup.getChildAt(1);
        monthTextInputLayout.setContentDescription(getString(R.string.bills_month));
        TextInputLayout yearTextInputLayout = (TextInputLayout) viewGroup.getChildAt(2);
        yearTextInputLayout.setContentDescription(getString(R.string.bills_year));

        // A hidden part is not put into inputLayouts, so its getter returns null and its error
        // call is a no-op.
        if (!component.showDay()) {
            dayTextInputLayout.setVisibility(View.GONE);
        } else {
            EditTextUtils.makeReadOnly(dayTextInputLayout, dayTextInputLayout.getEditText());
            inputLayouts.put(component.key() + getDayKey(), dayTextInputLayout);
        }

        if (!component.showMonth()) {
            monthTextInputLayout.setVisibility(View.GONE);
        } else {
            EditTextUtils.makeReadOnly(monthTextInputLayout, monthTextInputLayout.getEditText());
            inputLayouts.put(component.key() + getMonthKey(), monthTextInputLayout);
        }

        if (!component.showYear()) {
            yearTextInputLayout.setVisibility(View.GONE);
        } else {
            EditTextUtils.makeReadOnly(yearTextInputLayout, yearTextInputLayout.getEditText());
            inputLayouts.put(component.key() + getYearKey(), yearTextInputLayout);
        }

        // The year is prefilled with the current year even when hidden. This happens before the
        // subscriptions below, so it is not forwarded on its own.
        yearTextInputLayout.getEditText().setText(String.valueOf(DateTime.now().getYear()));

        SingleItemSpinnerAdapter<String> dayAdapter = SpinnerAdapters.createDayAdapter(getActivity());
        AlertDialog dayAlertDialog = createSpinnerDialog(dayAdapter, dayTextInputLayout.getEditText());

        SingleItemSpinnerAdapter<String> monthAdapter = SpinnerAdapters.createMonthAdapter(getActivity());
        AlertDialog monthAlertDialog = createSpinnerDialog(monthAdapter, monthTextInputLayout.getEditText());

        SingleItemSpinnerAdapter<String> yearAdapter = SpinnerAdapters.createYearAdapter(getActivity(), 15, 0);
        AlertDialog yearAlertDialog = createSpinnerDialog(yearAdapter, yearTextInputLayout.getEditText());

        // Any change in any of the three parts calls validateDate, which reads all three fields
        // itself; the emitted text is unused.
        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.textChanges(dayTextInputLayout.getEditText()))
                    .mergeWith(Preconditions.asObservable(ImageLoader.textChanges(monthTextInputLayout.getEditText())))
                    .mergeWith(Preconditions.asObservable(ImageLoader.textChanges(yearTextInputLayout.getEditText()))).subscribe(charSequence -> binder.validateDate(dayTextInputLayout, monthTextInputLayout, yearTextInputLayout,
                            formatter, component, (CharSequence) charSequence), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.focusChanges(dayTextInputLayout).subscribe((val) -> binder.onDayDialogToggle(dayAlertDialog, (Boolean) val), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.focusChanges(monthTextInputLayout).subscribe((val) -> binder.onMonthDialogToggle(monthAlertDialog, (Boolean) val), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.focusChanges(yearTextInputLayout).subscribe((val) -> binder.onYearDialogToggle(yearAlertDialog, (Boolean) val), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.clicks(dayTextInputLayout).subscribe((click) -> dayAlertDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.clicks(monthTextInputLayout).subscribe((click) -> monthAlertDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
            EditTextUtils.clicks(yearTextInputLayout).subscribe((click) -> yearAlertDialog.show(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );

        // The default is parsed with the same formatter and split into parts, with day and month
        // zero-padded: day 5 becomes "05". Each setText fires validateDate. The day alone does
        // nothing because the month is still empty; the month then completes all three and
        // forwards a date; the year forwards it again.
        if (!TextUtils.isEmpty(component.value())) {
            DateTime dateTime = formatter.parseDateTime(component.value());

            dayTextInputLayout.getEditText().setText(String.format(Locale.getDefault(), "%02d", dateTime.getDayOfMonth()));
            monthTextInputLayout.getEditText().setText(String.format(Locale.getDefault(), "%02d", dateTime.getMonthOfYear()));
            yearTextInputLayout.getEditText().setText(String.valueOf(dateTime.getYear()));
        }
    }

    @Override
    public void addTextInput(UIComponent component)
    {
        // Plain text input, inflated into the dynamic container.
        TextInputLayout textInputLayout = ImageLoader.inflateTextInput(binder.inflater, mUIContainer);
        textInputLayout.setHint(component.label());

        // Each text change goes to presenter.onComponentTextChanged through
        // binder.onSeriesTextChanged.
        presenter.addDisposables(
            Preconditions.asObservable(ImageLoader.textChanges(textInputLayout.getEditText())).subscribe(char_seq -> binder.onSeriesTextChanged(component, (CharSequence) char_seq), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        );
        // The lowercase label, using the default locale, becomes the accessibility description.
        textInputLayout.getEditText().setContentDescription(component.label().toLowerCase());

        // Set default value.
        if (component.value() != null && !component.value().isEmpty()) {
            textInputLayout.getEditText().setText(component.value());
        }

        // Add TextInputLayout to HashMap so that it can be accessed later.
        inputLayouts.put(component.key(), textInputLayout);
        // Validator so that orange line turns red when error occurs.
        CardFieldValidator validator = new CardFieldValidator(textInputLayout);
        // Errors are shown on this input by component key. The validity check reads the fragment's
        // locked flag through the binder.
        validator.errorCallback = () -> binder.showComponentErrorFor(component);
        validator.validityCheck = () -> binder.isLocked();
        textInputLayout.getEditText().addTextChangedListener(validator);
    }

    // Non-interface methods.

    public AlertDialog createSpinnerDialog(SingleItemSpinnerAdapter adapter, EditText displayEditText)
    {
        // Builds a list dialog over the adapter. A pick maps the item at that position through the
        // adapter's label provider: a String is shown as is, a UIValue by its label, and any other
        // type is ignored. The dialog is dismissed in every case.
        return new AlertDialog.Builder(getActivity())
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Object value = adapter.labelProvider.getLabel(adapter.items.get(which));
                        if (value instanceof String) {
                            displayEditText.setText((String) value);
                        } else if (value instanceof UIValue) {
                            displayEditText.setText(getValueText((UIValue) value));
                        }
                        dialog.dismiss();
                    }
                }).create();
    }

    public String getYearKey()
    {
        // Localized labels double as map-key suffixes, so date keys depend on the device language.
        // The keys stay consistent because they are always built through these three methods.
        return getString(R.string.bills_year);
    }

    public String getMonthKey()
    {
        return getString(R.string.bills_month);
    }

    public String getDayKey()
    {
        return getString(R.string.bills_day);
    }

    public void showComponentError(UIComponent component)
    {
        // Applies the required-field error to the component's registered layout, using its label
        // as the field name.
        showFieldError(component.key(), component.label());
    }

    /**
     * Static bridge that lets FormBinder's callbacks reach toggleDialog on the outer fragment.
     */
    public static void setDialogVisible(PayBillsBIRFragment fragment, boolean toggle, AlertDialog dialog)
    {
        fragment.toggleDialog(toggle, dialog);
    }

    public static String getValueText(UIValue value)
    {
        return value.label();
    }

    public void onFormSeriesChanged(UIComponent component, e.g.b.d.a event) throws Throwable
    {
        // The text is read from the event's a_5 field.
        String formSeries = event.a_5.getText().toString();
        // Empty text is ignored, so clearing the field does not notify the presenter.
        if (!StringUtils.isEmpty(formSeries)) {
            presenter.onFormSeriesSelected(formSeries);
            presenter.onComponentValueChanged(component, formSeries);
        }
    }

    public void onFormTypeChanged(UIComponent component, e.g.b.d.a event) throws Throwable
    {
        String formType = event.a_5.getText().toString();
        if (!StringUtils.isEmpty(formType)) {
            // The presenter gets the currently shown form series together with the newly chosen
            // form type.
            presenter.onFormTypeSelected(mEditTextFormSeries.getText().toString(), formType);
            presenter.onComponentValueChanged(component, event.a_5.getText().toString());
        }
    }

    public void onTaxTypeChanged(UIComponent component, e.g.b.d.a event) throws Throwable
    {
        // Only non-empty tax types are forwarded.
        String taxType = event.a_5.getText().toString();
        if (!StringUtils.isEmpty(taxType)) {
            presenter.onComponentValueChanged(component, taxType);
        }
    }

    /**
     * Identity label provider: each string is its own label. keepStringAsLabel and keepStringAsIs
     * below behave the same.
     */
    public static String keepStringAsValue(String input)
    {
        return input;
    }

    public static String keepStringAsLabel(String input)
    {
        return input;
    }

    public static String keepStringAsIs(String input)
    {
        return input;
    }

    public final void toggleDialog(boolean toggle, AlertDialog alertDialog)
    {
        // True shows the dialog and false dismisses it; focus streams map focus gained to true.
        if (toggle) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    public final float getActionBarElevation()
    {
        if (hasElevationSupport()) {
            // Reads the support action bar's elevation. It is 0 when hasElevationSupport is false.
            return ((AppCompatActivity) getActivity()).getSupportActionBar().getElevation();
        } else {
            return 0f;
        }
    }

    public final boolean hasElevationSupport()
    {
        // Requires a support action bar and API 21 or later, the level where view elevation
        // exists.
        return !StringUtils.isEmpty(((AppCompatActivity) getActivity()).getSupportActionBar())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public final void setActionBarElevation(float elevation)
    {
        // Does nothing without elevation support, so onStop and hideAvailableBalance are safe to
        // call either way.
        if (hasElevationSupport()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(elevation);
        }
    }

    /**
     * Callbacks for the dynamically added inputs. As an inner class, it reads and changes the
     * fragment's presenter, host, locked flag and inputLayouts.
     */
    public class FormBinder
    {
        /**
         * Initialized when the binder is constructed, which requires the fragment to be attached
         * at that point.
         */
        public LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public void showComponentErrorFor(UIComponent component)
        {
            showFieldError(component.key(), component.label());
        }

        public boolean isLocked()
        {
            return locked;
        }

        /**
         * The day, month, year and tax toggles all delegate the same way; they are kept separate
         * only as distinct subscription targets.
         */
        public void onDayDialogToggle(AlertDialog alertDialog, Boolean toggle) throws Throwable
        {
            setDialogVisible(PayBillsBIRFragment.this, toggle, alertDialog);
        }

        public void onMonthDialogToggle(AlertDialog alertDialog, Boolean toggle) throws Throwable
        {
            setDialogVisible(PayBillsBIRFragment.this, toggle, alertDialog);
        }

        public void onYearDialogToggle(AlertDialog alertDialog, Boolean toggle) throws Throwable
        {
            setDialogVisible(PayBillsBIRFragment.this, toggle, alertDialog);
        }

        /**
         * Rebuilds the date from the three fields and reports it formatted. Invalid input resets
         * the whole date.
         */
        public void validateDate(TextInputLayout dayTextInputLayout, TextInputLayout monthTextInputLayout,
                          TextInputLayout yearTextInputLayout, DateTimeFormatter formatter,
                          UIComponent component, CharSequence charSequence) throws Throwable
        {
            try {
                String day = dayTextInputLayout.getEditText().getText().toString();
                String month = monthTextInputLayout.getEditText().getText().toString();
                String year = yearTextInputLayout.getEditText().getText().toString();
                // Nothing is reported until all three parts are filled.
                if (!TextUtils.isEmpty(day) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(year)) {
                    // A non-numeric part makes parseInt throw, and an impossible day such as 31 in
                    // month 02 makes Joda's withDate throw; the catch below handles both.
                    DateTime dateTime = new DateTime().withDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                    // Prints using the configuration locale, so localized month names follow the
                    // device language.
                    formatter = formatter.withLocale(getActivity().getResources().getConfiguration().locale);
                    String formattedDate = formatter.print(dateTime);
                    presenter.onComponentTextChanged(component, formattedDate);
                }
            } catch (Exception e) {
                // Clearing the parts fires validateDate again for each, but with empty fields it
                // returns without reporting.
                dayTextInputLayout.getEditText().setText("");
                monthTextInputLayout.getEditText().setText("");
                yearTextInputLayout.getEditText().setText("");
                // The presenter is told the date is now empty.
                presenter.onComponentTextChanged(component, "");

                String message = getString(R.string.bills_invalid_date);
                host.showMessage(getString(R.string.bills_message_title), message);
                Log.w("PayBillsBIRFragment", e);
            }
        }

        public void onTaxDialogToggle(AlertDialog alertDialog, Boolean toggle) throws Throwable
        {
            setDialogVisible(PayBillsBIRFragment.this, toggle, alertDialog);
        }

        public void onTaxTextChanged(UIComponent component, CharSequence charSequence) throws Throwable
        {
            // Dropdown picks are reported as values.
            presenter.onComponentValueChanged(component, charSequence.toString());
        }

        public void onSeriesTextChanged(UIComponent component, CharSequence charSequence) throws Throwable
        {
            // Typed input is reported through onComponentTextChanged instead.
            presenter.onComponentTextChanged(component, charSequence.toString());
        }
    }

    /**
     * Contract the hosting activity must implement. The fragment delegates reminders, messages,
     * errors and finished transactions to it.
     */
    public interface FragmentHost extends BaseView
    {
        void showBirReminder();
        void showError(String title, IxmeMexError error);
        void showMessage(String title, String message);
        void onBillerTransaction(BillerInput billerInput, BillerTransaction billerTransaction);
        void onBillerTransactionDetails(BillerInput billerInput, BillerTransaction billerTransaction,
                                        FavoriteDetails favoriteDetails);
    }
}
