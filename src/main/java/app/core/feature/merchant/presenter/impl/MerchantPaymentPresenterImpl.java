/*
 * Drives the amount form for paying a static QR merchant. loadMerchant must come first: it keeps
 * the merchant whose id and name onContinue copies into the payment. refresh fetches the balance
 * off the main thread and keeps it in a field, which both sets the amount watcher's maximum and
 * bounds the check in onContinue. A valid amount goes to the view as a MerchantPayment carrying a
 * two-decimal amount string.
 */
package app.core.feature.merchant.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;
import com.ixmemex.domain.model.QRMerchant;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.core.base.mvp.BasePresenter;
import app.core.domain.usecase.ContactUseCase;
import app.core.domain.usecase.PaymentUseCase;
import app.core.feature.merchant.presenter.MerchantPaymentPresenter;
import app.core.feature.merchant.view.contract.MerchantPaymentView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The static QR payment's form: the balance caps the amount, and Continue takes a valid amount to
 * the confirmation (nothing is paid yet).
 */
public class MerchantPaymentPresenterImpl extends BasePresenter<MerchantPaymentView> implements MerchantPaymentPresenter {

    private final PaymentUseCase paymentUseCase;
    private final ContactUseCase contactUseCase;
    private final Subject<IxmeMexError> errorSubject;

    /**
     * Set by loadMerchant; onContinue dereferences it, so loadMerchant must have run before
     * Continue is handled.
     */
    private QRMerchant merchant;
    /**
     * Null until the first successful refresh; while it is null, onContinue only checks that the
     * amount is above zero.
     */
    private BigDecimal balance;

    public MerchantPaymentPresenterImpl(PaymentUseCase paymentUseCase, ContactUseCase contactUseCase,
            Subject<IxmeMexError> errorSubject) {
        this.paymentUseCase = paymentUseCase;
        this.contactUseCase = contactUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadMerchant(QRMerchant merchant) {
        this.merchant = merchant;
        view.showMerchantName(merchant.name);
    }

    @Override
    public void refresh() {
        // getBalance runs on an io thread and its result is delivered on the main thread, where
        // the view may be touched.
        addDisposables(paymentUseCase.getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // The answer can arrive after the view has detached; then nothing is stored or
                    // shown.
                    if (!isViewAttached()) {
                        return;
                    }
                    balance = value;
                    // In a locale with comma grouping and a dot decimal, a balance of 1234.5 shows
                    // as the currency label followed by 1,234.50.
                    view.showBalance(view.getCurrencyLabel() + new DecimalFormat("#,##0.00").format(value));
                    view.showBalanceGroup();
                    // The watcher is removed before one with the new balance as its maximum is
                    // added, so this order matters on every refresh.
                    view.removeAmountWatcher();
                    view.addAmountWatcher(value.doubleValue());
                }, throwable -> {
                    // A failure leaves balance at its last loaded value, or null if none has
                    // loaded.
                    if (isViewAttached()) {
                        view.hideBalanceGroup();
                        view.showBalanceRetry(IxmeMexError.from(throwable).message());
                    }
                }));
    }

    @Override
    public void onContinue() {
        BigDecimal amount;
        try {
            // Text BigDecimal cannot parse, an empty field included, is refused as an invalid
            // payment.
            amount = new BigDecimal(view.getAmount());
        } catch (NumberFormatException e) {
            view.showInvalidPayment();
            return;
        }
        // Zero and negative amounts are refused, as is one above the balance; with a balance of
        // 100.00, an amount of 100 passes because compareTo returns 0.
        if (amount.signum() <= 0 || (balance != null && amount.compareTo(balance) > 0)) {
            view.showInvalidPayment();
            return;
        }
        MerchantPayment payment = new MerchantPayment();
        payment.merchantId = merchant.id;
        payment.merchantName = merchant.name;
        // Two decimals, half up, without exponent notation: 12.345 gives 12.35, 5 gives 5.00, and
        // 1E+3 gives 1000.00.
        payment.amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        // The currency is set here, not taken from the view's currency label.
        payment.currency = "PHP";
        view.onPaymentSuccess(payment);
    }

    @Override
    public void onAmountFocusChanged(boolean hasFocus) {
        // The amount shows with its currency only while it is not being typed.
        String amount = view.getAmount();
        // An empty field is left alone, so losing focus never leaves only the currency label in
        // it.
        if (!amount.isEmpty()) {
            view.setAmount(hasFocus ? amount : view.getCurrencyLabel() + amount);
        }
    }
}
