/*
 * Runs the agent shop's payment form for one product. initialize fills the form from the product
 * and chooses which fields show by category. refreshData loads the fund sources and preselects the
 * first. The recipient text callbacks track deletions and the picked contact. onContinueClicked
 * normalises and checks the mobile number, then asks the order repository for a payment summary.
 * Failures from both requests go through showError, which maps timeouts, network errors and 401s
 * to screen messages and publishes any other error to the error subject.
 */
package app.core.ui.negosyo.presenter.impl;

import com.ixmemex.data.api.model.NegosyoShopRequest;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Product;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.FundSource;
import app.core.domain.usecase.ContactUseCase;
import app.core.ui.negosyo.presenter.ShopPaymentPresenter;
import app.core.ui.negosyo.view.fragment.ShopPaymentView;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.OrderRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import retrofit2.HttpException;

/**
 * The agent shop's payment form. Load goes to the customer's mobile number; the other product
 * types also take the account (card) number they credit; a gift carries a message. Continue checks
 * the number and has the backend price the sale, whose summary the confirmation shows.
 */
public class ShopPaymentPresenterImpl extends BasePresenter<ShopPaymentView> implements ShopPaymentPresenter {

    /** The product type sold to a mobile number alone. */
    public static final String TYPE_LOAD = "Load";
    /** The product type that can be sent as a gift. */
    public static final String TYPE_GIFT = "Gift";

    public final AppConfig appConfig;
    public final OrderRepository orderRepository;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final ContactUseCase contactUseCase;
    /**
     * Receives the errors that showError does not map to a screen message, for whatever subscribes
     * to it.
     */
    public final Subject<IxmeMexError> errorSubject;

    /**
     * Set by initialize. onContinueClicked reads its id and category, so initialize must run
     * before Continue.
     */
    public Product product;
    /** Set when the agent deletes from a number picked from the contacts: the whole number goes. */
    private boolean deleting;

    public ShopPaymentPresenterImpl(AppConfig appConfig, OrderRepository orderRepository,
            AccountBalanceUseCase accountBalanceUseCase, ContactUseCase contactUseCase,
            Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.orderRepository = orderRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.contactUseCase = contactUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void initialize(Product product) {
        this.product = product;
        view.setPackageName(product.name);
        // Plain string concatenation, so a price of 50 shows as "PHP 50".
        view.setPackageValue("PHP " + product.price);
        if (product.previousPrice != null) {
            view.setPreviousProductPrice("PHP " + product.previousPrice);
            view.setPreviousPriceVisible(true);
            view.showPreviousProductPrice();
        } else {
            view.hidePreviousProductPrice();
        }
        view.loadBanner(product.imageUrl);
        view.setupMobileNumberInput();
        // equalsIgnoreCase also matches "LOAD" or "load". A null category does not match, so that
        // product shows the account number field.
        if (TYPE_LOAD.equalsIgnoreCase(product.category)) {
            view.hideAccountNumber();
        } else {
            view.setAccountNumberHintOther();
            view.showAccountNumber();
        }
        if (TYPE_GIFT.equalsIgnoreCase(product.category)) {
            view.showGiftSection();
        } else {
            view.hideGiftSection();
        }
        // The switch label starts at its default for every category, even when the gift section is
        // hidden.
        view.setGiftSwitchLabelDefault();
    }

    /** Nothing to redo on resume: {@link #refreshData} reloads the fund sources each time. */
    @Override
    public void onViewResumed() {
    }

    /** The fund sources the sale can be paid from; the first is picked until the agent picks another. */
    @Override
    public void refreshData() {
        addDisposables(accountBalanceUseCase.fetchFundSources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fundSources -> {
                    view.setFundSources(fundSources);
                    // An empty list hides the picker. Otherwise a fund source the agent already
                    // picked is kept, and only a missing selection defaults to the first entry.
                    if (fundSources.isEmpty()) {
                        view.hideFundSource();
                    } else if (view.getSelectedFundSource() == null) {
                        view.setSelectedFundSource(fundSources.get(0));
                        view.setFundSourceText(fundSources.get(0).name);
                    }
                }, this::showError));
    }

    @Override
    public void onGiftChecked(boolean checked) {
        if (checked) {
            view.setGiftSwitchLabelAlt();
            view.enableMessageInput();
            view.showGiftSpiel();
            view.focusMobileNumber();
        } else {
            view.setGiftSwitchLabelDefault();
            // Unchecking the gift switch resets the whole form through the view, not just the
            // message.
            view.resetForm();
        }
    }

    @Override
    public void beforeRecipientTextChanged(int after) {
        // An edit that inserts no characters is a deletion. The flag holds until the next edit
        // replaces it.
        deleting = after == 0;
    }

    @Override
    public void onRecipientTextChanged(String text) {
        if (text.isEmpty()) {
            view.showContactsButton();
        } else {
            view.showRecipientSelected();
        }
    }

    @Override
    public void afterRecipientTextChanged(String text) {
        if (text.isEmpty()) {
            // Clearing the field drops the picked contact's number and name, so Continue falls
            // back to the typed input.
            view.setSelectedMobileNumber(null);
            view.setRecipientName(null);
        }
    }

    /** A picked contact's number goes whole on a delete; an empty field has nothing left to clear. */
    @Override
    public boolean shouldClearInput() {
        // All three must hold: the last edit deleted, a contact number is picked, and the field
        // still has text.
        return deleting && view.getSelectedMobileNumber() != null && !view.getMobileNumberInput().isEmpty();
    }

    @Override
    public void onShowAllContactsClicked(int count, boolean notFocused) {
        if (notFocused) {
            view.focusMobileNumber();
        }
        // Suggestions open only when there are contacts to show; a count of zero leaves the list
        // closed.
        if (count > 0) {
            view.showContactSuggestions();
        }
    }

    @Override
    public void onContinueClicked() {
        // A picked number is reduced to digits, and a leading 63 plus ten digits becomes 0 plus
        // those ten. For example, "+63 917 123 4567" becomes "639171234567" and then
        // "09171234567". Typed input is used exactly as entered.
        String number = view.getSelectedMobileNumber() != null
                ? view.getSelectedMobileNumber().replaceAll("[^0-9]", "").replaceFirst("^63(\\d{10})$", "0$1")
                : view.getMobileNumberInput();
        // matches needs the whole string to be 09 followed by nine digits, 11 digits in total.
        // Anything else stops the sale before any request is sent.
        if (!number.matches("09\\d{9}")) {
            view.showInvalidMobileNumberError();
            return;
        }
        FundSource fundSource = view.getSelectedFundSource();
        NegosyoShopRequest request = new NegosyoShopRequest();
        request.productId = product.id;
        request.mobileNumber = number;
        // With no fund source selected, the request carries a null fund source.
        request.fundSource = fundSource != null ? fundSource.name : null;
        // Only non-load products send an account number, matching the field that initialize shows.
        if (!TYPE_LOAD.equalsIgnoreCase(product.category)) {
            request.accountNumber = view.getAccountNumber();
        }
        request.gift = view.isGiftSwitchChecked();
        // A message is sent only for a gift. Otherwise the request leaves the message unset.
        if (request.gift) {
            request.message = view.getMessage();
        }
        // The backend's summary is shown together with the product that was priced.
        addDisposables(orderRepository.getNegosyoPaymentSummary(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(summary -> view.showPaymentSummary(product, summary), this::showError));
    }

    private void showError(Throwable error) {
        // The timeout check must come first: SocketTimeoutException is itself an IOException and
        // would otherwise show as a network error. Only a 401 HTTP status means the session ended;
        // other HTTP codes go to the error subject.
        if (error instanceof SocketTimeoutException) {
            view.showTimeoutError();
        } else if (error instanceof IOException) {
            view.showNetworkError();
        } else if (error instanceof HttpException && ((HttpException) error).code() == 401) {
            view.showSessionError();
        } else {
            errorSubject.onNext(IxmeMexError.from(error));
        }
    }
}
