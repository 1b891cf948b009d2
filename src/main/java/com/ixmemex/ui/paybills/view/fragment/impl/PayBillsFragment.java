/*
 * Drives a bill-payment form whose layout and rules come from a presenter built here from the app
 * component's dependencies. The presenter calls back into this view to set up fixed fields and to
 * add dynamic date, spinner and text inputs into mUIContainer. Each dynamic input is registered in
 * layoutsByKey so later lookups and error calls can find it. Text, focus and click streams from
 * every field feed the presenter, which also keeps their disposables. Results, messages and
 * dialogs go to the host activity through PayBillsCallback. The action bar's elevation is saved
 * and zeroed while the balance strip shows, and restored when it hides or the fragment stops.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.util.Log;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.fragment.app.Fragment;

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
import core.app.feature.paybills.presenter.PayBillsPresenter;
import core.app.feature.paybills.presenter.impl.PayBillsPresenterImpl;
import core.app.feature.paybills.view.form.PayBillsView;
import core.app.feature.paybills.view.form.listener.AccountDialogToggle;
import core.app.feature.paybills.view.form.listener.DateInputConsumer;
import core.app.feature.paybills.view.form.listener.DayDialogToggle;
import core.app.feature.paybills.view.form.listener.ItemTextMapper;
import core.app.feature.paybills.view.form.listener.MonthDialogToggle;
import core.app.feature.paybills.view.form.listener.YearDialogToggle;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import core.app.common.spinner.SpinnerAdapters;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.app.common.text.AmountTextWatcher;
import core.app.common.watcher.CardFieldValidator;
import core.app.di.component.AppComponent;
import app.support.view.text.EditTextUtils;
import e.f.c.a.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.internal.functions.Functions;

public class PayBillsFragment extends BaseFragment2 implements PayBillsView {

    /**
     * ButterKnife fills these fields from the content view, so they must not be used before that
     * view is bound.
     */
    @BindView(R.id.account_number_edit_text)
    public EditText mEditTextAccountNumber;
    @BindView(R.id.amount_edit_text)
    public EditText mEditTextAmount;
    @BindView(R.id.amount_input_layout)
    public TextInputLayout mTextInputLayoutAmount;
    @BindView(R.id.account_number_input_layout)
    public TextInputLayout mTextInputLayoutAccountNumber;
    @BindView(R.id.available_balance_text_view)
    public TextView mTextViewAvailableBalance;
    @BindView(R.id.biller_text_view)
    public TextView mTextViewBiller;
    @BindView(R.id.bcf_text_view)
    public TextView mTextViewBCF;
    @BindView(R.id.account_number_guide_text_view)
    public TextView mTextViewAccountNumberGuide;
    @BindView(R.id.payment_guide_text_view)
    public TextView mTextViewPaymentGuide;
    @BindView(R.id.biller_image_view)
    public ImageView mImageViewBiller;
    @BindView(R.id.continue_button)
    public Button mButtonContinue;
    @BindView(R.id.barcode_image_view)
    public ImageView mImageViewBarcode;
    @BindView(R.id.available_balance_container_view_group)
    public ViewGroup mViewGroupAvailableBalanceContainer;
    @BindView(R.id.ui_container)
    public LinearLayout mUIContainer;

    /**
     * Built and attached in onCreate; every Rx subscription made in this fragment is handed to it
     * through addDisposables.
     */
    public PayBillsPresenter presenter;

    /**
     * The host activity, cast in onCreate; an activity that does not implement PayBillsCallback
     * makes that cast throw ClassCastException.
     */
    public PayBillsCallback callback;

    /**
     * Only created in setupAmountWatcher, which fixes its allowed range as 0 up to the presenter's
     * maximum.
     */
    public AmountTextWatcher amountWatcher;
    /**
     * Spinner and text inputs are stored under their component key, and date parts under the
     * component key followed by the localized part label. For example, with key "k" and a day
     * label of "Day", the day layout is stored under "kDay". A second put with the same key
     * replaces the earlier layout.
     */
    public HashMap<String, TextInputLayout> layoutsByKey = new HashMap<>();
    /**
     * Shared flag read by every CardFieldValidator validity check built here, whichever field it
     * guards.
     */
    public boolean hasAmountError = false;
    /**
     * Resolved in onViewCreated and applied by the amount watcher: primary when the amount is in
     * range, secondary when it is not.
     */
    public ColorStateList primaryTint;
    public ColorStateList secondaryTint;
    public FieldController fieldController;
    /** Set by the continue button's binding before the presenter runs. */
    public boolean continueClicked;
    /** Action bar elevation before the balance container flattened it; null while not flattened. */
    private Float savedActionBarElevation;

    /**
     * The host activity must implement this, because onCreate casts getActivity() to it.
     */
    public interface PayBillsCallback extends BaseView {
        void showMessage(String title, String message);
        void showError(String title, IxmeMexError error);
        void onBillerTransaction(BillerInput billerInput, BillerTransaction billerTransaction);

        void onBillerTransactionDetails(BillerInput billerInput, BillerTransaction billerTransaction,
                FavoriteDetails favoriteDetails);

        void showDialog(Fragment fragment, String tag);
    }

    /**
     * Inner class, so it reads the fragment's presenter, callback and hasAmountError directly. Its
     * inflater is taken from getContext(), which returns the activity, so an instance can only be
     * built once the fragment is attached; onCreate does this.
     */
    public class FieldController {
        public LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Spinner
        public final AlertDialog createSpinnerDialog(SingleItemSpinnerAdapter adapter, EditText editText) {
            // The dialog lists the adapter's items. A pick writes the item's label into the given
            // EditText, and the input's text-change subscription then carries that text on to the
            // presenter.
            return new AlertDialog.Builder(getActivity())
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Object value = adapter.labelProvider.getLabel(adapter.items.get(i));

                            // A String label is written as is and a UIValue is written through its
                            // label(). Any other type leaves the field unchanged, although the
                            // dialog is still dismissed.
                            if (value instanceof String) {
                                editText.setText((String) value);
                            } else if (value instanceof UIValue) {
                                editText.setText(((UIValue) value).label());
                            }

                            dialogInterface.dismiss();
                        }
                    }).create();
        }

        /**
         * Called with each focus change: gaining focus shows the dialog and losing it dismisses
         * it.
         */
        public void toggleAccountDialog(AlertDialog alertDialog, Boolean shouldShow) throws Throwable {
            toggleDialog(shouldShow, alertDialog);
        }

        /**
         * Spinner path: the picked text reaches the presenter as a selection, not as free input.
         */
        public void notifyInputChanged(UIComponent component, CharSequence charSequence) throws Throwable {
            presenter.onSpinnerValueSelected(component, charSequence.toString());
        }

        public final void toggleDialog(boolean shouldShow, AlertDialog alertDialog) {
            if (shouldShow) {
                alertDialog.show();
            } else {
                alertDialog.dismiss();
            }
        }

        // Date
        public void toggleDayDialog(AlertDialog alertDialog, Boolean shouldShow) throws Throwable {
            toggleDialog(shouldShow, alertDialog);
        }

        public void toggleMonthDialog(AlertDialog alertDialog, Boolean shouldShow) throws Throwable {
            toggleDialog(shouldShow, alertDialog);
        }

        public void toggleYearDialog(AlertDialog alertDialog, Boolean shouldShow) throws Throwable {
            toggleDialog(shouldShow, alertDialog);
        }

        /**
         * Reads all three date parts as text, builds a date from them and sends it to the
         * presenter in the component's server pattern.
         */
        public void applyDate(TextInputLayout dayInputLayout, TextInputLayout monthInputLayout,
                TextInputLayout yearInputLayout, DateTimeFormatter serverFormat, UIComponent component,
                CharSequence serverDate) throws Throwable {
            try {
                String selectedDay = dayInputLayout.getEditText().getText().toString();
                String selectedMonth = monthInputLayout.getEditText().getText().toString();
                String selectedYear = yearInputLayout.getEditText().getText().toString();

                // Nothing is sent until all three fields hold text, hidden ones included. The year
                // field is always prefilled, so in practice this waits only for day and month.
                if (!TextUtils.isEmpty(selectedDay) && !TextUtils.isEmpty(selectedMonth)
                        && !TextUtils.isEmpty(selectedYear)) {
                    int year = Integer.parseInt(selectedYear);
                    int month = Integer.parseInt(selectedMonth);
                    int day = Integer.parseInt(selectedDay);
                    // new DateTime() supplies the current time of day and zone, and withDate
                    // replaces only the date. An impossible combination such as day 31 with month
                    // 02 makes Joda throw, which lands in the catch below.
                    DateTime dateTime = new DateTime().withDate(year, month, day);
                    // The formatter takes the activity's configured locale, so any text fields in
                    // the pattern, such as month names, print in that language.
                    String formattedDate = serverFormat.withLocale(getActivity().getResources()
                            .getConfiguration().locale).print(dateTime);

                    presenter.onInputValueChanged(component, formattedDate);
                }
            } catch (Exception e) {
                dayInputLayout.getEditText().setText("");
                monthInputLayout.getEditText().setText("");
                yearInputLayout.getEditText().setText("");
                presenter.onInputValueChanged(component, "");

                String message = getString(R.string.bills_invalid_date);
                callback.showMessage(getString(R.string.bills_message_title), message);
                Log.w("PayBillsFragment", e);
            }
        }

        /**
         * Free-text path: each change is sent to the presenter as the component's current value.
         */
        public void notifyValueChanged(UIComponent component, CharSequence charSequence) throws Throwable {
            presenter.onInputValueChanged(component, charSequence.toString());
        }

        /**
         * The component label becomes the message, and setFieldError wraps it in the
         * field-required string.
         */
        public void showFieldError(UIComponent component) {
            setFieldError(component.key(), component.label());
        }

        public boolean isAmountInvalid() {
            return hasAmountError;
        }
    }

    /**
     * Order matters here: the callback, presenter and FieldController must exist before
     * onViewCreated runs presenter.onViewReady(), which may call back into this view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        setHasOptionsMenu(true);

        callback = (PayBillsCallback) getActivity();

        // Cast to the concrete component so that the providers held by its appComponent can be
        // reached.
        AppComponent.PayBillsComponentImpl component =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // The presenter takes app config, the contact, favorite, biller, balance and receipt
        // sources, and the error subject, all taken from the app component.
        PayBillsPresenterImpl presenterImpl = new PayBillsPresenterImpl(
                component.appComponent.appConfigProvider.get(),
                AppComponent.getContactUseCase(component.appComponent),
                AppComponent.getFavoriteRepository(component.appComponent),
                AppComponent.getBillerRepository(component.appComponent),
                AppComponent.getAccountBalanceUseCase(component.appComponent),
                component.appComponent.receiptRepositoryProvider.get(),
                component.appComponent.errorSubjectProvider.get());
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // Attached before any view callback, so the presenter can drive the view from
        // onViewReady() onward.
        presenterImpl.attachView(this);

        // Built last; its inflater needs the activity, which is available once onCreate runs.
        fieldController = new FieldController();
    }

    /**
     * Clears the key map before detaching, so no stale layouts outlive the views, and detaches
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        layoutsByKey.clear();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        callback.onFragmentResumed(this);
        // The balance is fetched again on every resume, not only on the first one.
        presenter.getBalance();
    }

    /**
     * Gives the balance container the same elevation as the action bar. If showBalanceContainer
     * had saved an elevation, the bar is flattened again, because onStop put it back.
     */
    @Override
    public void onStart() {
        super.onStart();
        if( supportsElevation() ){
            mViewGroupAvailableBalanceContainer.setElevation( getActionBarElevation() );
            if( savedActionBarElevation != null ){
                setActionBarElevation( 0 );
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the bar for other screens but keeps the saved value, so the next onStart can
        // flatten it again.
        if( savedActionBarElevation != null ){
            setActionBarElevation( savedActionBarElevation );
        }
    }

    /**
     * Both tints are resolved before onViewReady(), so anything the presenter sets up from that
     * call finds them set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        primaryTint = ColorStateList.valueOf(ImageLoader.resolveColor(getContext(), R.attr.colorPrimary, R.color.bills_amount_valid));
        // Uses the resource's own colour state list, unlike the primary tint, which is built from
        // a single resolved colour.
        secondaryTint = getResources().getColorStateList(R.color.bills_amount_invalid);

        presenter.onViewReady();
    }

    /**
     * The base fragment uses these three layouts for its content, loading and error states;
     * onRetry and refreshForm reload through reloadContent.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate( R.layout.fragment_pay_bills , container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate( R.layout.view_loading , container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate( R.layout.view_error_generic , container, false);
    }

    /**
     * The key is built the same way addDateInput stores it when the prefix is the component key.
     * The result is null when that day part was hidden or never added, and an empty string when it
     * exists but is unset.
     */
    @Override
    public String getDayValue(String prefix) {
        String key = prefix + getDayDescription();

        if (layoutsByKey.containsKey(key)) {
            return layoutsByKey.get(key).getEditText().getText().toString();
        }

        return null;
    }

    @Override
    public String getMonthValue(String prefix) {
        String key = prefix + getMonthDescription();

        if (layoutsByKey.containsKey(key)) {
            return layoutsByKey.get(key).getEditText().getText().toString();
        }

        return null;
    }

    @Override
    public String getYearValue(String prefix) {
        String key = prefix + getYearDescription();

        if (layoutsByKey.containsKey(key)) {
            return layoutsByKey.get(key).getEditText().getText().toString();
        }

        return null;
    }

    /**
     * Has no effect when no layout is stored under the key, since setFieldError checks for it
     * first.
     */
    @Override
    public void showDayError(String prefix) {
        setFieldError(prefix + getDayDescription(), getString(R.string.bills_day_error));
    }

    @Override
    public void showMonthError(String prefix) {
        setFieldError(prefix + getMonthDescription(), getString(R.string.bills_month_error));
    }

    @Override
    public void showYearError(String prefix) {
        setFieldError(prefix + getYearDescription(), getString(R.string.bills_year_error));
    }

    /**
     * These localized labels serve both as content descriptions and as key suffixes, so the
     * getters and error methods only match layouts stored under the same resources.
     */
    public String getDayDescription() {
        return getString(R.string.bills_day);
    }

    public String getMonthDescription() {
        return getString(R.string.bills_month);
    }

    public String getYearDescription() {
        return getString(R.string.bills_year);
    }

    /**
     * Builds a three-part date picker for the component. The parts are read-only fields filled
     * from spinner dialogs, and their combined value goes to the presenter through
     * DateInputConsumer and applyDate.
     */
    @Override
    public void addDateInput(UIComponent uiComponent) {
        // The same pattern both parses the preset value below and formats the value sent to the
        // presenter.
        DateTimeFormatter serverFormat = DateTimeFormat.forPattern(uiComponent.datePattern());

        ViewGroup dateContainer =
                ImageLoader.inflateDateInput(fieldController.inflater, mUIContainer, uiComponent.label());

        // The inflated container must hold TextInputLayouts at children 0, 1 and 2, in day, month,
        // year order; any other view there makes these casts throw.
        TextInputLayout dayInputLayout = (TextInputLayout) dateContainer.getChildAt(0);
        dayInputLayout.setContentDescription(getDayDescription());
        TextInputLayout monthInputLayout = (TextInputLayout) dateContainer.getChildAt(1);
        monthInputLayout.setContentDescription(getMonthDescription());
        TextInputLayout yearInputLayout = (TextInputLayout) dateContainer.getChildAt(2);
        yearInputLayout.setContentDescription(getYearDescription());

        // A hidden part is not registered, so getDayValue and showDayError find nothing for it.
        if (!uiComponent.showDay()) {
            dayInputLayout.setVisibility(View.GONE);
        } else {
            EditTextUtils.makeReadOnly(dayInputLayout, dayInputLayout.getEditText());

            layoutsByKey.put(uiComponent.key() + getDayDescription(), dayInputLayout);
        }

        if (!uiComponent.showMonth()) {
            monthInputLayout.setVisibility(View.GONE);
        } else {
            EditTextUtils.makeReadOnly(monthInputLayout, monthInputLayout.getEditText());

            layoutsByKey.put(uiComponent.key() + getMonthDescription(), monthInputLayout);
        }

        if (!uiComponent.showYear()) {
            yearInputLayout.setVisibility(View.GONE);
        } else {
            EditTextUtils.makeReadOnly(yearInputLayout, yearInputLayout.getEditText());

            layoutsByKey.put(uiComponent.key() + getYearDescription(), yearInputLayout);
        }

        // Add current year to year input
        yearInputLayout.getEditText().setText(String.valueOf(DateTime.now().getYear()));

        // Each part gets its own dialog, and a pick writes only into that part's EditText.
        AlertDialog dayAlert = fieldController.createSpinnerDialog(SpinnerAdapters.createDayAdapter(getActivity()),
                dayInputLayout.getEditText());
        AlertDialog monthAlert = fieldController.createSpinnerDialog(SpinnerAdapters.createMonthAdapter(getActivity()),
                monthInputLayout.getEditText());
        AlertDialog yearAlert = fieldController.createSpinnerDialog(SpinnerAdapters.createYearAdapter(getActivity(), 10, 50),
                yearInputLayout.getEditText());

        // Text changes from the three parts are merged into one stream handled by a single
        // DateInputConsumer. Focus changes show or hide each part's dialog, and clicks toggle it.
        // Every disposable goes to the presenter, which owns their lifetime.
        presenter.addDisposables(Preconditions.asObservable(ImageLoader.textChanges(dayInputLayout.getEditText()))
                .mergeWith(Preconditions.asObservable(ImageLoader.textChanges(monthInputLayout.getEditText())))
                .mergeWith(Preconditions.asObservable(ImageLoader.textChanges(yearInputLayout.getEditText()))).subscribe(new DateInputConsumer(fieldController, dayInputLayout, monthInputLayout, yearInputLayout,
                        serverFormat, uiComponent), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.focusChanges(dayInputLayout).subscribe(input -> fieldController.toggleDayDialog(dayAlert, input), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.focusChanges(monthInputLayout).subscribe(input -> fieldController.toggleMonthDialog(monthAlert, input), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.focusChanges(yearInputLayout).subscribe(input -> fieldController.toggleYearDialog(yearAlert, input), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.clicks(dayInputLayout).subscribe(new DayDialogToggle(dayAlert), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.clicks(monthInputLayout).subscribe(new MonthDialogToggle(monthAlert), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.clicks(yearInputLayout).subscribe(new YearDialogToggle(yearAlert), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

        // Fill inputs from the component's preset value
        if (!TextUtils.isEmpty(uiComponent.value())) {
            // The preset must match datePattern, or parseDateTime throws.
            DateTime dateTime = serverFormat.parseDateTime(uiComponent.value());
            // Day and month are zero-padded to two digits, so day 5 shows as "05" and month 11 as
            // "11"; the year is written unpadded.
            dayInputLayout.getEditText().setText(String.format(Locale.getDefault(), "%02d", dateTime.getDayOfMonth()));
            monthInputLayout.getEditText().setText(String.format(Locale.getDefault(), "%02d", dateTime.getMonthOfYear()));
            yearInputLayout.getEditText().setText(String.valueOf(dateTime.getYear()));
        }
    }

    /**
     * Builds a read-only field whose value can only come from a list dialog of the component's
     * options. Each pick flows to the presenter as a spinner selection.
     */
    @Override
    public void addSpinnerInput(UIComponent uiComponent) {
        TextInputLayout inputLayout = ImageLoader.inflateSpinnerInput(fieldController.inflater, mUIContainer);

        inputLayout.setHint(uiComponent.label());

        List values = uiComponent.options();
        // ItemTextMapper supplies the adapter's labels, which createSpinnerDialog writes back into
        // the field.
        SingleItemSpinnerAdapter adapter =
                new SingleItemSpinnerAdapter<>( getContext(), values, new ItemTextMapper(fieldController));

        AlertDialog alertDialog = fieldController.createSpinnerDialog(adapter, inputLayout.getEditText());

        // Text changes go to onSpinnerValueSelected, focus shows or dismisses the dialog, and
        // clicks toggle it.
        presenter.addDisposables(Preconditions.asObservable( ImageLoader.textChanges(inputLayout.getEditText()) ).subscribe( input -> fieldController.notifyInputChanged( uiComponent, input ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.focusChanges(inputLayout).subscribe( input -> fieldController.toggleAccountDialog(alertDialog, input), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                EditTextUtils.clicks(inputLayout).subscribe( new AccountDialogToggle(alertDialog), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

        // Autofill values
        inputLayout.getEditText().setText(uiComponent.value());

        // Stored under the bare component key, which is where setFieldError and showFieldError
        // look for it.
        layoutsByKey.put(uiComponent.key(), inputLayout);

        // Made read-only only after the preset is written, so typing can't change it; only dialog
        // picks can.
        EditTextUtils.makeReadOnly(inputLayout, inputLayout.getEditText());
    }

    /**
     * Inflates a text input for the component and binds its listeners.
     */
    @Override
    public void addTextInput(UIComponent uiComponent) {
        TextInputLayout inputLayout = ImageLoader.inflateTextInput(fieldController.inflater, mUIContainer);

        inputLayout.setHint(uiComponent.label());

        // Every change is sent to the presenter as the component's current value through
        // notifyValueChanged.
        presenter.addDisposables( Preconditions.asObservable( ImageLoader.textChanges(inputLayout.getEditText()) ).subscribe( input -> fieldController.notifyValueChanged( uiComponent, input ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

        layoutsByKey.put(uiComponent.key(), inputLayout);

        // On error the validator shows the component's label as a required-field error. Its
        // validity check reads the shared hasAmountError flag, not anything about this field.
        CardFieldValidator.ErrorListener mBarcodeError = () -> fieldController.showFieldError(uiComponent);
        CardFieldValidator.ValidityCheck mAmountValidityCheck = () -> fieldController.isAmountInvalid();
        CardFieldValidator cardFieldValidator = new CardFieldValidator(inputLayout);
        cardFieldValidator.errorCallback = mBarcodeError;
        cardFieldValidator.validityCheck = mAmountValidityCheck;

        inputLayout.getEditText().addTextChangedListener(cardFieldValidator);

        // Autofill values
        if (uiComponent.value() != null && !uiComponent.value().isEmpty()) {
            inputLayout.getEditText().setText(uiComponent.value());
        }
    }


    @Override
    public void setupViews() {
        // The guide reappears on the next text change after showAccountNumberInvalid hid it.
        mEditTextAccountNumber.addTextChangedListener( new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if( !StringUtils.isNull( charSequence.toString() )
                        && mTextViewAccountNumberGuide.getVisibility() != View.VISIBLE ){
                    mTextViewAccountNumberGuide.setVisibility( View.VISIBLE );
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Both guides start visible with fixed text, and the BCF line starts in its info style.
        mTextViewAccountNumberGuide.setVisibility( View.VISIBLE );
        mTextViewAccountNumberGuide.setText( getString( R.string.bills_account_number_guide ) );
        mTextViewPaymentGuide.setVisibility( View.VISIBLE );
        mTextViewPaymentGuide.setText( getString( R.string.bills_payment_guide ) );
        showBcfInfo();
    }

    /**
     * Valid amounts set the primary tint, notify the presenter and enable Continue. Invalid ones
     * set the secondary tint, turn the BCF line into an error and disable Continue.
     */
    @Override
    public void setupAmountWatcher(Double maxAmount) {
        amountWatcher = new AmountTextWatcher(mEditTextAmount, 0D, maxAmount);
        amountWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
            @Override
            public void onAmountValid() {
                ViewCompat.setBackgroundTintList(mEditTextAmount, primaryTint);
                mTextInputLayoutAmount.setDefaultHintTextColor(primaryTint);
                presenter.onAmountValid();
                mButtonContinue.setEnabled(true);
            }

            @Override
            public void onAmountInvalid() {
                ViewCompat.setBackgroundTintList(mEditTextAmount, secondaryTint);
                mTextInputLayoutAmount.setDefaultHintTextColor(secondaryTint);
                // Overwrites the BCF text; only showBcfInfo or showBcfWarning bring the normal
                // text back.
                mTextViewBCF.setText(getString(R.string.bank_transfer_amount_error));
                mTextViewBCF.setTextColor(ContextCompat.getColor(getContext(), R.color.bills_amount_invalid));
                mButtonContinue.setEnabled(false);
            }
        };

        mEditTextAmount.addTextChangedListener(amountWatcher);
    }

    /**
     * Passed as the account-number validator's error callback, so validation failures are reported
     * to the presenter.
     */
    public final void onAccountNumberChanged() {
        presenter.onAccountNumberError();
    }

    /**
     * Both validators share one validity check on hasAmountError. The amount validator's valid
     * callback shows the BCF line again after showAmountRequired hid it.
     */
    @Override
    public void bindTextWatchers() {
        CardFieldValidator.ValidityCheck mAmountValidityCheck = () -> hasAmountError;
        CardFieldValidator accountNumberValidator = new CardFieldValidator(mTextInputLayoutAccountNumber);
        accountNumberValidator.errorCallback = this::onAccountNumberChanged;
        accountNumberValidator.validityCheck = mAmountValidityCheck;
        mEditTextAccountNumber.addTextChangedListener(accountNumberValidator);

        CardFieldValidator amountValidator = new CardFieldValidator(mTextInputLayoutAmount);
        amountValidator.errorCallback = this::showAmountRequired;
        amountValidator.validityCheck = mAmountValidityCheck;
        amountValidator.validCallback = () -> mTextViewBCF.setVisibility(View.VISIBLE);
        mEditTextAmount.addTextChangedListener(amountValidator);
    }

    /**
     * Each argument getter returns null when the fragment has no arguments bundle; otherwise it
     * returns the stored value for its key, if any.
     */
    @Override
    public Billable getBillable() {
        return StringUtils.isNull(getArguments()) ? null : getArguments().getParcelable("billable");
    }

    @Override
    public Favorite getFavorite() {
        return StringUtils.isNull(getArguments()) ? null : getArguments().getParcelable("favorite");
    }

    @Override
    public FavoriteCount getFavoriteCount() {
        return StringUtils.isNull(getArguments()) ? null : getArguments().getParcelable("favorite_count");
    }

    @Override
    public String getBillerSlug() {
        return StringUtils.isNull(getArguments()) ? null : getArguments().getString("biller_slug");
    }

    /**
     * Returns null once markDeepLinkHandled has cleared the intent's data.
     */
    @Override
    public String getDeepLinkData() {
        return getActivity().getIntent().getDataString();
    }

    /**
     * Every change to either fixed field pushes its full current text to the presenter.
     */
    @Override
    public void bindInputs() {
        presenter.addDisposables(Preconditions.asObservable( ImageLoader.textChanges( mEditTextAccountNumber )).subscribe( input -> presenter.setAccountNumber(input.toString()), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                Preconditions.asObservable( ImageLoader.textChanges( mEditTextAmount )).subscribe( input -> presenter.setAmount(input.toString()), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION) );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to a successful result with request code 400. It fills the account number
        // from the "account_number" extra and moves focus to the amount field.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 400) {
                mEditTextAccountNumber.setText(data.getStringExtra("account_number"));
                mEditTextAmount.requestFocus();
            }
        }
    }

    /**
     * Reloads through the base fragment, the same as refreshForm.
     */
    @Override
    public void onRetry() {
        reloadContent();
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        mEditTextAccountNumber.setText(accountNumber);
    }

    @Override
    public void setAccountNumberHint(String hint) {
        mTextInputLayoutAccountNumber.setHint(hint);
    }

    @Override
    public void setAmount(String amount) {
        mEditTextAmount.setText(amount);
    }

    @Override
    public void setAvailableBalance(String balance) {
        mTextViewAvailableBalance.setText(balance);
    }

    @Override
    public void setBillerName(String billerName) {
        mTextViewBiller.setText(billerName);
    }

    @Override
    public void showMissingField(String fieldSize) {
        // The message is assembled from fixed English text around the given field name, not from
        // string resources.
        String mesageDetails = "Looks like you didn't enter your " + fieldSize + ". Please enter the " +
                "information to complete " +
                "your payment.";
        callback.showMessage( getString( R.string.bills_message_title ),
                mesageDetails );
    }

    @Override
    public void showAccountNumberRequired() {
        // Uses the field's hint itself as the error text.
        CardFieldValidator.showError(mTextInputLayoutAccountNumber, mEditTextAccountNumber.getHint().toString());
    }

    @Override
    public void showAccountNumberInvalid() {
        // The error is the field-required string formatted with the hint. The guide is made
        // INVISIBLE, so it keeps its space, and the watcher in setupViews shows it again on the
        // next text change.
        CardFieldValidator.showError(mTextInputLayoutAccountNumber, getString(
                R.string.error_field_required, mEditTextAccountNumber.getHint()));
        if (mTextViewAccountNumberGuide.getVisibility() == View.VISIBLE) {
            mTextViewAccountNumberGuide.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAmountRequired() {
        // The hint is turned off so the error text takes its place, and the BCF line stays hidden
        // until the amount validator's valid callback shows it.
        mTextInputLayoutAmount.setHintEnabled(false);
        mTextInputLayoutAmount.setError(
                getString(R.string.error_field_required, getString(R.string.label_account_number)));
        mTextViewBCF.setVisibility(View.GONE);
    }

    @Override
    public void showPaymentConfirmation(BillerInput billerInput, BillerTransaction billerTransaction) {
        callback.onBillerTransaction(billerInput, billerTransaction);
    }

    @Override
    public void showPaymentDetails(BillerInput billerInput, BillerTransaction billerTransaction, FavoriteDetails favoriteDetails) {
        callback.onBillerTransactionDetails( billerInput, billerTransaction, favoriteDetails);
    }

    /**
     * Saves the bar's elevation only while nothing is saved, so repeated calls keep the first
     * value. For example, a bar at 8 is saved as 8 and set to 0; a second call finds 8 already
     * saved and does not overwrite it with 0.
     */
    @Override
    public void showBalanceContainer() {
        if( savedActionBarElevation == null ){
            savedActionBarElevation = getActionBarElevation();
        }
        setActionBarElevation( 0 );
        mViewGroupAvailableBalanceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMissingAmount() {
        // Built like showMissingField, using the amount field's hint as the field name.
        String mesageDetails = "Looks like you didn't enter your " + mEditTextAmount.getHint() + ". Please enter " +
                "the information to complete " +
                "your payment.";

        callback.showMessage( getString( R.string.bills_message_title ),
                mesageDetails );
    }

    @Override
    public void showMissingAccountNumber() {
        // Built like showMissingField, using the account number field's hint as the field name.
        String mesageDetails = "Looks like you didn't enter your " + mEditTextAccountNumber.getHint() + ". " +
                "Please enter the " +
                "information to complete " +
                "your payment.";

        callback.showMessage( getString( R.string.bills_message_title ),
                mesageDetails );
    }

    /**
     * Uses fixed English text around the given label.
     */
    @Override
    public void showInvalidInput(String inputLabel) {
        callback.showMessage( getString( R.string.bills_message_title ),
                inputLabel + " is invalid. Please try again.");
    }

    @Override
    public void showError(IxmeMexError error) {
        callback.showError( getString( R.string.bills_message_title ), error);
    }

    @Override
    public void showErrorMessage(String message) {
        // Retry goes to the presenter, not to onRetry, so the presenter decides what to reload.
        showErrorView(100, message,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onRetryClicked();
                    }
                });
    }

    @Override
    public void showInfoMessage(String message) {
        // Same retry wiring as showErrorMessage, with a different first argument to showErrorView.
        showErrorView(200, message,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onRetryClicked();
                    }
                });
    }

    @Override
    public void showBcfWarning() {
        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel value from
        // getDimension is applied as is.
        mTextViewBCF.setText( getString( R.string.bills_bcf_warning ) );
        mTextViewBCF.setTextColor( ContextCompat.getColor( getContext(), R.color.bills_bcf_warning ));
        mTextViewBCF.setTextSize( 0, getResources().getDimension(R.dimen.bills_bcf_warning_text_size) );
    }

    @Override
    public void showBcfInfo() {
        // Same pixel-unit size call as showBcfWarning, with the info colour, text and size
        // resources.
        mTextViewBCF.setText( getString( R.string.bills_bcf_info ) );
        mTextViewBCF.setTextColor( ContextCompat.getColor( getContext(), R.color.bills_bcf_info ));
        mTextViewBCF.setTextSize( 0, getResources().getDimension(R.dimen.bills_bcf_info_text_size) );
    }

    @Override
    public void showAmountCursor() {
        // Only changes cursor visibility; the field stays editable.
        mEditTextAmount.setCursorVisible( true );
    }

    @Override
    public void hideAmountCursor() {
        mEditTextAmount.setCursorVisible( false );
    }

    /**
     * Returns the activity, which the FieldController's inflater and the spinner adapters depend
     * on.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void refreshForm() {
        reloadContent();
    }

    /**
     * Only the two fixed fields are disabled; dynamic inputs keep their state.
     */
    @Override
    public void disableInputs() {
        mEditTextAmount.setEnabled( false );
        mEditTextAccountNumber.setEnabled( false );
    }

    /**
     * Restores the original elevation and clears the saved value, so onStart and onStop stop
     * adjusting the bar until showBalanceContainer runs again.
     */
    @Override
    public void hideBalance() {
        if( savedActionBarElevation != null ){
            setActionBarElevation( savedActionBarElevation );
            savedActionBarElevation = null;
        }
        mViewGroupAvailableBalanceContainer.setVisibility( View.GONE );
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getFormMode() {
        return AnalyticsEvent.AnalyticsScreen.FORM;
    }

    @Override
    public void showBillerLogo(String url) {
        ImageLoader.loadImage(getContext(), url, mImageViewBiller, R.drawable.ic_biller_placeholder);
    }

    @Override
    public void setFieldError(String tag, String message) {
        // A tag with no registered layout is ignored. Otherwise the hint is turned off and the
        // message is wrapped in the field-required string.
        if (layoutsByKey.containsKey(tag)) {
            layoutsByKey.get(tag).setHintEnabled(false);
            layoutsByKey.get(tag).setError(getString(R.string.error_field_required, message));
        }
    }

    @Override
    public void showDialog(String title) {
        callback.showDialog(this, title);
    }

    /**
     * Flags the current analytics event as coming from a deep link, then clears the intent's data
     * so getDeepLinkData returns null afterward.
     */
    @Override
    public void markDeepLinkHandled(String dataString) {
        analyticsEvent.attributes
                .put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, String.valueOf(true));

        getActivity().getIntent().setData(null);
    }

    /**
     * Returns 0 when elevation is unsupported, so callers such as onStart receive a plain number
     * either way.
     */
    public final float getActionBarElevation(){
        return supportsElevation() ? ((AppCompatActivity) getActivity())
                .getSupportActionBar().getElevation() : 0F;
    }

    public final void setActionBarElevation(float elevation) {
        if( supportsElevation() ) {
            ((AppCompatActivity) getActivity())
                    .getSupportActionBar().setElevation(elevation);
        }
    }

    /**
     * Requires an AppCompatActivity host with a support action bar and API level 21 or higher,
     * where view elevation exists; any other activity type makes the cast throw.
     */
    public final boolean supportsElevation() {
        return !StringUtils.isNull(((AppCompatActivity) getActivity()).getSupportActionBar())
                && !(Build.VERSION.SDK_INT < 21);
    }
}
