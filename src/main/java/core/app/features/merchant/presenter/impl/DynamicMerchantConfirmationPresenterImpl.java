package core.app.features.merchant.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;

import core.app.data.repository.MerchantRepository;
import core.app.features.merchant.presenter.DynamicMerchantConfirmationPresenter;
import core.app.features.merchant.view.fragment.DynamicMerchantConfirmationView;
import core.app.storage.preference.PreferenceStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Pay pays the merchant's own payment; the backend moves the money. A payment that can no longer be
 * paid (already paid, unknown) ends the flow.
 */
public class DynamicMerchantConfirmationPresenterImpl implements DynamicMerchantConfirmationPresenter {

    private final PreferenceStore preferenceStore;
    private final MerchantRepository merchantRepository;
    private final Subject<IxmeMexError> errorStream;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private DynamicMerchantConfirmationView view;
    private MerchantPayment payment;

    public DynamicMerchantConfirmationPresenterImpl(PreferenceStore preferenceStore,
            MerchantRepository merchantRepository, Subject<IxmeMexError> errorStream) {
        this.preferenceStore = preferenceStore;
        this.merchantRepository = merchantRepository;
        this.errorStream = errorStream;
    }

    @Override
    public void attachView(DynamicMerchantConfirmationView view) {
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
        view.showPrice(payment.amount, payment.currency);
    }

    @Override
    public void pay() {
        disposables.add(merchantRepository.pay(payment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paid -> {
                    if (view != null) {
                        view.showPayment(paid);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError error = IxmeMexError.from(throwable);
                    if ("payment_closed".equals(error.code())) {
                        view.showErrorDialog(error);
                    } else {
                        view.showError(error);
                    }
                }));
    }
}
