/*
 * Runs a biller's payment form. onViewReady picks the biller id and loads the biller off the main
 * thread. showForm then adds one input per backend field and prefills from a favorite or a
 * billable. The view reports entries through setAccountNumber, setAmount and the value callbacks,
 * which fill the presenter's state. onContinueClicked checks that state in a fixed order and sends
 * it to the backend for validation. It then opens the confirmation, and for a non-billable payment
 * it also passes favorite details.
 */
package core.app.feature.paybills.presenter.impl;

import com.ixmemex.data.api.model.BillerResponse;
import com.ixmemex.domain.model.Billable;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UIComponent;
import com.ixmemex.domain.model.UIValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.BillerRepository;
import app.core.data.repository.FavoriteRepository;
import app.core.domain.usecase.ContactUseCase;
import app.main.data.receipt.ReceiptRepository;
import core.app.feature.paybills.presenter.PayBillsPresenter;
import core.app.feature.paybills.view.form.PayBillsView;
import e.a.k.b.AccountBalanceUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Builds a biller's form from the fields the backend defines for it, prefilled from a favorite or a billable
 * (whose inputs are then fixed), checks what was entered and has the backend price the payment before the
 * confirmation.
 */
public class PayBillsPresenterImpl extends BasePresenter<PayBillsView> implements PayBillsPresenter {

    /** The favorite type of bill payments. */
    public static final String FAVORITE_TYPE = "bills";

    public final AppConfig appConfig;
    public final ContactUseCase contactUseCase;
    public final FavoriteRepository favoriteRepository;
    public final BillerRepository billerRepository;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final ReceiptRepository receiptRepository;
    public final Subject<IxmeMexError> errors;

    /**
     * Null until the biller loads. Until then onContinueClicked does nothing and onAmountValid
     * shows the info note.
     */
    public BillerResponse biller;
    /**
     * Chosen in onViewReady: the billable's id first, then the favorite's, then the view's slug,
     * then the deep link.
     */
    public String billerId;
    /**
     * Both are stored trimmed; see setAccountNumber and setAmount.
     */
    public String accountNumber = "";
    public String amount = "";
    /**
     * The form's extra fields in the backend's order, rebuilt on each load.
     */
    public final List<UIComponent> components = new ArrayList<>();
    /**
     * Entered values by field key. A later entry for a key replaces the earlier one, and insertion
     * order keeps the first entry's place.
     */
    public final Map<String, String> values = new LinkedHashMap<>();

    public PayBillsPresenterImpl(AppConfig appConfig, ContactUseCase contactUseCase, FavoriteRepository favoriteRepository,
            BillerRepository billerRepository, AccountBalanceUseCase accountBalanceUseCase,
            ReceiptRepository receiptRepository, Subject<IxmeMexError> errors) {
        this.appConfig = appConfig;
        this.contactUseCase = contactUseCase;
        this.favoriteRepository = favoriteRepository;
        this.billerRepository = billerRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.receiptRepository = receiptRepository;
        this.errors = errors;
    }

    @Override
    public void onViewReady() {
        view.setupViews();
        view.bindTextWatchers();
        Billable billable = view.getBillable();
        Favorite favorite = view.getFavorite();
        // If both a billable and a favorite are present, the billable's biller id wins.
        billerId = billable != null ? billable.getBillerId() : favorite != null ? favorite.billerId : view.getBillerSlug();
        String link = view.getDeepLinkData();
        // The deep link is used only when none of the three sources gave an id, and it is then
        // marked handled.
        if (billerId == null && link != null) {
            // e.g. a link ending in /billers/abc gives abc.
            billerId = android.net.Uri.parse(link).getLastPathSegment();
            view.markDeepLinkHandled(link);
        }
        loadBiller();
    }

    private void loadBiller() {
        view.showLoadingView();
        addDisposables(billerRepository.getBiller(billerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showForm, error -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // Network failures use the error style and all other failures the info style,
                    // both with the error's message; onRetryClicked loads again.
                    if ("network".equals(e.code())) {
                        view.showErrorMessage(e.message());
                    } else {
                        view.showInfoMessage(e.message());
                    }
                }));
    }

    private void showForm(BillerResponse biller) {
        // The view may be gone by the time the biller arrives.
        if (view == null) {
            return;
        }
        this.biller = biller;
        view.showContentView();
        view.setBillerName(biller.name);
        view.showBillerLogo(biller.logo);
        view.setAccountNumberHint(biller.accountLabel);
        // The limit arrives as text, e.g. "50000" gives a cap of 50000.0, and Double.parseDouble
        // throws on null or non-numeric text.
        view.setupAmountWatcher(Double.parseDouble(biller.maxAmount));
        // Cleared so that a reload rebuilds the list instead of adding to it.
        components.clear();
        if (biller.fields != null) {
            for (BillerResponse.Field field : biller.fields) {
                UIComponent component = toComponent(field);
                components.add(component);
                // Spinner and date types get their own inputs, and any other type, null included,
                // gets a text input.
                if (UIComponent.TYPE_SPINNER.equals(component.type)) {
                    view.addSpinnerInput(component);
                } else if (UIComponent.TYPE_DATE.equals(component.type)) {
                    view.addDateInput(component);
                } else {
                    view.addTextInput(component);
                }
            }
        }
        // Called only after every field's input has been added.
        view.bindInputs();
        Favorite favorite = view.getFavorite();
        Billable billable = view.getBillable();
        // The favorite is checked first and fills only the account number, leaving the inputs
        // editable. A billable also fills the amount and locks the inputs.
        if (favorite != null) {
            view.setAccountNumber(favorite.accountNumber);
        } else if (billable != null) {
            // What a billable pays is fixed by its issuer.
            view.setAccountNumber(billable.getAccountNumber());
            view.setAmount(billable.getAmountDue());
            view.disableInputs();
        }
    }

    /**
     * A date part is shown unless the backend sets it to false, so null means shown. Options
     * become UIValues in the same order, and when there are none the component's options are not
     * set.
     */
    public static UIComponent toComponent(BillerResponse.Field field) {
        UIComponent component = new UIComponent();
        component.key = field.key;
        component.label = field.label;
        component.type = field.type;
        component.datePattern = field.datePattern;
        component.showDay = field.showDay == null || field.showDay;
        component.showMonth = field.showMonth == null || field.showMonth;
        component.showYear = field.showYear == null || field.showYear;
        if (field.options != null) {
            component.options = new ArrayList<>();
            for (String option : field.options) {
                component.options.add(new UIValue(option));
            }
        }
        return component;
    }

    @Override
    public void getBalance() {
        // A failure hides the balance instead of showing an error.
        addDisposables(accountBalanceUseCase.api.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    if (view != null) {
                        view.setAvailableBalance(formatAmount(account.balance));
                        view.showBalanceContainer();
                    }
                }, error -> {
                    if (view != null) {
                        view.hideBalance();
                    }
                }));
    }

    /** PHP and the amount with thousands separators and two decimals. */
    public static String formatAmount(String amount) {
        // e.g. "1234.567" gives "PHP 1,234.57", rounded half up. Locale.US fixes the comma and the
        // dot whatever the device locale is, and new BigDecimal throws on null or non-numeric
        // text.
        return String.format(Locale.US, "PHP %,.2f", new BigDecimal(amount));
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber.trim();
    }

    @Override
    public void setAmount(String amount) {
        // Grouping commas are dropped, e.g. " 1,250.50 " becomes "1250.50".
        this.amount = amount.replace(",", "").trim();
    }

    @Override
    public void onInputValueChanged(UIComponent component, String value) {
        // Text and spinner entries share one map keyed by the component's key. An empty value is
        // stored too and later counts as missing.
        values.put(component.key(), value);
    }

    @Override
    public void onSpinnerValueSelected(UIComponent component, String value) {
        values.put(component.key(), value);
    }

    @Override
    public void onAccountNumberError() {
        view.showAccountNumberRequired();
    }

    /** A valid amount shows what the biller charges on top of it. */
    @Override
    public void onAmountValid() {
        // A fee above zero, e.g. "15.00", shows the warning. A zero or negative fee, or no biller
        // yet, shows the info. The fee must be numeric text.
        if (biller != null && new BigDecimal(biller.fee).signum() > 0) {
            view.showBcfWarning();
        } else {
            view.showBcfInfo();
        }
    }

    @Override
    public void onAmountFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            view.showAmountCursor();
        } else {
            view.hideAmountCursor();
        }
    }

    @Override
    public void onBarcodeClicked() {
        view.showDialog(billerId);
    }

    @Override
    public void onContinueClicked() {
        // Nothing happens until the biller has loaded.
        if (biller == null) {
            return;
        }
        // Checks run in order: account number, amount, then each field in the backend's order. The
        // first failure shows its message and stops.
        if (accountNumber.isEmpty()) {
            view.showMissingAccountNumber();
            return;
        }
        if (amount.isEmpty()) {
            view.showMissingAmount();
            return;
        }
        for (UIComponent component : components) {
            String value = values.get(component.key());
            // A date with no value is checked part by part, day before month before year, and the
            // first shown part that is blank is reported.
            if (UIComponent.TYPE_DATE.equals(component.type) && (value == null || value.isEmpty())) {
                if (component.showDay() && isBlank(view.getDayValue(component.key()))) {
                    view.showDayError(component.key());
                } else if (component.showMonth() && isBlank(view.getMonthValue(component.key()))) {
                    view.showMonthError(component.key());
                } else if (component.showYear() && isBlank(view.getYearValue(component.key()))) {
                    view.showYearError(component.key());
                }
                return;
            }
            // Any other field must be non-empty, and the message names it by its label.
            if (value == null || value.isEmpty()) {
                view.showMissingField(component.label());
                return;
            }
        }
        BillerInput input = new BillerInput();
        input.billerId = billerId;
        input.accountNumber = accountNumber;
        input.amount = amount;
        // Every recorded value goes into the request under its key.
        input.fields.putAll(values);
        addDisposables(billerRepository.validate(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transaction -> {
                    if (view == null) {
                        return;
                    }
                    // The transaction's labels map gets each field's label under the field's key.
                    for (UIComponent component : components) {
                        transaction.labels.put(component.key(), component.label());
                    }
                    if (view.getBillable() != null) {
                        // A billable is not the user's own account: it is not offered as a favorite.
                        view.showPaymentConfirmation(input, transaction);
                        return;
                    }
                    // The favorite's alias and saved flag come from the favorite the form was
                    // opened with, else the biller name and false.
                    FavoriteDetails details = new FavoriteDetails();
                    details.type = FAVORITE_TYPE;
                    details.accountNumber = accountNumber;
                    details.accountName = biller.name;
                    details.billerId = billerId;
                    details.alias = view.getFavorite() != null ? view.getFavorite().alias : biller.name;
                    details.saved = view.getFavorite() != null;
                    view.showPaymentDetails(input, transaction, details);
                }, error -> {
                    if (view != null) {
                        view.showError(IxmeMexError.from(error));
                    }
                }));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    @Override
    public void onRetryClicked() {
        // Runs the same load again with the biller id that onViewReady chose.
        loadBiller();
    }
}
