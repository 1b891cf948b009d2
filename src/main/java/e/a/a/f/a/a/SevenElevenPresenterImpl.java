/*
 * Sets up the amount screen from a load-up partner's limits. On submit it checks the typed amount
 * against the same limits, then asks AddMoneyService for a pay id on an IO thread. The result
 * reaches the main thread and picks the next screen by its fee. A failure is both published on the
 * shared error subject and shown on the view.
 */
package e.a.a.f.a.a;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.PayId;

import java.math.BigDecimal;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.data.service.AddMoneyFormatter;
import core.app.data.service.AddMoneyService;
import e.a.a.f.a.SevenElevenPresenter;
import e.a.a.f.c.d.SevenElevenView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The amount must lie within 7-Eleven's limits; the backend then makes the reference. A reference
 * with a fee goes to the screen that shows the fee (v2), one without to the plain barcode.
 */
public class SevenElevenPresenterImpl extends BasePresenter<SevenElevenView> implements SevenElevenPresenter {

    /**
     * Passed to the view with every hint and range message, and cut out of formatted amounts by
     * plain.
     */
    public static final String CURRENCY = "PHP";

    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    public final AddMoneyService addMoneyService;
    public final AddMoneyFormatter formatter;

    public SevenElevenPresenterImpl(AppConfig appConfig, Subject<IxmeMexError> errorSubject,
            AddMoneyService addMoneyService, AddMoneyFormatter formatter) {
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
        this.addMoneyService = addMoneyService;
        this.formatter = formatter;
    }

    @Override
    public void setLoadUpPartner(LoadUpPartner partner) {
        // Only one hint shows, and the minimum wins when both limits are set.
        if (partner.minAmount != null) {
            view.showMinAmountHint(plain(partner.minAmount), CURRENCY);
        } else if (partner.maxAmount != null) {
            view.showMaxAmountHint(plain(partner.maxAmount), CURRENCY);
        } else {
            view.hideHint();
        }
        // A missing limit becomes 0 or Double.MAX_VALUE, which leaves that side open.
        view.setAmountRange(partner.minAmount != null ? Double.parseDouble(partner.minAmount) : 0,
                partner.maxAmount != null ? Double.parseDouble(partner.maxAmount) : Double.MAX_VALUE);
    }

    /** "1,000.00", as the hints write amounts before the currency. */
    private String plain(String amount) {
        return formatter.formatAmount(amount).replace(CURRENCY + " ", "");
    }

    @Override
    public void submitAmount(LoadUpPartner partner) {
        String amount = view.getAmount();
        BigDecimal value;
        // Text that is not a number leaves value null, so it fails the range check below instead
        // of throwing.
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            value = null;
        }
        // Both bounds are inclusive. Example: limits 100 and 10000 reject 50 and 10000.01 but
        // accept 100 and 10000.
        if (value == null || partner.minAmount != null && value.compareTo(new BigDecimal(partner.minAmount)) < 0
                || partner.maxAmount != null && value.compareTo(new BigDecimal(partner.maxAmount)) > 0) {
            // The message names the range that this check applies ("100.00 - 10,000.00").
            view.showInfoDialog(plain(partner.minAmount != null ? partner.minAmount : "0")
                    + (partner.maxAmount != null ? " - " + plain(partner.maxAmount) : ""), CURRENCY);
            return;
        }
        // The typed string itself is sent, not the parsed value.
        addDisposables(addMoneyService.createPayId(partner, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payId -> showPayId(payId, partner), error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    // Published on the shared subject for other listeners as well as shown on this
                    // view.
                    errorSubject.onNext(ixmeMexError);
                    view.showError(ixmeMexError);
                }));
    }

    private void showPayId(PayId payId, LoadUpPartner partner) {
        // Example: fee "15.00" has signum 1 and opens the confirm screen; a null, "0.00" or
        // negative fee opens the review.
        if (payId.fee != null && new BigDecimal(payId.fee).signum() > 0) {
            view.navigateToConfirm(payId, partner.steps);
        } else {
            view.navigateToReview(payId, partner.steps);
        }
    }
}
