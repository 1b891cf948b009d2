/*
 * Shows a Western Union transfer and receives it into the wallet. setTransaction stores the
 * transfer and fills the view: the MTCN, the sender, and the amount formatted by
 * AddMoneyFormatter. onReceiveClick sends that stored transfer through
 * WesternUnionRepository.receive on an io thread and reports back on the main thread. Failures go
 * to the shared errorSubject and then to the view.
 */
package app.mobile.features.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WesternUnionTransaction;

import app.core.base.mvp.BasePresenter;
import app.mobile.data.repository.WesternUnionRepository;
import app.mobile.features.addmoney.presenter.WesternUnionConfirmationPresenter;
import app.mobile.features.addmoney.ui.view.WesternUnionConfirmationView;
import core.app.data.service.AddMoneyFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the transfer; Receive asks the backend to credit it to the wallet. */
public class WesternUnionConfirmationPresenterImpl extends BasePresenter<WesternUnionConfirmationView>
        implements WesternUnionConfirmationPresenter {

    public final WesternUnionRepository westernUnionRepository;
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Created per presenter rather than injected.
     */
    public final AddMoneyFormatter formatter = new AddMoneyFormatter();
    /**
     * Null until setTransaction runs; onReceiveClick needs it set, because receive reads its id.
     */
    public WesternUnionTransaction transaction;

    public WesternUnionConfirmationPresenterImpl(WesternUnionRepository westernUnionRepository,
            Subject<IxmeMexError> errorSubject) {
        this.westernUnionRepository = westernUnionRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void setTransaction(WesternUnionTransaction transaction) {
        this.transaction = transaction;
        view.showMtcn(transaction.mtcn);
        view.showSender(transaction.sender);
        // The amount is shown only after formatting; the raw value is not passed to the view.
        view.showAmount(formatter.formatAmount(transaction.amount));
    }

    @Override
    public void openLink(String url) {
        // Only forwards the URL, with no checks.
        view.openUrl(url);
    }

    @Override
    public void onReceiveClick() {
        // Each tap starts its own request and subscription.
        addDisposables(westernUnionRepository.receive(transaction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onTransactionReceived, error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    // The error is published on errorSubject first, so other listeners see it even
                    // as the view shows it.
                    view.showError(ixmeMexError);
                }));
    }
}
