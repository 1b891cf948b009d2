package app.core.ui.banktransfer.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.ui.banktransfer.presenter.BankTransferV2ConfirmationPresenter;
import app.core.ui.banktransfer.view.contract.BankTransferV2ConfirmationView;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Send asks the backend to send the transfer: it goes out at once (the receipt follows) or the
 * backend holds it for the code it sent by SMS (the code screen follows). Whether the account can
 * still be saved as a favorite is settled here, from the host's favorite count.
 */
public class BankTransferV2ConfirmationPresenterImpl extends BasePresenter<BankTransferV2ConfirmationView>
        implements BankTransferV2ConfirmationPresenter {

    public final BankTransferUseCase bankTransferUseCase;
    public final FavoriteUseCase favoriteUseCase;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public BankTransfer bankTransfer;
    public FavoriteDetails favoriteDetails;
    /** Set while a send is under way, so a second tap sends nothing. */
    public boolean sending;

    public BankTransferV2ConfirmationPresenterImpl(BankTransferUseCase bankTransferUseCase, FavoriteUseCase favoriteUseCase,
                                                   AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.bankTransferUseCase = bankTransferUseCase;
        this.favoriteUseCase = favoriteUseCase;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    /** "PHP 1,000.00". */
    public static String peso(String value) {
        Amount amount = new Amount();
        amount.value = value;
        return "PHP " + amount.toDisplayString();
    }

    @Override
    public void initialize(BankTransfer bankTransfer, FavoriteDetails favoriteDetails) {
        this.bankTransfer = bankTransfer;
        this.favoriteDetails = favoriteDetails;
        view.setAmount(peso(bankTransfer.amount));
        view.setTransferFee(peso(bankTransfer.fee));
        view.setAccountType(bankTransfer.bankName);
        view.setAccountNumber(bankTransfer.accountNumber);
        view.setAccountName(bankTransfer.getAccountName());
        view.setPurpose(bankTransfer.purpose);
        if (bankTransfer.recipientMobileNumber == null || bankTransfer.recipientMobileNumber.isEmpty()) {
            view.hideRecipientMobileNumber();
        } else {
            view.setRecipientMobileNumber(bankTransfer.recipientMobileNumber);
            view.showRecipientMobileNumber();
        }
    }

    @Override
    public void onSendClicked() {
        if (sending) {
            return;
        }
        sending = true;
        // No room left among the favorites: the account is not offered for saving.
        if (favoriteDetails != null && !favoriteUseCase.canAddFavorite(favoriteDetails, view.getFavoriteCount())) {
            favoriteDetails.saved = true;
        }
        addDisposables(bankTransferUseCase.sendBankTransferV2(bankTransfer, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    sending = false;
                    if (response.otpId != null) {
                        view.onConfirmTransfer(bankTransfer, response.otpId, favoriteDetails);
                    } else {
                        view.onEditTransfer(response.transfer, favoriteDetails);
                    }
                }, error -> {
                    sending = false;
                    Log.e("BankTransferV2", "send", error);
                    view.showErrorDialog(IxmeMexError.from(error).message());
                }));
    }
}
