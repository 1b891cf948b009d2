/*
 * attachView comes first, then onViewReady looks the payment up off the main thread and, on
 * arrival, remembers it and shows its name and amount; onContinue passes the remembered payment
 * on. A failed lookup hides the content and shows the error. detach clears the pending request and
 * the view, and both callbacks check for a missing view before touching it.
 */
package core.app.features.merchant.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;

import core.app.data.repository.MerchantRepository;
import core.app.features.merchant.presenter.DynamicMerchantPaymentPresenter;
import core.app.features.merchant.view.fragment.DynamicMerchantPaymentView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The payment is looked up by the id the link gave, else by the one in the scanned code; its
 * amount is the merchant's. Continue goes on to the confirmation.
 */
public class DynamicMerchantPaymentPresenterImpl implements DynamicMerchantPaymentPresenter {

    private final MerchantRepository merchantRepository;
    private final Subject<IxmeMexError> errorStream;
    /**
     * Holds the lookup so detach can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private DynamicMerchantPaymentView view;
    /**
     * Null until the lookup succeeds; onContinue does nothing while it is null.
     */
    private MerchantPayment payment;

    public DynamicMerchantPaymentPresenterImpl(MerchantRepository merchantRepository,
            Subject<IxmeMexError> errorStream) {
        this.merchantRepository = merchantRepository;
        this.errorStream = errorStream;
    }

    @Override
    public void attachView(DynamicMerchantPaymentView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        disposables.clear();
        view = null;
    }

    @Override
    public void onViewReady() {
        // The id from the view wins when it is not null; otherwise the scanned merchant's
        // paymentId is used, and getMerchant must then return a merchant.
        String paymentId = view.getPaymentId() != null ? view.getPaymentId() : view.getMerchant().paymentId;
        disposables.add(merchantRepository.getPayment(paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    if (view == null) {
                        return;
                    }
                    payment = loaded;
                    view.showName(loaded.merchantName);
                    // Currency and amount are joined by one space: "PHP" and "150.00" give "PHP
                    // 150.00".
                    view.showAmount(loaded.currency + " " + loaded.amount);
                }, throwable -> {
                    if (view != null) {
                        view.hideContainer();
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public void onContinue() {
        // A tap before the lookup has returned, or after it failed, is ignored.
        if (payment != null) {
            view.onMerchantLoaded(payment);
        }
    }
}
