/*
 * Runs the amount step of a cash-in. initialize keeps the partner and shows its limits and note.
 * submitAmount needs initialize to have run; it checks the typed amount against those limits
 * before asking the service for a code. The answer's type picks which of three screens the view
 * opens next, each given the partner. Failures are published to the shared error subject and shown
 * by the view.
 */
package e.app.feature.addmoney.presenter.impl;

import com.ixmemex.data.api.model.CashInCodeResponse;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoadUpPartner;

import java.math.BigDecimal;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.data.service.AddMoneyService;
import core.app.data.service.AddMoneyFormatter;
import e.app.feature.addmoney.presenter.MoneyInPresenter;
import e.app.feature.addmoney.view.fragment.MoneyInView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The amount must lie within the partner's minimum and maximum; the backend then makes the code,
 * and says how the partner takes it: a code, a code with a fee, or a barcode.
 */
public class MoneyInPresenterImpl extends BasePresenter<MoneyInView> implements MoneyInPresenter {

    public final AddMoneyService addMoneyService;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    public final AddMoneyFormatter formatter = new AddMoneyFormatter();
    public LoadUpPartner loadUpPartner;

    public MoneyInPresenterImpl(AddMoneyService addMoneyService, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.addMoneyService = addMoneyService;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void initialize(LoadUpPartner loadUpPartner) {
        this.loadUpPartner = loadUpPartner;
        // The hint needs both bounds; with either one missing it is hidden, though withinLimits
        // still applies the one that is set.
        if (loadUpPartner.minAmount != null && loadUpPartner.maxAmount != null) {
            view.setAmountLimits(formatter.formatAmount(loadUpPartner.minAmount),
                    formatter.formatAmount(loadUpPartner.maxAmount),
                    Double.parseDouble(loadUpPartner.minAmount), Double.parseDouble(loadUpPartner.maxAmount));
        } else {
            view.hideHint();
        }
        if (loadUpPartner.note != null) {
            view.setNote(loadUpPartner.note);
        } else {
            view.hideNote();
        }
    }

    @Override
    public void submitAmount() {
        String amount = view.getAmount();
        // Rejected amounts never reach the backend; the error names the partner's bounds.
        if (!withinLimits(amount)) {
            view.showAmountError(formatter.formatAmount(loadUpPartner.minAmount),
                    formatter.formatAmount(loadUpPartner.maxAmount));
            return;
        }
        addDisposables(addMoneyService.createCode(loadUpPartner, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCode, error -> {
                    // Published before the view is told, as the code screen does.
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    view.showIxmeMexError(ixmeMexError);
                }));
    }

    /**
     * Both bounds are inclusive, and a null bound does not limit. With min "100" and max "50000",
     * "100" and "100.00" pass, as compareTo ignores scale, while "50000.01" fails. Text BigDecimal
     * cannot parse, such as "" or "1,000", counts as out of limits.
     */
    private boolean withinLimits(String amount) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return false;
        }
        return (loadUpPartner.minAmount == null || value.compareTo(new BigDecimal(loadUpPartner.minAmount)) >= 0)
                && (loadUpPartner.maxAmount == null || value.compareTo(new BigDecimal(loadUpPartner.maxAmount)) <= 0);
    }

    private void showCode(CashInCodeResponse code) {
        // Constant-first equals keeps a null type from throwing; a null or unknown type falls to
        // the plain code screen.
        if ("top_up".equals(code.type)) {
            view.navigateToTopUpCode(code.toTopUpCode(), loadUpPartner);
        } else if ("barcode".equals(code.type)) {
            view.navigateToMoneyInReview(code.toMoneyInCode(), loadUpPartner);
        } else {
            view.navigateToMoneyInCode(code.toMoneyInCode(), loadUpPartner);
        }
    }
}
