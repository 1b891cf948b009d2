/*
 * The variant that sends at once: onConfirmClicked passes the loaded transfer to sendMoney with
 * null for its other two arguments and, on success, shows the receipt with the answer, the
 * recipient and any favorite offer.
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
 * Send moves the money at once; the receipt follows.
 */
public class SendMoneyConfirmationPresenter extends BasePresenter<SendMoneyConfirmationView> {

    public SendMoneyConfirmationPresenter(BankTransferUseCase bankTransferUseCase, FavoriteUseCase favoriteUseCase,
            OrderRepository orderRepository, ReceiptTransferProvider receiptTransferProvider,
            AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        super(bankTransferUseCase, favoriteUseCase, orderRepository, receiptTransferProvider, appConfig, errorSubject);
    }

    @Override
    public void onConfirmClicked() {
        // A second tap while a send is out does nothing; the success branch or onError clears the
        // flag.
        if (sending) {
            return;
        }
        sending = true;
        disposables.add(bankTransferUseCase.sendMoney(transfer, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    // Cleared before the view check, so the flag is reset even when the screen has
                    // gone.
                    sending = false;
                    if (view != null) {
                        // favoriteToOffer reads the view's favorite count, which is why it runs
                        // only inside the view check.
                        view.showConfirmation(sent, recipient, favoriteToOffer());
                    }
                }, this::onError));
    }
}
