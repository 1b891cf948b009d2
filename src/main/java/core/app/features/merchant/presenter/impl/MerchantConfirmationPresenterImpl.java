/*
 * Holds one payment between loadPayment, which shows its merchant name and price, and pay, which
 * sends that payment through the repository off the main thread. The answer comes back on the main
 * thread and goes through showPaid or showFailure, which subclasses override to route it
 * elsewhere; both are skipped once detach has cleared the view. detach also drops any pay request
 * still pending.
 */
package core.app.features.merchant.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;

import core.app.data.repository.MerchantRepository;
import core.app.features.merchant.presenter.MerchantConfirmationPresenter;
import core.app.features.merchant.view.fragment.MerchantConfirmationView;
import core.app.storage.preference.PreferenceStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Pay sends the payment to the backend, which moves the money; the answer goes to the receipt. */
public class MerchantConfirmationPresenterImpl implements MerchantConfirmationPresenter {

    private final PreferenceStore preferenceStore;
    private final MerchantRepository merchantRepository;
    private final Subject<IxmeMexError> errorStream;
    /**
     * Pending pay requests; cleared on detach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private MerchantConfirmationView view;
    /**
     * Set by loadPayment; pay sends whatever it holds, so loadPayment has to come first.
     */
    private MerchantPayment payment;

    public MerchantConfirmationPresenterImpl(PreferenceStore preferenceStore, MerchantRepository merchantRepository,
            Subject<IxmeMexError> errorStream) {
        this.preferenceStore = preferenceStore;
        this.merchantRepository = merchantRepository;
        this.errorStream = errorStream;
    }

    @Override
    public void attachView(MerchantConfirmationView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        disposables.clear();
        view = null;
    }

    @Override
    public void loadPayment(MerchantPayment payment) {
        this.payment = payment;
        view.showName(payment.merchantName);
        // Amount and currency go to the view separately; how they are shown together is the view's
        // choice.
        view.showPrice(payment.amount, payment.currency);
    }

    @Override
    public void pay() {
        disposables.add(merchantRepository.pay(payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paid -> {
                    // The view check comes before the hook, so an override may use its view
                    // without checking again.
                    if (view != null) {
                        showPaid(paid);
                    }
                }, throwable -> {
                    if (view != null) {
                        showFailure(IxmeMexError.from(throwable));
                    }
                }));
    }

    /** The payment went through: {@code paid} carries its reference and the balance left. */
    protected void showPaid(MerchantPayment paid) {
        view.showConfirmation(paid);
    }

    /** The backend refused the payment. */
    protected void showFailure(IxmeMexError error) {
        view.showError(error);
    }
}
