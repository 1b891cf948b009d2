/*
 * Fills the confirmation with a created card pull and confirms it on Submit. setCardState writes
 * the amount, the currency-prefixed total and fee, the card, its scheme's logo and the spiel for a
 * saved or new card. submit runs executePullFunds on the io scheduler with the stored device info
 * and reports on the main thread: a pull whose status is failed goes to onSubmitFailure, any other
 * to onSubmitSuccess, and an error goes both to the shared error subject and to the view.
 */
package app.core.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.ViewUtils;
import app.core.domain.addmoney.AddMoneyModule;
import app.core.feature.addmoney.presenter.AddMoneyViaCardConfirmationPresenter;
import app.core.feature.addmoney.view.fragment.AddMoneyViaCardConfirmationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the pull the backend created; Submit confirms it, and the backend answers with the
 * issuer's 3-D Secure page, or a pull already failed (declined card).
 */
public class AddMoneyViaCardConfirmationPresenterImpl extends BasePresenter<AddMoneyViaCardConfirmationView>
        implements AddMoneyViaCardConfirmationPresenter {

    public final AddMoneyModule addMoneyModule;
    public final Subject<IxmeMexError> errorSubject;
    public final String deviceInfo;

    public AddMoneyViaCardConfirmationPresenterImpl(AddMoneyModule addMoneyModule, Subject<IxmeMexError> errorSubject,
                                                    String deviceInfo) {
        this.addMoneyModule = addMoneyModule;
        this.errorSubject = errorSubject;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void setCardState(CreatePullFunds createPullFunds, int cardState) {
        view.setAmountAndCurrency(createPullFunds.amount, createPullFunds.currency);
        // The total and fee show as the currency code, one space, then ViewUtils' formatting of
        // the number.
        view.setDeductedAmount(createPullFunds.currency + " " + ViewUtils.formatAmount(createPullFunds.total));
        view.setConvenienceFee(createPullFunds.currency + " " + ViewUtils.formatAmount(createPullFunds.fee));
        view.setCardNumber(createPullFunds.fundSource);
        // Only the exact lowercase scheme names visa and mastercard pick their own logo; any other
        // value, null included, falls to the third image.
        if ("visa".equals(createPullFunds.scheme)) {
            view.setCardSchemeImageA();
        } else if ("mastercard".equals(createPullFunds.scheme)) {
            view.setCardSchemeImageB();
        } else {
            view.setCardSchemeImageC();
        }
        // A new card is saved once the pull goes through: the alternative spiel says so.
        if (cardState == AddMoneyViaCardPresenterImpl.CARD_NEW) {
            view.showAltSpiel();
        } else {
            view.showDefaultSpiel();
        }
    }

    @Override
    public void submit(CreatePullFunds createPullFunds) {
        addDisposables(addMoneyModule.executePullFunds(createPullFunds.id, deviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pullFunds -> {
                    // A declined card comes back as a pull, not as an error, so its status is
                    // checked; a null status counts as success.
                    if ("failed".equals(pullFunds.status)) {
                        view.onSubmitFailure(pullFunds);
                    } else {
                        view.onSubmitSuccess(pullFunds);
                    }
                }, error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    view.showError(ixmeMexError);
                }));
    }
}
