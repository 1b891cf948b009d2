/*
 * Looks up the add-money code the agent typed and hands the found top-up to the view for
 * confirmation. A submitting flag blocks a second lookup until the first answers, and onViewReady
 * clears it when the view is set up again. Errors carrying the wallet-not-supported code get their
 * own notice; all others go to the view's general error.
 */
package core.app.ui.negosyo.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import core.app.domain.repository.NegosyoTopUpRepository;
import core.app.ui.negosyo.presenter.NegosyoTopUpPresenter;
import core.app.ui.negosyo.view.contract.NegosyoTopUpView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Looks a customer's add-money code up; a code of a wallet agents cannot top up gets its own notice. */
public class NegosyoTopUpPresenterImpl extends BasePresenter<NegosyoTopUpView> implements NegosyoTopUpPresenter {

    /** The backend's code for an add-money code of a wallet that agents cannot top up. */
    public static final String WALLET_NOT_SUPPORTED = "wallet_not_supported";

    public final NegosyoTopUpRepository topUpRepository;
    public final Subject<IxmeMexError> errorSubject;
    private boolean submitting;

    public NegosyoTopUpPresenterImpl(NegosyoTopUpRepository topUpRepository, Subject<IxmeMexError> errorSubject) {
        this.topUpRepository = topUpRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        submitting = false;
    }

    @Override
    public void submitAddMoneyCode() {
        // Surrounding spaces are dropped, and a code that is empty after trimming sends no
        // request.
        String code = view.getAddMoneyCode().trim();
        if (code.isEmpty() || submitting) {
            return;
        }
        submitting = true;
        addDisposables(topUpRepository.getTopUp(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transaction -> {
                    // Reset before the view check, so the form accepts a new code even when the
                    // answer comes back with no view attached.
                    submitting = false;
                    if (view != null) {
                        view.showTopUpConfirmation(transaction);
                    }
                }, throwable -> {
                    submitting = false;
                    IxmeMexError error = IxmeMexError.from(throwable);
                    if (view == null) {
                        return;
                    }
                    // The error's code string must match exactly; any other code, or none, falls
                    // through to showError.
                    if (WALLET_NOT_SUPPORTED.equals(error.code())) {
                        view.showWalletNotSupported();
                    } else {
                        view.showError(error);
                    }
                }));
    }
}
