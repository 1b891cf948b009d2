/*
 * Shows a bank pull's amount and fee and, on confirm, asks the backend to execute the pull, then
 * sends the answer to one of two view outcomes. setPullFunds keeps the pull and fills the screen.
 * confirmPullFunds works only from the pull passed to it: it runs the request on the IO scheduler
 * and delivers the result on the main thread. Errors become an IxmeMexError, which is published on
 * the shared error subject and then shown.
 */
package app.core.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.ViewUtils;
import app.core.domain.addmoney.AddMoneyModule;
import app.core.feature.addmoney.presenter.PullFundsConfirmationPresenter;
import app.core.feature.addmoney.view.contract.PullFundsConfirmationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Confirm has the backend execute the bank pull; the answer names the bank's page. */
public class PullFundsConfirmationPresenterImpl extends BasePresenter<PullFundsConfirmationView>
        implements PullFundsConfirmationPresenter {

    public final AddMoneyModule addMoneyModule;
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Set by setPullFunds; confirmPullFunds reads its argument, not this field.
     */
    public CreatePullFunds pullFunds;

    public PullFundsConfirmationPresenterImpl(AddMoneyModule addMoneyModule, Subject<IxmeMexError> errorSubject) {
        this.addMoneyModule = addMoneyModule;
        this.errorSubject = errorSubject;
    }

    @Override
    public void setPullFunds(CreatePullFunds pullFunds) {
        this.pullFunds = pullFunds;
        view.showAmountAndCurrency(pullFunds.amount, pullFunds.currency);
        // The fee line is the currency, one space, then the fee as ViewUtils.formatAmount renders
        // it.
        view.showTransactionFee(pullFunds.currency + " " + ViewUtils.formatAmount(pullFunds.fee));
    }

    @Override
    public void confirmPullFunds(CreatePullFunds pullFunds) {
        // The bank's page gets the device's details when it loads, not here.
        addDisposables(addMoneyModule.executePullFunds(pullFunds.id, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(executed -> {
                    // As with a card, the bank can refuse the pull at once: there is no page then.
                    if ("failed".equals(executed.status)) {
                        // Only the exact status "failed" counts as a refusal; any other status,
                        // null included, goes to showPullExecuted.
                        view.showPullFailed(executed);
                    } else {
                        view.showPullExecuted(executed);
                    }
                }, error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    // Published before the view shows the error, so subscribers of the shared
                    // subject hear of each failed execution.
                    errorSubject.onNext(ixmeMexError);
                    view.showError(ixmeMexError);
                }));
    }
}
