package main.app.feature.vouchers.presenter;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import main.app.feature.vouchers.view.contract.VouchersTutorialView;

/**
 * Plays the vouchers introduction: the first step, then after a moment the second one with the
 * reminder hint. "Got it" leaves it at either step.
 */
public class VouchersTutorialPresenter {

    /** How long the first step shows before the second one. */
    public static final long STEP_MILLIS = 4000L;

    public VouchersTutorialView view;
    private Disposable nextStep;

    public void attachView(VouchersTutorialView view) {
        this.view = view;
    }

    public void start() {
        view.showFirstStep();
        view.hideReminderGroup();
        if (nextStep != null) {
            nextStep.dispose();
        }
        nextStep = Completable.timer(STEP_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (view != null) {
                        view.showSecondStep();
                        view.showReminderGroup();
                    }
                });
    }

    /** Stops the introduction and lets go of the screen. */
    public void destroy() {
        if (nextStep != null) {
            nextStep.dispose();
            nextStep = null;
        }
        view = null;
    }
}
