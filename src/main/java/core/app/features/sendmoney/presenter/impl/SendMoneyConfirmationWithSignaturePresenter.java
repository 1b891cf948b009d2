/*
 * Swaps the direct send for a two-step one: Send asks the transfer use case for a code id, and the
 * view's submitTransfer carries the transfer, that id and the favorite offer on to the code
 * screen. The transfer, the sending flag, the subscriptions and the view all live in the base
 * presenter.
 */
package core.app.features.sendmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.data.config.AppConfig;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import core.app.domain.usecase.ReceiptTransferProvider;
import core.app.features.sendmoney.presenter.BasePresenter;
import core.app.features.sendmoney.view.fragment.SendMoneyConfirmationView;
import e.a.k.b.OrderRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Send asks for the SMS code first: the backend checks the transfer and sends the code, and the
 * code screen moves the money once the code is entered.
 */
public class SendMoneyConfirmationWithSignaturePresenter extends BasePresenter<SendMoneyConfirmationView> {

    /**
     * Every collaborator goes straight to the base presenter, which holds them for both send
     * paths.
     */
    public SendMoneyConfirmationWithSignaturePresenter(BankTransferUseCase bankTransferUseCase,
            FavoriteUseCase favoriteUseCase, OrderRepository orderRepository,
            ReceiptTransferProvider receiptTransferProvider, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        super(bankTransferUseCase, favoriteUseCase, orderRepository, receiptTransferProvider, appConfig, errorSubject);
    }

    @Override
    public void onConfirmClicked() {
        // A tap that comes while a code request is in flight returns here, so a double tap asks
        // for only one code.
        if (sending) {
            return;
        }
        // Set before the request starts, so a second tap before the reply sees it.
        sending = true;
        // The request is held with the base presenter's other subscriptions, and its reply is
        // handled on the main thread.
        disposables.add(bankTransferUseCase.requestOtp(transfer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(otpId -> {
                    // Cleared here only on success; a failure goes to the base presenter's
                    // onError.
                    sending = false;
                    // The view can be detached while the request runs; then the reply is dropped.
                    if (view != null) {
                        view.submitTransfer(transfer, otpId, favoriteToOffer());
                    }
                }, this::onError));
    }
}
