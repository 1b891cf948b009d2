/*
 * Fills the barcode screen from one PayId and announces PENDING on the add-money state subject,
 * then reaches the backend in two ways: generateNewCode fetches a replacement PayId and sends it
 * back through setPayId, and onResume asks for the current status. Both calls run on the io
 * scheduler and deliver on the main thread, and each subscription is handed to addDisposables.
 * Failures are published on errorSubject before the view reacts. The field payId is their shared
 * state, and setPayId must run before generateNewCode.
 */
package core.addmoney.feature.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PayId;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import core.addmoney.feature.presenter.SevenElevenBarcodePresenter;
import core.addmoney.feature.view.fragment.SevenElevenBarcodeView;
import core.app.data.service.AddMoneyFormatter;
import core.app.data.service.AddMoneyService;
import core.domain.state.AddMoneyState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the 7-Eleven reference until it expires; a new one from the backend replaces it. Back on
 * the screen, the backend tells whether the cashier took the payment, which ends the flow.
 */
public class SevenElevenBarcodePresenterImpl extends BasePresenter<SevenElevenBarcodeView>
        implements SevenElevenBarcodePresenter {

    public final AddMoneyService addMoneyService;
    public final Subject<IxmeMexError> errorSubject;
    public final Subject<AddMoneyState> addMoneyStateSubject;
    public final AddMoneyFormatter formatter = new AddMoneyFormatter();
    /**
     * Null until setPayId runs. onResume does nothing while it is null, and generateNewCode reads
     * its id, so it needs a code to be set first.
     */
    public PayId payId;

    public SevenElevenBarcodePresenterImpl(AddMoneyService addMoneyService, Subject<IxmeMexError> errorSubject,
            Subject<AddMoneyState> addMoneyStateSubject) {
        this.addMoneyService = addMoneyService;
        this.errorSubject = errorSubject;
        this.addMoneyStateSubject = addMoneyStateSubject;
    }

    @Override
    public void setPayId(PayId payId) {
        this.payId = payId;
        view.setAmount(formatter.formatAmount(payId.amount));
        view.showCode(payId.reference);
        view.showBarcode(payId.reference);
        // When the expiry cannot be parsed, showExpiry is skipped, so no expiry is shown and the
        // view's expiry timer is not started for this code.
        Date expiry = formatter.parseDate(payId.expiresAt);
        if (expiry != null) {
            view.showExpiry(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(expiry));
        }
        // Runs for every code, including a regenerated one, so PENDING is announced again each
        // time a new reference replaces the old one.
        addMoneyStateSubject.onNext(AddMoneyState.PENDING);
    }

    @Override
    public void setSteps(String steps) {
        if (steps != null) {
            view.showSteps(steps);
        } else {
            view.hideSteps();
        }
    }

    @Override
    public void generateNewCode() {
        // Success goes back into setPayId, which redraws the amount, code, barcode and expiry of
        // the new reference.
        addDisposables(addMoneyService.regeneratePayId(payId.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPayId, error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    // An IOException is treated as a connection failure and gets the retry dialog.
                    // Any other failure shows the message carried by the converted error.
                    if (error instanceof IOException) {
                        view.showRetryDialog();
                    } else {
                        view.showError(ixmeMexError.message());
                    }
                }));
    }

    @Override
    public void onResume() {
        // Skipped while the view reports itself paused, so a status check runs only when the
        // screen is actually back.
        if (payId == null || view.isPaused()) {
            return;
        }
        addDisposables(addMoneyService.getPayIdStatus(payId.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Only the exact strings "paid" and "failed" end the flow. For both, the timer
                    // is cancelled, then the state is published, then the view is told. Any other
                    // status leaves the code live.
                    if ("paid".equals(status.status)) {
                        view.cancelExpiryTimer();
                        addMoneyStateSubject.onNext(AddMoneyState.COMPLETED);
                        view.onFlowCompleted();
                    } else if ("failed".equals(status.status)) {
                        view.cancelExpiryTimer();
                        addMoneyStateSubject.onNext(AddMoneyState.FAILED);
                        view.onFlowFailed();
                    } else if (view.isExpired()) {
                        // Only a code that was not paid reads expired.
                        view.showExpiredDialog();
                    }
                }, error -> {
                    // A failed status check still shows the expired dialog when the code has run
                    // out.
                    errorSubject.onNext(IxmeMexError.from(error));
                    if (view.isExpired()) {
                        view.showExpiredDialog();
                    }
                }));
    }
}
