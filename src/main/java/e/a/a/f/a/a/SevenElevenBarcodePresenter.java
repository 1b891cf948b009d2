/*
 * Presents a 7-Eleven cash-in reference and keeps the add-money flow's state in step. setPayId
 * must come first: it stores the reference, fills amount, fee, total, code, barcode and expiry,
 * and emits PENDING. regenerateCode replaces the reference through setPayId again, and onResume
 * polls the reference's status, completing the flow on "paid" and otherwise showing the expired
 * dialog only when the view says the code has expired. Errors from both calls go to the shared
 * error subject.
 */
package e.a.a.f.a.a;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PayId;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import core.app.data.service.AddMoneyFormatter;
import core.app.data.service.AddMoneyService;
import core.domain.state.AddMoneyState;
import e.a.a.f.c.d.SevenElevenBarcodeView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the 7-Eleven reference with its fee until it expires; a new one from the backend replaces
 * it. Back on the screen, the backend tells whether the cashier took the payment, which ends the flow;
 * only a code that was not paid reads expired.
 */
public class SevenElevenBarcodePresenter extends BasePresenter<SevenElevenBarcodeView> {

    public final AddMoneyService addMoneyService;
    public final Subject<IxmeMexError> errorSubject;
    public final Subject<AddMoneyState> stateSubject;
    public final AddMoneyFormatter formatter = new AddMoneyFormatter();
    /**
     * Null until setPayId runs; regenerateCode dereferences it, while onResume checks for null
     * first.
     */
    public PayId payId;

    public SevenElevenBarcodePresenter(AddMoneyService addMoneyService, Subject<IxmeMexError> errorSubject,
            Subject<AddMoneyState> stateSubject) {
        this.addMoneyService = addMoneyService;
        this.errorSubject = errorSubject;
        this.stateSubject = stateSubject;
    }

    public void setPayId(PayId payId) {
        this.payId = payId;
        view.showAmount(formatter.formatAmount(payId.amount));
        view.showConvenienceFee(formatter.formatAmount(payId.fee));
        view.showSentToWallet(formatter.formatAmount(payId.total));
        view.showCode(payId.reference);
        view.showBarcode(payId.reference);
        Date expiry = formatter.parseDate(payId.expiresAt);
        // An unparseable expiry leaves the expiry field untouched instead of failing.
        if (expiry != null) {
            // The view receives the expiry as a 14-digit year-to-second string in US locale, not a
            // localised date.
            view.showExpiry(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(expiry));
        }
        // Emitted on every call, so a regenerated reference reports PENDING again.
        stateSubject.onNext(AddMoneyState.PENDING);
    }

    public void setSteps(String steps) {
        // A null steps text hides the steps section; any other value, even an empty string, is
        // shown.
        if (steps != null) {
            view.showSteps(steps);
        } else {
            view.hideSteps();
        }
    }

    /** Replaces the reference with a new one from the backend. */
    public void regenerateCode() {
        view.showLoading();
        // Uses the current reference's id; the reply replaces every field through setPayId.
        addDisposables(addMoneyService.regeneratePayId(payId.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newPayId -> {
                    view.hideLoading();
                    setPayId(newPayId);
                }, error -> {
                    view.hideLoading();
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    // A network failure offers a retry; any other failure shows the backend's
                    // message in a dialog; both are also reported to errorSubject.
                    if (error instanceof IOException) {
                        view.showRetryPrompt();
                    } else {
                        view.showErrorDialog(ixmeMexError.message());
                    }
                }));
    }

    /** Back on the screen: whether the cashier took the payment meanwhile. */
    public void onResume() {
        // Nothing to check before a reference exists, and no request while the view reports itself
        // paused.
        if (payId == null || view.isPaused()) {
            return;
        }
        addDisposables(addMoneyService.getPayIdStatus(payId.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Only the exact status "paid" completes the flow, cancelling the expiry first
                    // so it cannot fire afterwards.
                    if ("paid".equals(status.status)) {
                        view.cancelExpiry();
                        stateSubject.onNext(AddMoneyState.COMPLETED);
                        view.onFlowCompleted();
                    } else if (!view.isNotExpired()) {
                        view.showExpiredDialog();
                    }
                }, error -> {
                    // When the status cannot be fetched, the error is reported and the expiry is
                    // still judged from the view alone.
                    errorSubject.onNext(IxmeMexError.from(error));
                    if (!view.isNotExpired()) {
                        view.showExpiredDialog();
                    }
                }));
    }
}
