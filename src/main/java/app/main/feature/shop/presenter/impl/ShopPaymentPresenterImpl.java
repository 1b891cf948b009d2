/*
 * Drives a shop product's payment form. initialize must run first: it stores the product, fills
 * the static parts and applies the gift switch. refresh then uses the product's id to load the
 * biller fields, fund sources and the account name together. The fields list and signature it
 * stores are what proceed later uses: it checks each field and the gift recipient, builds a
 * request and asks the backend for a summary, which it labels with the field names. The recipient
 * callbacks keep the deleting flag and the picked contact in step with the text box.
 */
package app.main.feature.shop.presenter.impl;

import com.ixmemex.data.api.model.ShopRequest;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Product;
import com.ixmemex.domain.model.ProductProviderField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.FundSource;
import app.core.domain.repository.AccountRepository;
import app.core.domain.usecase.ContactUseCase;
import app.main.feature.shop.presenter.ShopPaymentPresenter;
import app.main.feature.shop.view.payment.ShopPaymentView;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.OrderRepository;
import e.a.k.b.PaymentRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The payment form of a shop product. It loads what the product's biller asks for and the fund
 * sources, checks the form on Continue (every biller field filled; a gift's recipient a mobile
 * number) and has the backend price the purchase, whose summary the confirmation then shows.
 */
public class ShopPaymentPresenterImpl extends BasePresenter<ShopPaymentView> implements ShopPaymentPresenter {

    public final AppConfig appConfig;
    public final PaymentRepository paymentRepository;
    public final OrderRepository orderRepository;
    public final ContactUseCase contactUseCase;
    public final AccountRepository accountRepository;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final Subject<IxmeMexError> errorSubject;

    /**
     * Set in initialize; refresh and proceed read its id, so neither may run before initialize.
     */
    public Product product;
    /**
     * Replaced on each successful load. Before one, it is empty and proceed checks no fields.
     */
    public List<ProductProviderField> fields = new ArrayList<>();
    /** The user's name, which signs a gift's message. */
    public String signature;
    /** Set when the user deletes from a number picked from the contacts: the whole number goes. */
    private boolean deleting;

    public ShopPaymentPresenterImpl(AppConfig appConfig, PaymentRepository paymentRepository,
            OrderRepository orderRepository, ContactUseCase contactUseCase, AccountRepository accountRepository,
            AccountBalanceUseCase accountBalanceUseCase, Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.paymentRepository = paymentRepository;
        this.orderRepository = orderRepository;
        this.contactUseCase = contactUseCase;
        this.accountRepository = accountRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void initialize() {
        product = view.getProduct();
        view.setPackageName(product.name);
        // Prices are shown as "PHP " plus the value as stored, e.g. "PHP 150".
        view.setPackageValue("PHP " + product.price);
        if (product.previousPrice != null) {
            view.setPreviousProductPrice("PHP " + product.previousPrice);
            view.showPreviousProductPrice();
        } else {
            view.hidePreviousProductPrice();
        }
        view.setItemDescription(product.description);
        view.loadBanner(product.imageUrl);
        view.setupMobileNumberAutocomplete();
        view.hideAccountNumber();
        // Applies the switch's current state, so the gift fields match it from the first frame.
        onSendGiftChecked(view.isSendGiftChecked());
    }

    /** A link that opened the shop at this product has done its job once the form shows. */
    @Override
    public void onResume() {
        String link = view.getDeepLinkData();
        if (link != null) {
            view.clearIntentData(link);
        }
    }

    /** Loads the biller's fields, the fund sources and the name that signs a gift. */
    @Override
    public void refresh() {
        // All three sources must succeed; any failure shows the retry error instead. An
        // IOException passes 100 as the first argument and any other error passes 200.
        addDisposables(Single.zip(paymentRepository.getProductFields(product.id),
                        accountBalanceUseCase.fetchFundSources(), accountRepository.getAccount(),
                        (loadedFields, fundSources, account) -> {
                            // Assigned on the io thread inside the zip function, before onLoaded
                            // reads it on the main thread.
                            fields = loadedFields;
                            // Packs the two remaining results positionally: index 0 is the fund
                            // source list, index 1 is first and last name joined by a space, e.g.
                            // "First Last".
                            return new Object[] {fundSources, account.firstName + " " + account.lastName};
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> onLoaded(loaded), error -> view.showErrorWithRetry(
                        error instanceof java.io.IOException ? 100 : 200, IxmeMexError.from(error).message())));
    }

    @SuppressWarnings("unchecked")
    private void onLoaded(Object[] loaded) {
        List<FundSource> fundSources = (List<FundSource>) loaded[0];
        view.renderDynamicFields(fields);
        if (!fields.isEmpty()) {
            view.showDynamicFields();
        }
        view.setFundSourceOptions(fundSources);
        // The first source is picked until the user picks another; an account without one pays from none.
        if (view.getSelectedFundSource() == null && !fundSources.isEmpty()) {
            view.setSelectedFundSource(fundSources.get(0));
            view.setFundSource(fundSources.get(0).name);
        } else if (fundSources.isEmpty()) {
            view.hideFundSource();
        }
        signature = (String) loaded[1];
        view.setSignatureName(signature);
    }

    @Override
    public void onRetryClicked() {
        refresh();
    }

    /** A gift goes to a number the user enters, with a message; otherwise to the user's own number. */
    @Override
    public void onSendGiftChecked(boolean checked) {
        if (checked) {
            view.setSwitchLabelSendGift();
            view.showGiftFields();
            view.enableMessageInput();
            view.focusMobileNumber();
        } else {
            view.setSwitchLabelNotSendGift();
            view.hideGiftFields();
            view.resetForm();
        }
    }

    @Override
    public void beforeRecipientTextChanged(int after) {
        // An after count of 0 means the edit inserts nothing, i.e. a pure deletion.
        deleting = after == 0;
    }

    @Override
    public void onRecipientTextChanged(String text) {
        if (!view.isSendGiftChecked()) {
            return;
        }
        if (text.isEmpty()) {
            view.showContactsButton();
        } else {
            view.showClearRecipientButton();
        }
    }

    @Override
    public void afterRecipientTextChanged(String text) {
        // Emptying the box forgets the picked contact, so proceed falls back to the typed number.
        if (text.isEmpty()) {
            view.setSelectedContactNumber(null);
            view.setSelectedContactName(null);
        }
    }

    @Override
    public boolean shouldClearRecipientInput() {
        // True only when deleting from a contact-picked number, so the view can clear all of it at
        // once.
        return deleting && view.getSelectedContactNumber() != null;
    }

    @Override
    public void showAllContacts(int count, boolean unfocused) {
        if (unfocused) {
            view.focusMobileNumber();
        }
        if (count > 0) {
            view.showContactsDropDown();
        }
    }

    @Override
    public void proceed() {
        Map<String, String> values = view.getDynamicFieldValues();
        // Stops at the first field whose value is missing or blank, in the order the biller gave
        // them.
        for (ProductProviderField field : fields) {
            String value = values.get(field.code);
            if (value == null || value.trim().isEmpty()) {
                view.showFieldError(field.code, field.name);
                return;
            }
        }
        ShopRequest request = new ShopRequest();
        request.productId = product.id;
        request.fields = values;
        request.gift = view.isSendGiftChecked();
        if (request.gift) {
            // A picked contact is normalised: "+63 917 123 4567" loses non-digits to
            // "639171234567", then the 63 prefix of a 12-digit string becomes 0, giving
            // "09171234567". A typed number is used as typed.
            String number = view.getSelectedContactNumber() != null
                    ? view.getSelectedContactNumber().replaceAll("[^0-9]", "").replaceFirst("^63(\\d{10})$", "0$1")
                    : view.getMobileNumber();
            // Only an 11-digit number starting with 09 is accepted, so "9171234567" is rejected.
            if (!number.matches("09\\d{9}")) {
                view.showInvalidNumberError();
                return;
            }
            request.mobileNumber = number;
            String message = view.getMessage();
            // The sender's name signs the message unless the user took the signature off.
            request.message = view.isEnabled() ? message + "\n- " + signature : message;
        }
        // Checked after the form and recipient, so those errors are reported first.
        if (view.getSelectedFundSource() == null) {
            view.showUnavailableError();
            return;
        }
        request.fundSource = view.getSelectedFundSource().name;
        addDisposables(paymentRepository.getPaymentSummary(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summary -> {
                    // Adds each field's display name under its code, so the summary can label the
                    // values it echoes back.
                    for (ProductProviderField field : fields) {
                        summary.labels.put(field.code, field.name);
                    }
                    view.showPaymentSummary(product, summary);
                }, error -> view.showIxmeMexError(IxmeMexError.from(error))));
    }
}
