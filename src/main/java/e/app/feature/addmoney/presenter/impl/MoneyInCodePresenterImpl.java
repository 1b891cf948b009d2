/*
 * Fills the code screen from a code and its partner, and swaps in a fresh code on request.
 * loadCode keeps both in fields, and generateNewCode later reads them: it asks the service for a
 * new code by the kept id and feeds the result back through loadCode with the same partner, so
 * every view call runs again. Errors go first to the shared error subject, then to the view.
 */
package e.app.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInTopUpCode;

import java.math.BigDecimal;
import java.util.Date;

import app.core.base.mvp.BasePresenter;
import core.app.data.service.AddMoneyService;
import core.app.data.service.AddMoneyFormatter;
import e.app.feature.addmoney.presenter.MoneyInCodePresenter;
import e.app.feature.addmoney.view.fragment.MoneyInCodeView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows a code with a fee: amount, fee and what reaches the wallet (or the no-fee layout), the
 * code as text or as a barcode the counter scans, and its expiry.
 */
public class MoneyInCodePresenterImpl extends BasePresenter<MoneyInCodeView> implements MoneyInCodePresenter {

    public final AddMoneyService addMoneyService;
    public final Subject<IxmeMexError> errorSubject;
    public final AddMoneyFormatter formatter = new AddMoneyFormatter();
    public MoneyInTopUpCode moneyInTopUpCode;
    public LoadUpPartner loadUpPartner;

    public MoneyInCodePresenterImpl(AddMoneyService addMoneyService, Subject<IxmeMexError> errorSubject) {
        this.addMoneyService = addMoneyService;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadCode(MoneyInTopUpCode code, LoadUpPartner loadUpPartner) {
        this.moneyInTopUpCode = code;
        this.loadUpPartner = loadUpPartner;
        view.setName(loadUpPartner.name);
        view.setAmount(formatter.formatAmount(code.amount));
        // Compared as a number, so a fee of "0.00" counts as none, just as null does; the fee and
        // wallet rows then stay hidden.
        if (code.fee == null || new BigDecimal(code.fee).signum() == 0) {
            view.hideNoFeeGroup();
        } else {
            view.setConvenienceFee(formatter.formatAmount(code.fee));
            view.setSentToYourWallet(formatter.formatAmount(code.total));
        }
        Date expiry = formatter.parseDate(code.expiresAt);
        // An expiry the formatter cannot parse leaves both the expiry text and the timer unset.
        if (expiry != null) {
            view.setExpiry(formatter.formatDate(expiry));
            view.startExpiryTimer(expiry);
        }
        // Exactly one of the code and barcode groups ends visible, so a regenerated code of the
        // other kind replaces the old layout.
        if (code.barcode) {
            view.showBarcodeImage(code.code);
            view.setBarcodeText(code.code);
            view.showBarcodeGroup();
            view.hideCodeGroup();
        } else {
            view.setCode(code.code);
            view.showCodeGroup();
            view.hideBarcodeGroup();
        }
        if (loadUpPartner.steps != null) {
            view.showSteps(loadUpPartner.steps);
        } else {
            view.hideSteps();
        }
        if (code.padala) {
            view.showPadalaGroup();
        } else {
            view.hidePadalaGroup();
        }
    }

    @Override
    public void generateNewCode() {
        // Needs loadCode to have run first, since the id comes from the kept code. The call runs
        // on the io scheduler and reports on the main thread, where the view may be touched.
        addDisposables(addMoneyService.regenerateCode(moneyInTopUpCode.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> loadCode(code.toTopUpCode(), loadUpPartner), error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    // The backend's message when there is one, else the generic text.
                    if (ixmeMexError.message() != null) {
                        view.showError(ixmeMexError.message());
                    } else {
                        view.showDefaultError();
                    }
                }));
    }
}
