/*
 * load keeps the product and the payment summary and fills the view from them, choosing between a
 * gift layout and a plain one. confirmPurchase reads the reference number from the view and places
 * the order on an I/O thread. On the main thread it passes the order, with fields from the kept
 * product and summary, to submitOrder, so load must come first.
 */
package e.a.a.s.b.e0;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.usecase.ContactUseCase;
import e.a.a.s.b.ShopConfirmationPresenter;
import e.a.a.s.c.d.ShopConfirmationView;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.OrderRepository;
import e.a.k.b.PaymentRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The agent shop's confirmation of a priced sale. Buy places the order from the agent's wallet and
 * hands the host what the receipt shows; a gift's receipt carries a treats coupon.
 */
public class ShopConfirmationPresenterImpl extends BasePresenter<ShopConfirmationView> implements ShopConfirmationPresenter {

    public final AppConfig appConfig;
    public final OrderRepository orderRepository;
    public final ContactUseCase contactUseCase;
    public final PaymentRepository paymentRepository;
    public final AccountBalanceUseCase accountBalanceUseCase;
    public final Subject<IxmeMexError> errorSubject;

    /**
     * Set by load and read again when the order comes back.
     */
    public Product product;
    public PaymentSummary paymentSummary;

    public ShopConfirmationPresenterImpl(AppConfig appConfig, OrderRepository orderRepository,
            ContactUseCase contactUseCase, PaymentRepository paymentRepository,
            AccountBalanceUseCase accountBalanceUseCase, Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.orderRepository = orderRepository;
        this.contactUseCase = contactUseCase;
        this.paymentRepository = paymentRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void load(Product product, PaymentSummary paymentSummary) {
        this.product = product;
        this.paymentSummary = paymentSummary;
        view.setPackageName(product.name);
        // The total is appended as it converts to text, without the grouping the loan screens add.
        view.setPackageValue("PHP " + paymentSummary.total);
        if (product.previousPrice != null) {
            view.setPreviousProductPrice("PHP " + product.previousPrice);
            view.showPreviousProductPrice();
        } else {
            view.hidePreviousProductPrice();
        }
        view.loadBanner(product.imageUrl);
        // With no fund source on the summary, its row is hidden.
        if (paymentSummary.fundSource != null) {
            view.setFundSource(paymentSummary.fundSource);
        } else {
            view.hideFundSource();
        }
        // A gift shows the alternate label and the message in its own color; otherwise only the
        // number shows and the message is left out.
        if (paymentSummary.gift) {
            view.setMobileLabelAlternate();
            view.setMobileNumber(paymentSummary.mobileNumber);
            view.setMessage(paymentSummary.message);
            view.setMessageColor();
        } else {
            view.setMobileLabelDefault();
            view.showMobileNumberOnly(paymentSummary.mobileNumber);
        }
    }

    @Override
    public void confirmPurchase() {
        // Only null counts as missing, and no request is made then.
        if (view.getReferenceNumber() == null) {
            view.showMissingInfoError();
            return;
        }
        // The reference number is read from the view a second time for the request. The account
        // number comes from the summary's fields map and is null when absent. The order's own code
        // serves as the coupon code, and network is passed as null.
        addDisposables(orderRepository.placeNegosyoOrder(view.getReferenceNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // In the order the host's receipt reads them: currency, name, code, fund source,
                // amount, message, recipient, account number, description, icon, coupon code,
                // whether it is a treats (gift) coupon, network.
                .subscribe(order -> view.submitOrder(order, "PHP", product.name, product.id,
                        paymentSummary.fundSource, paymentSummary.total, paymentSummary.message,
                        paymentSummary.mobileNumber, paymentSummary.fields.get("accountNumber"),
                        product.description, product.imageUrl, order.code, paymentSummary.gift, null),
                        error -> view.showError(IxmeMexError.from(error))));
    }

    @Override
    public void destroy() {
        // Only detaches the view.
        detachView();
    }
}
