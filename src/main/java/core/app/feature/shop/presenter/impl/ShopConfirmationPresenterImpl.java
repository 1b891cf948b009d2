/*
 * initialize must run before buy. It stores the Product and PaymentSummary that buy and onBought
 * read, and fills the view with the name, total, optional previous price, banner, labelled fields,
 * fund source and recipient. buy places the order by the summary's reference number on an io
 * thread and handles the result on the main thread. A buying flag blocks repeat taps. On success
 * the balance is refreshed, and the order's status picks the full receipt or the receipt dialog.
 */
package core.app.feature.shop.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.usecase.ContactUseCase;
import core.app.feature.shop.presenter.ShopConfirmationPresenter;
import core.app.feature.shop.view.contract.ShopConfirmationView;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.OrderRepository;
import e.a.k.b.PaymentRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows a priced shop purchase and buys it. A purchase done at once ends in the receipt dialog; one
 * the merchant still has to fulfil ends in the full receipt, which says it is processing.
 */
public class ShopConfirmationPresenterImpl extends BasePresenter<ShopConfirmationView> implements ShopConfirmationPresenter {

    public final AppConfig appConfig;
    public final OrderRepository orderRepository;
    public final ContactUseCase contactUseCase;
    public final PaymentRepository paymentRepository;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final Subject<IxmeMexError> errorSubject;

    /**
     * Set by initialize and read by buy and onBought, so both stay null until initialize runs.
     */
    public Product product;
    public PaymentSummary paymentSummary;
    /**
     * True from the moment an order is sent until it fails; after a success it stays true, so a
     * later tap on Buy does nothing.
     */
    private boolean buying;

    public ShopConfirmationPresenterImpl(AppConfig appConfig, OrderRepository orderRepository, ContactUseCase contactUseCase,
            PaymentRepository paymentRepository, AccountBalanceUseCase accountBalanceUseCase,
            Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.orderRepository = orderRepository;
        this.contactUseCase = contactUseCase;
        this.paymentRepository = paymentRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void initialize(Product product, PaymentSummary paymentSummary) {
        this.product = product;
        this.paymentSummary = paymentSummary;
        view.setPackageName(product.name);
        // Prices show as "PHP " followed by the value, e.g. a total of 50 shows "PHP 50".
        view.setPackageValue("PHP " + paymentSummary.total);
        // A null previousPrice means there is no earlier price, and its row is hidden.
        if (product.previousPrice != null) {
            view.showPreviousProductPrice("PHP " + product.previousPrice);
            view.showPreviousProductPriceVisible();
        } else {
            view.hidePreviousProductPrice();
        }
        view.loadBanner(product.imageUrl);
        // Null and empty fields both hide the dynamic section; otherwise labelledFields gives the
        // label-to-value map that the view lays out.
        if (paymentSummary.fields == null || paymentSummary.fields.isEmpty()) {
            view.hideDynamicFields();
        } else {
            view.addDynamicFields(paymentSummary.labelledFields());
            view.showDynamicFields();
        }
        view.setFundSource(paymentSummary.fundSource);
        view.hideGiftSpiel();
        if (paymentSummary.gift) {
            // A gift names its recipient as saved in the contacts, and shows the message that goes with it.
            view.showRecipientLabel();
            view.setMobileNumber(contactUseCase.displayName(paymentSummary.mobileNumber));
            if (paymentSummary.message == null || paymentSummary.message.isEmpty()) {
                view.hideMessage();
            } else {
                view.setMessage(paymentSummary.message);
            }
        } else {
            // A purchase that is not a gift shows the mobile number as given, not a contact name.
            view.showMobileNumberRecipient(paymentSummary.mobileNumber);
        }
    }

    @Override
    public void buy() {
        // Ignores taps while an order is in flight or after one has succeeded.
        if (buying) {
            return;
        }
        buying = true;
        addDisposables(orderRepository.placeOrder(paymentSummary.referenceNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBought, error -> {
                    // Cleared on every failure, so Buy can be tapped again.
                    buying = false;
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    // Too little balance ends the purchase; other failures let the user try again.
                    if ("insufficient_balance".equals(ixmeMexError.code())) {
                        view.showDialog(ixmeMexError.message());
                    } else {
                        view.showError(ixmeMexError);
                    }
                }));
    }

    private void onBought(Order order) {
        // The home screen's balance is behind now.
        accountBalanceUseCase.execute();
        // A processing order goes to the full receipt, with the summary's mobile number as
        // recipient. Otherwise the receipt dialog gets positional values: "PHP" as the charge,
        // null for the account number and network, and the order code as the coupon reference.
        // isTreats is true only for the exact category "Treats".
        if (order.isProcessing()) {
            view.navigateToReceipt(order, product, paymentSummary, paymentSummary.mobileNumber, paymentSummary.fundSource);
        } else {
            view.navigateToCheckout(order, paymentSummary.total, product.name, product.id, paymentSummary.fundSource,
                    "PHP", paymentSummary.message, paymentSummary.mobileNumber, null, product.description,
                    product.imageUrl, order.code, "Treats".equals(product.category), null);
        }
    }
}
