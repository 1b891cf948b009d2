/*
 * Validates the amount of a bank pull and asks the backend to create it from the fixed partner.
 * loadPartner runs first: it marks a deep-link entry and shows the hint with the limits.
 * onContinueClicked parses the typed text, checks the inclusive range and the two-decimal form,
 * and sends the scaled amount. The result goes to the view on the main thread. A failure is
 * published on the shared error subject and then reported to the view.
 */
package app.core.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.math.BigDecimal;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.ViewUtils;
import app.core.data.config.AppConfig;
import app.core.domain.addmoney.AddMoneyModule;
import app.core.feature.addmoney.presenter.PullFundsPartnerPresenter;
import app.core.feature.addmoney.view.contract.PullFundsPartnerView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The bank pull's amount, from {@link #MINIMUM} to {@link #MAXIMUM} pesos: checked here on
 * Continue, then the backend creates the pull from the partner bank.
 */
public class PullFundsPartnerPresenterImpl extends BasePresenter<PullFundsPartnerView>
        implements PullFundsPartnerPresenter {

    /**
     * Passed as the partner of every pull this presenter creates.
     */
    public static final String PARTNER_ID = "ptn-bank";
    public static final double MINIMUM = 100;
    public static final double MAXIMUM = 50000;

    public final AddMoneyModule addMoneyModule;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public PullFundsPartnerPresenterImpl(AddMoneyModule addMoneyModule, AppConfig appConfig,
                                         Subject<IxmeMexError> errorSubject) {
        this.addMoneyModule = addMoneyModule;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadPartner() {
        String deepLink = view.getDeepLink();
        // Only a non-empty deep link marks the screen; null or "" leave it unmarked.
        if (deepLink != null && !deepLink.isEmpty()) {
            view.markFromDeepLink(deepLink);
        }
        // The hint names the minimum with its currency ("Minimum of PHP 100.00").
        view.showAmountHint(ViewUtils.formatAmount(String.valueOf(MINIMUM)), "PHP", MINIMUM, MAXIMUM);
    }

    @Override
    public void onContinueClicked() {
        String amount = view.getAmount();
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            view.showInvalidAmount();
            return;
        }
        // Both limits are inclusive: 100 and 50000 pass, while 99.99 and 50000.01 show the
        // invalid-amount error.
        if (value.doubleValue() < MINIMUM || value.doubleValue() > MAXIMUM) {
            view.showInvalidAmount();
            return;
        }
        String scaled;
        try {
            // setScale(2) without a rounding mode throws when digits would be lost. So "100.005"
            // is rejected, while "250.5" becomes "250.50" and "300" becomes "300.00".
            scaled = value.setScale(2).toPlainString();
        } catch (ArithmeticException e) {
            view.showInvalidAmount();
            return;
        }
        addDisposables(addMoneyModule.createBankPullFunds(PARTNER_ID, scaled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onPullFundsCreated, error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    // The error is published for shared listeners before the view's failure
                    // callback runs.
                    errorSubject.onNext(ixmeMexError);
                    view.onCreateFailed(ixmeMexError);
                }));
    }
}
