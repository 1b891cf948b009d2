/*
 * Fills the code screen from a money-in code and its load-up partner, including a padala group
 * shown only for codes flagged so. It also asks the service for a replacement code on request. The
 * replacement is fed back through loadData with the partner kept from the first call, so loadData
 * must precede generateNewCode. Failures go to the shared error subject and then to the view.
 */
package core.app.features.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;

import java.util.Date;

import app.core.base.mvp.BasePresenter;
import core.app.data.service.AddMoneyService;
import core.app.features.addmoney.presenter.MoneyInCodePresenter;
import core.app.features.addmoney.ui.view.MoneyInCodeView;
import core.app.data.service.AddMoneyFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the code and its expiry; a new code from the backend replaces one that expired. */
public class MoneyInCodePresenterImpl extends BasePresenter<MoneyInCodeView> implements MoneyInCodePresenter {

    public final AddMoneyService addMoneyService;
    public final Subject<IxmeMexError> errorSubject;
    public final AddMoneyFormatter formatter = new AddMoneyFormatter();
    /**
     * Kept by loadData; its id is what a replacement is requested for, and the partner is reused
     * with it.
     */
    public MoneyInCode moneyInCode;
    public LoadUpPartner loadUpPartner;

    public MoneyInCodePresenterImpl(AddMoneyService addMoneyService, Subject<IxmeMexError> errorSubject) {
        this.addMoneyService = addMoneyService;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadData(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner) {
        this.moneyInCode = moneyInCode;
        this.loadUpPartner = loadUpPartner;
        view.setName(loadUpPartner.name);
        view.setAmount(formatter.formatAmount(moneyInCode.amount));
        view.setCode(moneyInCode.code);
        // An expiry the formatter cannot parse comes back null, and then neither the expiry text
        // nor the date is set.
        Date expiry = formatter.parseDate(moneyInCode.expiresAt);
        if (expiry != null) {
            view.setExpiry(formatter.formatDate(expiry));
            view.setExpiryDate(expiry);
        }
        if (loadUpPartner.steps != null) {
            view.showSteps(loadUpPartner.steps);
        } else {
            view.hideSteps();
        }
        // The code's own flag alone decides the padala group; the partner plays no part.
        if (moneyInCode.padala) {
            view.showPadalaGroup();
        } else {
            view.hidePadalaGroup();
        }
    }

    @Override
    public void generateNewCode() {
        addDisposables(addMoneyService.regenerateCode(moneyInCode.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> loadData(code.toMoneyInCode(), loadUpPartner), error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    // Emitted for every failure before the view is told.
                    errorSubject.onNext(ixmeMexError);
                    // No retry path here: the error's own message when it has one, otherwise a
                    // default error.
                    if (ixmeMexError.message() != null) {
                        view.showPadalaError(ixmeMexError.message());
                    } else {
                        view.showDefaultError();
                    }
                }));
    }
}
