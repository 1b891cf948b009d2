/*
 * Runs the form in a fixed order: initialize sets the amount watcher, marks a deep link and loads
 * the banks; refresh loads the balance each time the form shows; onContinueClicked checks the
 * fields and builds the transfer for the confirmation. Both loads are RxJava subscriptions kept
 * through addDisposables and observed on the main thread, so their callbacks may touch the view.
 * selectedBank is the shared state: setSelectedBank sets it, the bank load reads it to decide on
 * the QR prefill, and the continue step reads its code, name and fee.
 */
package core.app.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import app.core.base.mvp.BasePresenter;
import app.core.domain.usecase.ContactUseCase;
import core.app.domain.usecase.BalanceUseCase;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.feature.banktransfer.presenter.BankTransferPresenter;
import core.app.feature.banktransfer.view.contract.BankTransferView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Runs the bank transfer form: loads the banks and the balance, fills the form from a QR code,
 * and checks the fields before the confirmation.
 */
public class BankTransferPresenterImpl extends BasePresenter<BankTransferView>
        implements BankTransferPresenter<BankTransferView> {

    /** The most one transfer may send. */
    public static final double MAX_AMOUNT = 50000.0;
    /**
     * Whole-string match of 6 to 16 digits: "123456" passes, while "12345" and "12-3456" fail.
     */
    private static final Pattern ACCOUNT_NUMBER = Pattern.compile("\\d{6,16}");
    /**
     * Eleven digits starting with 09, e.g. "09171234567"; the number is optional, so an empty one
     * skips this check.
     */
    private static final Pattern MOBILE_NUMBER = Pattern.compile("09\\d{9}");

    public final ContactUseCase contactUseCase;
    public final BalanceUseCase balanceUseCase;
    public final BankTransferUseCase bankTransferUseCase;
    public final Subject<IxmeMexError> errors;
    /**
     * Null until setSelectedBank is called; while null, continue shows the invalid bank message
     * and the bank load may fill the form from a QR code.
     */
    public Bank selectedBank;

    public BankTransferPresenterImpl(ContactUseCase contactUseCase, BalanceUseCase balanceUseCase,
            BankTransferUseCase bankTransferUseCase, Subject<IxmeMexError> errors) {
        this.contactUseCase = contactUseCase;
        this.balanceUseCase = balanceUseCase;
        this.bankTransferUseCase = bankTransferUseCase;
        this.errors = errors;
    }

    @Override
    public void initialize() {
        // MAX_AMOUNT reaches the view's amount watcher before any load starts.
        view.setupAmountWatcher(MAX_AMOUNT);
        String deepLink = view.getDeepLinkData();
        if (deepLink != null) {
            view.markFromDeepLink(deepLink);
        }
        getBanks();
    }

    @Override
    public void getBanks() {
        view.showLoadingView();
        // Kept through addDisposables and observed on the main thread, since both callbacks touch
        // the view; a failure goes to searchBanks with the error's message.
        addDisposables(bankTransferUseCase.getBanks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banks -> {
                    view.showContentView();
                    view.showBanks(banks);
                    QRBankTransferRecipient recipient = view.getRecipient();
                    // A QR code names the bank and account; the user fills in the rest.
                    if (recipient != null && selectedBank == null) {
                        view.setBank(recipient.bank);
                        view.setAccountNumber(recipient.accountNumber);
                        view.focusAmount();
                    }
                }, error -> view.searchBanks(IxmeMexError.from(error).message())));
    }

    @Override
    public void refresh() {
        addDisposables(balanceUseCase.getBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> {
                    // A balance value of "1234.5" shows as "PHP 1,234.50"; a failed load hides the
                    // whole balance box rather than showing an error.
                    view.showBalance(Amounts.format(balance.value));
                    view.showBalanceContainer();
                }, error -> view.hideBalanceContainer()));
    }

    @Override
    public Bank getSelectedBank() {
        return selectedBank;
    }

    @Override
    public void setSelectedBank(Bank bank) {
        selectedBank = bank;
    }

    @Override
    public void onContinueClicked() {
        // The checks run in this order and stop at the first failure, so one tap shows one
        // message; the bank needs both a selected Bank and non-empty bank text.
        if (selectedBank == null || view.getBankName().isEmpty()) {
            view.showInvalidBank();
        } else if (!ACCOUNT_NUMBER.matcher(view.getAccountNumber()).matches()) {
            view.showInvalidAccountNumber();
        } else if (view.getFirstName().isEmpty()) {
            view.showInvalidFirstName();
        } else if (view.getLastName().isEmpty()) {
            view.showInvalidLastName();
        } else if (!view.getRecipientMobileNumber().isEmpty()
                && !MOBILE_NUMBER.matcher(view.getRecipientMobileNumber()).matches()) {
            view.showInvalidRecipient();
        } else if (!isAmount(view.getAmount())) {
            view.showInvalidAmount();
        } else {
            BankTransfer transfer = new BankTransfer();
            transfer.bankCode = selectedBank.code();
            transfer.bankName = selectedBank.name();
            transfer.accountNumber = view.getAccountNumber();
            transfer.firstName = view.getFirstName();
            transfer.middleName = view.getMiddleName();
            transfer.lastName = view.getLastName();
            transfer.recipientMobileNumber = view.getRecipientMobileNumber();
            transfer.purpose = view.getPurpose();
            // Rounded to two places half-even: "100.005" becomes "100.00", "100.015" becomes
            // "100.02", "250" becomes "250.00"; toPlainString keeps it out of exponent form.
            transfer.amount = new BigDecimal(view.getAmount()).setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString();
            // The fee comes from the selected bank, not from the form.
            transfer.fee = selectedBank.fee();
            // Nothing is sent here; the confirmation gets the built transfer and its bank.
            view.showTransferConfirmation(transfer, selectedBank);
        }
    }

    /** Whether {@code text} is an amount above zero and within the most one transfer may send. */
    private static boolean isAmount(String text) {
        // "0" and "-5" fail the sign check, "50000" passes, "50000.01" fails, and text that is not
        // a number, such as "" or "1,000", throws NumberFormatException and gives false.
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 && amount.doubleValue() <= MAX_AMOUNT;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
