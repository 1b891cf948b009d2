package app.core.feature.inbox.presenter.activity;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.inbox.view.dialog.UserActivityView;
import app.main.data.receipt.ReceiptRepository;
import e.a.k.b.AccountBalanceUseCase;

/**
 * The activity detail dialog's presenter: the dialog fills its view through it, reading the fund
 * sources from the balance and the biller labels from the config.
 */
public class UserActivityPresenter extends BasePresenter<UserActivityView> {

    public final AccountBalanceUseCase accountBalanceUseCase;
    public final ReceiptRepository receiptRepository;
    public final AppConfig appConfig;

    public UserActivityPresenter(AccountBalanceUseCase accountBalanceUseCase, ReceiptRepository receiptRepository,
            AppConfig appConfig) {
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.receiptRepository = receiptRepository;
        this.appConfig = appConfig;
    }

    public UserActivityView getView() {
        return view;
    }

    /** The line between the message and the forex note shows only when both do. */
    public void updateMessageForexDivider() {
        if (view.isMessageVisible() && view.isForexVisible()) {
            view.showMessageForexDivider();
        } else {
            view.hideMessageForexDivider();
        }
    }
}
