/*
 * Drives the bank transfer form. start finds the destination bank and prefills the fields: the
 * bank may come from the view or a QR recipient, or be looked up by a favorite's code in the
 * backend's bank list. retry loads the balance to show it and to cap the amount, and looks up the
 * bank again if it is still unknown. onContinue checks every field and builds the BankTransfer and
 * FavoriteDetails handed to the confirmation. The bank, favorite and maxAmountSet fields carry
 * state between these calls, so start is expected to run first.
 */
package app.core.feature.banktransfer.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;

import java.math.BigDecimal;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import app.core.domain.usecase.ContactUseCase;
import app.core.feature.banktransfer.presenter.BankTransferV2Presenter;
import app.core.feature.banktransfer.view.contract.BankTransferV2View;
import core.app.domain.usecase.BalanceUseCase;
import core.app.domain.usecase.BankTransferUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The form is opened for a bank (picked from the list), a saved favorite (its bank, account and
 * name filled in) or a QR recipient. Continue checks every field and hands the transfer, with the
 * favorite it could be saved as, to the confirmation.
 */
public class BankTransferV2PresenterImpl extends BasePresenter<BankTransferV2View> implements BankTransferV2Presenter {

    public final AppConfig appConfig;
    public final BalanceUseCase balanceUseCase;
    public final BankTransferUseCase bankTransferUseCase;
    public final FavoriteRepository favoriteRepository;
    public final ContactUseCase contactUseCase;
    public final Subject<IxmeMexError> errorSubject;

    /** The bank the money goes to; for a favorite or QR recipient, found in the backend's list. */
    public Bank bank;
    /**
     * The favorite the form was opened for, or null. Its billerId is used as the bank code, and
     * its presence marks the details as already saved.
     */
    public Favorite favorite;
    /** Set once the balance is known, so the amount watcher is added once. */
    public boolean maxAmountSet;

    public BankTransferV2PresenterImpl(AppConfig appConfig, BalanceUseCase balanceUseCase,
                                       BankTransferUseCase bankTransferUseCase, FavoriteRepository favoriteRepository,
                                       ContactUseCase contactUseCase, Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.balanceUseCase = balanceUseCase;
        this.bankTransferUseCase = bankTransferUseCase;
        this.favoriteRepository = favoriteRepository;
        this.contactUseCase = contactUseCase;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        view.addTextWatchers();
        bank = view.getBank();
        favorite = view.getFavorite();
        QRBankTransferRecipient recipient = view.getQrRecipient();
        // A QR recipient is used only when the view supplied no bank; it gives the bank and the
        // account number.
        if (bank == null && recipient != null) {
            bank = recipient.bank;
            view.setAccountNumber(recipient.accountNumber);
        }
        // A bank that is already known skips the list lookup. On this path focusAmount is not
        // called, because only loadBank calls it.
        if (bank != null) {
            view.setTitle(bank.fullName());
            return;
        }
        // With neither a bank nor a favorite, the code stays null. The lookup then matches
        // nothing, since equals(null) is false, so bank stays null and only the amount gets focus.
        String bankCode = null;
        if (favorite != null) {
            // A bank favorite keeps the bank's code where a bill favorite keeps the biller's.
            bankCode = favorite.billerId;
            view.setAccountNumber(favorite.accountNumber);
            fillName(favorite.accountName);
        }
        loadBank(bankCode);
    }

    private void loadBank(String code) {
        addDisposables(bankTransferUseCase.getBanks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banks -> {
                    for (Bank each : banks) {
                        // The loop does not stop at a match, so if several banks share the code
                        // the last one wins.
                        if (each.code().equals(code)) {
                            bank = each;
                            view.setTitle(each.fullName());
                        }
                    }
                    // Runs whether or not a bank matched.
                    view.focusAmount();
                }, this::onLoadError));
    }

    /** The saved name is "first [middle] last": the last word is the last name. */
    private void fillName(String accountName) {
        if (accountName == null) {
            return;
        }
        // Trimming first keeps surrounding spaces from producing empty words. "one two three four"
        // gives first "one", middle "two three" and last "four". A single word sets only the first
        // name, and "" sets the first name to "".
        String[] words = accountName.trim().split("\\s+");
        view.setFirstName(words[0]);
        if (words.length > 2) {
            StringBuilder middle = new StringBuilder();
            for (int i = 1; i < words.length - 1; i++) {
                // The separator goes before every middle word except the first.
                middle.append(i > 1 ? " " : "").append(words[i]);
            }
            view.setMiddleName(middle.toString());
        }
        if (words.length > 1) {
            view.setLastName(words[words.length - 1]);
        }
    }

    @Override
    public void onResume() {
        // The balance stays hidden until retry's load brings a value back.
        view.hideBalance();
    }

    @Override
    public void retry() {
        // This repeats the bank lookup when the favorite's code found no bank on an earlier try.
        if (bank == null && favorite != null) {
            loadBank(favorite.billerId);
        }
        addDisposables(balanceUseCase.getBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> {
                    view.setBalance("PHP " + balance.toDisplayString());
                    view.showBalance();
                    // The cap is set only from the first balance that arrives; later loads update
                    // the shown text only.
                    if (!maxAmountSet) {
                        maxAmountSet = true;
                        view.setMaxAmount(Double.parseDouble(balance.value));
                    }
                    view.hideLoading();
                }, this::onLoadError));
    }

    private void onLoadError(Throwable error) {
        Log.e("BankTransferV2", "load", error);
        // The error is always logged, but it is shown only if the view is still attached when the
        // load fails.
        if (isViewAttached()) {
            view.showRetryMessage(IxmeMexError.from(error).message());
        }
    }

    @Override
    public void onContinue() {
        // Every check runs even after one fails, so all invalid fields show their errors at once.
        boolean valid = true;
        if (view.getAccountNumber().isEmpty()) {
            view.showAccountNumberError();
            valid = false;
        }
        if (view.getFirstName().isEmpty()) {
            view.showFirstNameError();
            valid = false;
        }
        if (view.getLastName().isEmpty()) {
            view.showLastNameError();
            valid = false;
        }
        BigDecimal amount = parse(view.getAmount());
        // Non-numeric text such as "12a" or "" parses to null; "0" and "-5" fail on the sign.
        if (amount == null || amount.signum() <= 0) {
            view.showAmountError();
            valid = false;
        }
        if (view.getPurpose().isEmpty()) {
            view.showPurposeError();
            valid = false;
        }
        if (!valid) {
            return;
        }
        // A missing bank is checked only after the fields pass, and it gets a generic error rather
        // than a field error.
        if (bank == null) {
            view.showGenericError();
            return;
        }
        BankTransfer transfer = new BankTransfer();
        transfer.bankCode = bank.code();
        transfer.bankName = bank.fullName();
        transfer.fee = bank.fee();
        transfer.accountNumber = view.getAccountNumber();
        transfer.firstName = view.getFirstName();
        transfer.middleName = view.getMiddleName();
        transfer.lastName = view.getLastName();
        transfer.recipientMobileNumber = view.getRecipientMobileNumber();
        transfer.purpose = view.getPurpose();
        // Rounded half-up to two places: "100.005" becomes "100.01" and "50" becomes "50.00".
        transfer.amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();

        // What the account could be saved as after the transfer; a favorite is saved already.
        FavoriteDetails details = new FavoriteDetails();
        details.type = "bank_transfer";
        details.accountNumber = transfer.accountNumber;
        details.accountName = transfer.getAccountName();
        details.billerId = transfer.bankCode;
        // Marked saved when the form was opened from a favorite.
        details.saved = favorite != null;
        view.showConfirmation(transfer, details);
    }

    private static BigDecimal parse(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onAmountFocusChanged(boolean hasFocus) {
        // The action bar's elevation follows the focus in the binding; nothing to load here.
    }
}
