/*
 * Fills the confirmation screen from a BillerTransaction and then pays it through
 * BillerRepository. loadTransaction stores the transaction, writes the banner, company, formatted
 * total and detail rows, and fetches the wallet owner separately. confirm pays the stored
 * transaction one request at a time and picks one of three result screens from the receipt and
 * from whether the view supplies favorite details. Requests run on the io scheduler with results
 * on the main thread, where results for a detached view are dropped.
 */
package app.main.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.BillerRepository;
import app.main.data.receipt.ReceiptRepository;
import app.main.domain.repository.TransactionRepository;
import app.main.feature.paybills.presenter.PayBillsConfirmationPresenter;
import app.main.feature.paybills.view.fragment.PayBillsConfirmationView;
import core.app.feature.paybills.presenter.impl.PayBillsPresenterImpl;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows what will be paid and from which wallet, then pays: a tax payment ends on its own success dialog,
 * a payment that may be saved as a favorite on the receipt, any other (a loan) on the payment success dialog.
 */
public class PayBillsConfirmationPresenterImpl extends BasePresenter<PayBillsConfirmationView>
        implements PayBillsConfirmationPresenter {

    public final BillerRepository billerRepository;
    public final TransactionRepository transactionRepository;
    public final ReceiptRepository receiptRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errors;
    /**
     * Set by loadTransaction and read by confirm; while null, confirm does nothing.
     */
    public BillerTransaction transaction;
    /** Set while a payment is in flight, so a second tap does not pay twice. */
    public boolean paying;

    public PayBillsConfirmationPresenterImpl(BillerRepository billerRepository, TransactionRepository transactionRepository,
            ReceiptRepository receiptRepository, AppConfig appConfig, Subject<IxmeMexError> errors) {
        this.billerRepository = billerRepository;
        this.transactionRepository = transactionRepository;
        this.receiptRepository = receiptRepository;
        this.appConfig = appConfig;
        this.errors = errors;
    }

    @Override
    public void loadTransaction(BillerInput billerInput, BillerTransaction billerTransaction) {
        // Stored first so confirm pays exactly the transaction whose details are shown.
        transaction = billerTransaction;
        view.loadBanner(billerTransaction.logo);
        view.setCompanyName(billerTransaction.billerName);
        // Locale.US fixes a comma for thousands and a dot for decimals whatever the device locale,
        // and %,.2f gives two places: a total of 1234.5 shows as 1,234.50, and 1234.567 as
        // 1,234.57.
        view.setAmount(billerTransaction.currency, String.format(java.util.Locale.US, "%,.2f",
                new java.math.BigDecimal(billerTransaction.total)));
        // The account row comes first, then one row per extra field labelled through labelOf in
        // the map's iteration order, then amount and fee.
        view.addDetailRow(billerTransaction.accountLabel, billerTransaction.accountNumber);
        for (Map.Entry<String, String> field : billerTransaction.fields.entrySet()) {
            view.addDetailRow(billerTransaction.labelOf(field.getKey()), field.getValue());
        }
        // Amount and fee go through PayBillsPresenterImpl.formatAmount, not the total's pattern
        // above.
        view.addDetailRow("Amount", PayBillsPresenterImpl.formatAmount(billerTransaction.amount));
        view.addDetailRow("Fee", PayBillsPresenterImpl.formatAmount(billerTransaction.fee));
        // The loading row holds the owner's place until getAccount answers; on failure nothing
        // here replaces it.
        view.showLoadingRow();
        addDisposables(transactionRepository.api.getAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    if (view != null) {
                        // Owner shown as first and last name joined by a space, with the mobile
                        // number.
                        view.showAccountDetails(account.firstName + " " + account.lastName, account.mobileNumber);
                    }
                }, error -> {
                    // The wallet's owner is only shown; the payment does not need it.
                }));
    }

    @Override
    public void confirm() {
        // Ignores a second tap while a payment is in flight and any confirm before
        // loadTransaction.
        if (paying || transaction == null) {
            return;
        }
        // Set before subscribing; both callbacks clear it, so a failed payment can be confirmed
        // again.
        paying = true;
        addDisposables(billerRepository.pay(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(receipt -> {
                    paying = false;
                    if (view == null) {
                        return;
                    }
                    // Favorite details are read from the view only once the payment has succeeded.
                    FavoriteDetails details = view.getFavoriteDetails();
                    // The tax check comes first, so a tax receipt ends on showTransaction even
                    // when favorite details exist; otherwise non-null details lead to
                    // showFavoriteSaved and none to showTransactionDetail.
                    if (receipt.tax) {
                        view.showTransaction(receipt);
                    } else if (details != null) {
                        view.showFavoriteSaved(receipt, details);
                    } else {
                        view.showTransactionDetail(receipt);
                    }
                }, error -> {
                    paying = false;
                    if (view != null) {
                        // The error goes to the view whole; the transaction stays stored, so
                        // confirm can pay it again.
                        view.showPayError(IxmeMexError.from(error));
                    }
                }));
    }

    @Override
    public void destroy() {
        detachView();
    }
}
