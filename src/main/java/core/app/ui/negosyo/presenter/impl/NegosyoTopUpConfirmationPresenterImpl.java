/*
 * Shows a looked-up top-up for the agent to confirm, and sends it. setTopUpTransaction must come
 * first: it stores the transaction that sendTopUp later submits and fills the view's recipient,
 * amount and fee fields. A sending flag lets only one request run at a time. The result or error
 * is passed to the view only if one is still attached.
 */
package core.app.ui.negosyo.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.NegosyoTopUpTransaction;

import app.core.base.mvp.BasePresenter;
import core.app.domain.repository.NegosyoTopUpRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import core.app.ui.negosyo.presenter.NegosyoTopUpConfirmationPresenter;
import core.app.ui.negosyo.view.contract.NegosyoTopUpConfirmationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the looked-up top-up and sends it on the agent's word. */
public class NegosyoTopUpConfirmationPresenterImpl extends BasePresenter<NegosyoTopUpConfirmationView>
        implements NegosyoTopUpConfirmationPresenter {

    /** The customer's picture, by mobile number. */
    public static final String AVATAR_URL = "https://avatars.wallet.example/";

    public final NegosyoTopUpRepository topUpRepository;
    public final ReceiptTransferProvider receiptTransferProvider;
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Stays null until setTopUpTransaction runs; sendTopUp does nothing while it is null.
     */
    public NegosyoTopUpTransaction transaction;
    private boolean sending;

    public NegosyoTopUpConfirmationPresenterImpl(NegosyoTopUpRepository topUpRepository,
            ReceiptTransferProvider receiptTransferProvider, Subject<IxmeMexError> errorSubject) {
        this.topUpRepository = topUpRepository;
        this.receiptTransferProvider = receiptTransferProvider;
        this.errorSubject = errorSubject;
    }

    @Override
    public void setTopUpTransaction(NegosyoTopUpTransaction transaction) {
        this.transaction = transaction;
        // The icon address is the avatar base with the recipient's mobile number appended.
        view.setRecipientIcon(AVATAR_URL + transaction.recipient().mobileNumber);
        view.setRecipientNumber(transaction.recipient().mobileNumber);
        view.setTopUpCurrency(transaction.amount().currency);
        view.setTopUpAmount(transaction.amount().toDisplayString());
        // The fee is formatted from its raw value by the receipt provider. The amount instead uses
        // its own display text, with the currency shown separately.
        view.setTransferFee(receiptTransferProvider.formatAmount(transaction.fee().value));
    }

    @Override
    public void sendTopUp() {
        if (transaction == null || sending) {
            return;
        }
        // Cleared in both the success and error paths, so a failed send can be retried.
        sending = true;
        addDisposables(topUpRepository.sendTopUp(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    sending = false;
                    if (view != null) {
                        view.showTopUpSent(sent);
                    }
                }, throwable -> {
                    sending = false;
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }
}
