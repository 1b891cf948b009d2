/*
 * Fills the barcode screen from a money-in code and its load-up partner, and can ask the service
 * for a fresh code for the same code id. A fresh code runs back through loadData with the partner
 * kept from before. loadData must therefore have run once before generateNewCode. Every failure is
 * also pushed to the shared error subject before the view reacts.
 */
package core.app.features.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;

import java.io.IOException;
import java.util.Date;

import app.core.base.mvp.BasePresenter;
import core.app.data.service.AddMoneyService;
import core.app.features.addmoney.presenter.MoneyInBarcodePresenter;
import core.app.features.addmoney.ui.view.MoneyInBarcodeView;
import core.app.data.service.AddMoneyFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the code as a barcode with its expiry; a lost connection offers to try the new code again. */
public class MoneyInBarcodePresenterImpl extends BasePresenter<MoneyInBarcodeView> implements MoneyInBarcodePresenter {

    public final AddMoneyService addMoneyService;
    public final Subject<IxmeMexError> errorSubject;
    public final AddMoneyFormatter formatter = new AddMoneyFormatter();
    /**
     * Kept by loadData: the code's id is what a fresh code is requested for, and the partner is
     * reused when that code arrives.
     */
    public MoneyInCode moneyInCode;
    public LoadUpPartner loadUpPartner;

    public MoneyInBarcodePresenterImpl(AddMoneyService addMoneyService, Subject<IxmeMexError> errorSubject) {
        this.addMoneyService = addMoneyService;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadData(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner) {
        this.moneyInCode = moneyInCode;
        this.loadUpPartner = loadUpPartner;
        view.setLoadUpPartnerName(loadUpPartner.name);
        view.setAmount(formatter.formatAmount(moneyInCode.amount));
        view.setCode(moneyInCode.code);
        // The same code string is both set as text and drawn as a barcode.
        view.showBarcode(moneyInCode.code);
        // An expiry the formatter cannot parse comes back null, and then neither the valid-until
        // text nor the date is set.
        Date expiry = formatter.parseDate(moneyInCode.expiresAt);
        if (expiry != null) {
            view.setValidUntil(formatter.formatDate(expiry));
            view.setExpiryDate(expiry);
        }
        // Steps show only when the partner has them; null hides that group.
        if (loadUpPartner.steps != null) {
            view.showSteps(loadUpPartner.steps);
        } else {
            view.hideSteps();
        }
    }

    @Override
    public void generateNewCode() {
        addDisposables(addMoneyService.regenerateCode(moneyInCode.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> loadData(code.toMoneyInCode(), loadUpPartner), error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    // Emitted for every failure, whatever the view then shows.
                    errorSubject.onNext(ixmeMexError);
                    // Checked on the raw error, before conversion: an IOException offers a retry,
                    // and any other error shows the converted one.
                    if (error instanceof IOException) {
                        view.showRetryDialog();
                    } else {
                        view.showError(ixmeMexError);
                    }
                }));
    }
}
