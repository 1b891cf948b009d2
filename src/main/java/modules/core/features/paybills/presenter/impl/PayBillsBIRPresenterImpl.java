/*
 * Drives the tax payment form. initialize resolves the biller id, load fetches the biller, and
 * showForm builds five fixed text components (tax type, form type, form series, RDO code, branch
 * code) followed by the biller's own fields. As the view reports changes, values collect in a map
 * keyed by component key. Picking a tax type fills the form types from the biller's taxTypes JSON,
 * and picking a form fills its series. onContinueClick checks the account number, the amount,
 * every component and a five-digit branch code, then sends everything to billerRepository.validate
 * and passes the result to the view.
 */
package modules.core.features.paybills.presenter.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixmemex.data.api.model.BillerResponse;
import com.ixmemex.domain.model.Billable;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UIComponent;
import com.ixmemex.domain.model.UIValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.common.navigation.ActivityNavigator;
import app.core.data.config.AppConfig;
import app.core.data.repository.BillerRepository;
import app.core.data.repository.FavoriteRepository;
import app.core.domain.usecase.ContactUseCase;
import app.main.data.receipt.ReceiptRepository;
import core.app.feature.paybills.presenter.impl.PayBillsPresenterImpl;
import e.a.k.b.AccountBalanceUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import modules.core.features.paybills.presenter.PayBillsBIRPresenter;
import modules.core.features.paybills.ui.view.PayBillsBIRView;

/**
 * The tax form: the tax type picks the forms that can be filed, the form picks its series (the period
 * kind); the RDO comes from the biller's list and the branch code is typed. The backend checks and prices
 * the payment before the confirmation.
 */
public class PayBillsBIRPresenterImpl extends BasePresenter<PayBillsBIRView> implements PayBillsBIRPresenter {

    /**
     * These keys name the fixed components and their entries in values, so they are also the field
     * names sent in the BillerInput.
     */
    public static final String TAX_TYPE = "tax_type";
    public static final String FORM_TYPE = "form_type";
    public static final String FORM_SERIES = "form_series";
    public static final String RDO_CODE = "rdo_code";
    public static final String BRANCH_CODE = "branch_code";

    public final AppConfig appConfig;
    public final FavoriteRepository favoriteRepository;
    public final ActivityNavigator navigator;
    public final ContactUseCase contactUseCase;
    public final ReceiptRepository receiptRepository;
    public final BillerRepository billerRepository;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final Subject<IxmeMexError> errors;

    /**
     * Null until the first load succeeds. onContinueClick and tax-type changes do nothing while it
     * is null.
     */
    public BillerResponse biller;
    public String billerId;
    /**
     * Both start empty, so continue reports them missing until the view reports a change.
     */
    public String accountNumber = "";
    public String amount = "";
    /** The tax form's fields, then the biller's own, in the order they are checked. */
    public final List<UIComponent> components = new ArrayList<>();
    /**
     * Insertion-ordered map of component key to current value, copied whole into the submitted
     * fields. A reload clears components but keeps these values.
     */
    public final Map<String, String> values = new LinkedHashMap<>();
    /**
     * Kept so that later tax-type and form choices can reuse their labels and set the series
     * value.
     */
    public UIComponent formTypeComponent;
    public UIComponent formSeriesComponent;

    public PayBillsBIRPresenterImpl(AppConfig appConfig, FavoriteRepository favoriteRepository, ActivityNavigator navigator,
            ContactUseCase contactUseCase, ReceiptRepository receiptRepository, BillerRepository billerRepository,
            AccountBalanceUseCase accountBalanceUseCase, Subject<IxmeMexError> errors) {
        this.appConfig = appConfig;
        this.favoriteRepository = favoriteRepository;
        this.navigator = navigator;
        this.contactUseCase = contactUseCase;
        this.receiptRepository = receiptRepository;
        this.billerRepository = billerRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.errors = errors;
    }

    @Override
    public void initialize() {
        Billable billable = view.getBillable();
        Favorite favorite = view.getFavorite();
        // Precedence is the billable's biller id, then the favorite's, then the slug. A deep link
        // is parsed only when the chosen source gives null, so a link ending in "/billers/tax"
        // gives "tax".
        billerId = billable != null ? billable.getBillerId() : favorite != null ? favorite.billerId : view.getBillerSlug();
        String link = view.getDeepLinkData();
        if (billerId == null && link != null) {
            billerId = android.net.Uri.parse(link).getLastPathSegment();
            view.onDeepLinkHandled(billerId);
        }
        // Set up before load, so this happens even if the biller fetch fails.
        view.setupValidators();
        view.bindInputs();
        load();
    }

    private void load() {
        view.showLoading();
        // Fetched on io and handled on the main thread. retry calls this again with the same
        // billerId.
        addDisposables(billerRepository.getBiller(billerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showForm, error -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // An error with code "network" gets the network message view, and any other
                    // error the generic one.
                    if ("network".equals(e.code())) {
                        view.showNetworkError(e.message());
                    } else {
                        view.showGenericError(e.message());
                    }
                }));
    }

    private void showForm(BillerResponse biller) {
        if (view == null) {
            return;
        }
        this.biller = biller;
        view.hideLoading();
        view.setBillerName(biller.name);
        view.showBillerLogo(biller.logo);
        view.setAccountNumberHint(biller.accountLabel);
        // maxAmount arrives as a string. A non-numeric value makes parseDouble throw here, on the
        // main thread.
        view.setAmountLimit(Double.parseDouble(biller.maxAmount));
        // Cleared so a retry does not stack a second set of fields; the component calls below
        // refill it.
        components.clear();
        // Tax type names are the keys of the taxTypes JSON object, in its order. The first one is
        // preselected below, so an empty map makes get(0) throw.
        List<String> taxTypes = new ArrayList<>(biller.taxTypes.keySet());
        UIComponent taxType = component(TAX_TYPE, "Tax type");
        view.setupTaxType(taxType);
        view.showTaxType();
        formTypeComponent = component(FORM_TYPE, "Form type");
        view.setupFormType(formTypeComponent);
        formSeriesComponent = component(FORM_SERIES, "Form series");
        UIComponent rdo = component(RDO_CODE, "RDO code");
        // RDO code is the only fixed field with options, one per code in the biller's list.
        rdo.options = new ArrayList<>();
        for (String code : biller.rdoCodes) {
            rdo.options.add(new UIValue(code));
        }
        view.setupRDOCode(rdo);
        view.showRDOCode();
        view.setupBranchCode(component(BRANCH_CODE, "Branch code"));
        view.showBranchCode();
        // The biller's fields follow the five fixed ones in components, so they are checked after
        // them. Date and spinner types get their own inputs, and any other type gets a text input.
        if (biller.fields != null) {
            for (BillerResponse.Field field : biller.fields) {
                UIComponent component = PayBillsPresenterImpl.toComponent(field);
                components.add(component);
                if (UIComponent.TYPE_DATE.equals(component.type)) {
                    view.addDateInput(component);
                } else if (UIComponent.TYPE_SPINNER.equals(component.type)) {
                    view.addDropdownInput(component);
                } else {
                    view.addTextInput(component);
                }
            }
        }
        // The first tax type is picked to start with; its forms follow.
        view.setupTaxTypes(taxTypes, taxType.label, taxType.label, taxTypes.get(0));
        // A favorite only prefills the account number. A billable also fills the amount due and
        // locks the inputs. When both exist, the favorite wins.
        Favorite favorite = view.getFavorite();
        Billable billable = view.getBillable();
        if (favorite != null) {
            view.setAccountNumber(favorite.accountNumber);
        } else if (billable != null) {
            view.setAccountNumber(billable.getAccountNumber());
            view.setAmount(billable.getAmountDue());
            view.disableInputs();
        }
    }

    /**
     * Each fixed field is built here as a text component and appended to components, so continue
     * checks it whatever input the view shows for it.
     */
    private UIComponent component(String key, String label) {
        UIComponent component = new UIComponent();
        component.key = key;
        component.label = label;
        component.type = UIComponent.TYPE_TEXT;
        components.add(component);
        return component;
    }

    /**
     * Returns the "forms" object of the given tax type, or null when the type is missing, is not
     * an object, or has no "forms" member.
     */
    private JsonObject forms(String taxType) {
        JsonElement type = biller.taxTypes.get(taxType);
        return type != null && type.isJsonObject() ? type.getAsJsonObject().getAsJsonObject("forms") : null;
    }

    @Override
    public void getBalance() {
        // The account is fetched through the use case's api. On failure the balance row is hidden
        // instead of showing an error.
        addDisposables(accountBalanceUseCase.api.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    if (view != null) {
                        view.showBalance(PayBillsPresenterImpl.formatAmount(account.balance));
                        view.showAvailableBalance();
                    }
                }, error -> {
                    if (view != null) {
                        view.hideAvailableBalance();
                    }
                }));
    }

    @Override
    public void onAccountNumberChanged(String accountNumber) {
        // Trimmed, so input of only spaces counts as missing on continue.
        this.accountNumber = accountNumber.trim();
    }

    @Override
    public void onAmountChanged(String amount) {
        // Commas and surrounding spaces are dropped, so " 1,250.00 " becomes "1250.00".
        this.amount = amount.replace(",", "").trim();
    }

    @Override
    public void onAmountFocusChange(boolean hasFocus) {
        if (hasFocus) {
            view.showAmountCursor();
        } else {
            view.hideAmountCursor();
        }
    }

    /** A new tax type offers its own forms, the first picked. */
    @Override
    public void onComponentValueChanged(UIComponent component, String value) {
        // put returns the old value, so picking the same tax type again does not rebuild the form
        // list. Picking A and then A again sets up form types only once.
        String previous = values.put(component.key(), value);
        if (TAX_TYPE.equals(component.key()) && !value.equals(previous) && biller != null) {
            JsonObject forms = forms(value);
            // The value is already stored, so the invalid tax type stays in values.
            if (forms == null) {
                view.showInvalidField(component.label());
                return;
            }
            List<String> formTypes = new ArrayList<>(forms.keySet());
            // The first form type is preselected, so a forms object with no entries makes get(0)
            // throw.
            view.setupFormTypes(formTypes, formTypeComponent.label, formTypeComponent.label, formTypes.get(0));
            view.showFormType();
        }
    }

    @Override
    public void onComponentTextChanged(UIComponent component, String value) {
        // Stores the text only, with none of the follow-up that onComponentValueChanged does.
        values.put(component.key(), value);
    }

    /** A form offers its series (monthly, quarterly...), the first picked. */
    @Override
    public void onFormTypeSelected(String formSeries, String formType) {
        // Uses the tax type already stored in values. Nothing happens when none is picked or the
        // form is not one of its forms.
        JsonObject forms = forms(values.get(TAX_TYPE));
        if (forms == null || !forms.has(formType)) {
            return;
        }
        List<String> series = new ArrayList<>();
        // Each form maps to a JSON array of series names.
        for (JsonElement s : forms.getAsJsonArray(formType)) {
            series.add(s.getAsString());
        }
        // The passed series is kept if this form offers it, otherwise the first one is used: with
        // [M, Q], "Q" stays "Q" and "A" becomes "M". Only the component's value is set here;
        // values gets the series through onFormSeriesSelected.
        formSeriesComponent.value = series.contains(formSeries) ? formSeries : series.get(0);
        view.setupFormSeries(formSeriesComponent, series);
        view.showFormSeries();
    }

    @Override
    public void onFormSeriesSelected(String formSeries) {
        values.put(FORM_SERIES, formSeries);
    }

    @Override
    public void onContinueClick() {
        // Nothing is checked before the biller has loaded.
        if (biller == null) {
            return;
        }
        if (accountNumber.isEmpty()) {
            view.showMissingAccountNumber();
            return;
        }
        if (amount.isEmpty()) {
            view.showMissingAmount();
            return;
        }
        // Components are checked in order and the first failure stops the check, so the fixed
        // fields are reported before the biller's.
        for (UIComponent component : components) {
            String value = values.get(component.key());
            // An empty date reports its first blank part: month if shown, then year if shown,
            // otherwise day.
            if (UIComponent.TYPE_DATE.equals(component.type) && (value == null || value.isEmpty())) {
                if (component.showMonth() && isBlank(view.getMonthValue(component.key()))) {
                    view.showMonthError(component.key());
                } else if (component.showYear() && isBlank(view.getYearValue(component.key()))) {
                    view.showYearError(component.key());
                } else {
                    view.showDayError(component.key());
                }
                return;
            }
            if (value == null || value.isEmpty()) {
                view.showMissingField(component.label());
                return;
            }
        }
        // Must be exactly five digits: "00123" passes, while "123" and "1234a" fail. The loop
        // above already ensures a value is present.
        if (!values.get(BRANCH_CODE).matches("\\d{5}")) {
            view.showInvalidField("Branch code");
            return;
        }
        BillerInput input = new BillerInput();
        input.billerId = billerId;
        input.accountNumber = accountNumber;
        input.amount = amount;
        // All collected values go in, fixed and biller fields alike, keyed by component key.
        input.fields.putAll(values);
        addDisposables(billerRepository.validate(input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transaction -> {
                    if (view == null) {
                        return;
                    }
                    // Gives the transaction a label for every submitted field key.
                    for (UIComponent component : components) {
                        transaction.labels.put(component.key(), component.label());
                    }
                    // A billable payment is handed on directly. Otherwise the transaction goes out
                    // with favorite details built from this form.
                    if (view.getBillable() != null) {
                        view.onBillerTransaction(input, transaction);
                        return;
                    }
                    FavoriteDetails details = new FavoriteDetails();
                    details.type = PayBillsPresenterImpl.FAVORITE_TYPE;
                    details.accountNumber = accountNumber;
                    details.accountName = biller.name;
                    details.billerId = billerId;
                    // An existing favorite keeps its alias and is marked saved. A new payment
                    // takes the biller name as its alias and is not saved.
                    details.alias = view.getFavorite() != null ? view.getFavorite().alias : biller.name;
                    details.saved = view.getFavorite() != null;
                    view.onBillerTransactionDetails(input, transaction, details);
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
    public void retry() {
        // Reloads with the same billerId. Values entered before the failure are kept.
        load();
    }
}
