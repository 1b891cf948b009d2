/*
 * Validates the padala recipient form and asks the backend to price the transfer. initRecipient
 * must run first: it keeps the sender customer whose id goes into the request, and it sets the
 * amount field's limit. submitRecipient checks the fields in order and shows only the first error.
 * It reuses the mobile number and name patterns of PadalaSenderDetailPresenterImpl, so both
 * screens accept the same formats. A valid form becomes a PadalaCreateTransfer sent to
 * quotePadala, and the priced reply goes to the view together with that request.
 */
package app.core.feature.negosyo.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCreateTransfer;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerDetails;

import java.math.BigDecimal;

import app.core.base.mvp.BasePresenter;
import app.core.domain.usecase.ContactUseCase;
import app.core.feature.negosyo.presenter.PadalaRecipientDetailPresenter;
import app.core.feature.negosyo.view.contract.PadalaRecipientDetailView;
import core.app.domain.usecase.BankTransferUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Checks the recipient's details, then has the backend price the padala. */
public class PadalaRecipientDetailPresenterImpl extends BasePresenter<PadalaRecipientDetailView>
        implements PadalaRecipientDetailPresenter {

    /** The most one padala sends. */
    public static final double MAX_AMOUNT = 10000.0;

    public final BankTransferUseCase bankTransferUseCase;
    public final ContactUseCase contactUseCase;
    public final Subject<IxmeMexError> errors;
    /**
     * Must be set by initRecipient before submitRecipient reads its id.
     */
    public PadalaCustomer customer;

    public PadalaRecipientDetailPresenterImpl(BankTransferUseCase bankTransferUseCase, ContactUseCase contactUseCase,
            Subject<IxmeMexError> errors) {
        this.bankTransferUseCase = bankTransferUseCase;
        this.contactUseCase = contactUseCase;
        this.errors = errors;
    }

    @Override
    public void initRecipient(PadalaCustomer customer, PadalaCustomerDetails customerDetails) {
        this.customer = customer;
        // Caps the amount field at MAX_AMOUNT, the same limit that isValidAmount enforces on
        // submit.
        view.setupAmountWatcher(MAX_AMOUNT);
    }

    @Override
    public void submitRecipient() {
        String mobileNumber = view.getCustomerMobileNumber().trim();
        String lastName = view.getCustomerLastName().trim();
        String firstName = view.getCustomerFirstName().trim();
        // Amount and account number are used as typed, without trimming, so surrounding spaces
        // count toward them.
        String amount = view.getAmount();
        String accountNumber = view.getReceivingAgentAccountNumber();
        if (mobileNumber.isEmpty()) {
            view.showEmptyMobileNumberError();
        } else if (!PadalaSenderDetailPresenterImpl.MOBILE_NUMBER.matcher(mobileNumber).matches()) {
            view.showInvalidMobileNumberError();
        } else if (lastName.isEmpty()) {
            view.showEmptyLastNameError();
        } else if (!PadalaSenderDetailPresenterImpl.NAME.matcher(lastName).matches()) {
            view.showInvalidLastNameError();
        } else if (firstName.isEmpty()) {
            view.showEmptyFirstNameError();
        } else if (!PadalaSenderDetailPresenterImpl.NAME.matcher(firstName).matches()) {
            view.showInvalidFirstNameError();
        } else if (amount.isEmpty()) {
            view.showEmptyAmountError();
        } else if (!isValidAmount(amount)) {
            view.showInvalidAmountError();
        } else if (accountNumber.isEmpty()) {
            view.showEmptyAccountNumberError();
        } else if (accountNumber.length() < 12 || accountNumber.length() > 16) {
            view.showInvalidAccountNumberError();
        } else {
            PadalaCreateTransfer transfer = new PadalaCreateTransfer();
            transfer.customerId = customer.id();
            transfer.recipientMobileNumber = mobileNumber;
            transfer.recipientFirstName = firstName;
            transfer.recipientLastName = lastName;
            transfer.amount = amount;
            transfer.accountNumber = accountNumber;
            addDisposables(bankTransferUseCase.quotePadala(transfer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(quoted -> {
                        if (view != null) {
                            // The view gets both the priced reply and the request it was built
                            // from.
                            view.onTransferReady(quoted, transfer);
                        }
                    }, throwable -> {
                        if (view != null) {
                            view.showError(IxmeMexError.from(throwable));
                        }
                    }));
        }
    }

    /**
     * Parses with BigDecimal, which compares the decimal text exactly; the value must be above
     * zero and at most MAX_AMOUNT. 10000.00 passes because compareTo ignores scale, while 0 and
     * 10000.01 fail. Text such as 1,000, or a value with spaces, throws NumberFormatException and
     * counts as invalid.
     */
    private static boolean isValidAmount(String amount) {
        try {
            BigDecimal value = new BigDecimal(amount);
            return value.signum() > 0 && value.compareTo(BigDecimal.valueOf(MAX_AMOUNT)) <= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
