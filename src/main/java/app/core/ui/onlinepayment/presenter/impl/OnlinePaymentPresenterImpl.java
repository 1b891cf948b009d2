/*
 * Loads every partner of a category in one request and hands the list to the grid. On success, any
 * deep link the screen was opened with is marked handled, whatever the result, and an empty list
 * gets the empty state. Every failure is published to the error subject and also shown, as a
 * network or a server error. Choosing a partner hands its store link to the view's warning. Retry
 * leaves reloading to the view.
 */
package app.core.ui.onlinepayment.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.model.MerchantPartnerItem;
import app.core.data.model.PartnerItem;
import app.core.data.model.PartnerListItem;
import app.core.data.repository.OnlinePaymentRepository;
import app.core.ui.onlinepayment.presenter.OnlinePaymentPresenter;
import app.core.ui.onlinepayment.view.fragment.PartnerView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** All the partners of the category at once; a failed load offers a retry. */
public class OnlinePaymentPresenterImpl extends BasePresenter<PartnerView> implements OnlinePaymentPresenter {

    public final OnlinePaymentRepository repository;
    public final Subject<IxmeMexError> errorSubject;

    public OnlinePaymentPresenterImpl(OnlinePaymentRepository repository, Subject<IxmeMexError> errorSubject) {
        this.repository = repository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadPartners(String category) {
        addDisposables(repository.getPartners(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(partners -> {
                    // Runs before the empty check, so the deep link counts as handled even when
                    // the category has no partners.
                    String deepLink = view.getDeepLinkUrl();
                    if (deepLink != null) {
                        view.markDeepLinkHandled(deepLink);
                    }
                    if (partners.isEmpty()) {
                        view.onPartnersEmpty();
                    } else {
                        // Passes the view a new list typed as PartnerListItem, separate from the
                        // repository's list.
                        view.onPartnersLoaded(new ArrayList<PartnerListItem>(partners));
                    }
                }, error -> {
                    // Every failure is published and also shown. IOException means a network
                    // error; any other error, HTTP ones included, is shown as a server error.
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    if (error instanceof IOException) {
                        view.showNetworkError(ixmeMexError.message());
                    } else {
                        view.showServerError(ixmeMexError.message());
                    }
                }));
    }

    @Override
    public void selectPartner(PartnerItem partner) {
        // Accepts only a MerchantPartnerItem; any other PartnerItem throws ClassCastException.
        view.showWarningMessage(((MerchantPartnerItem) partner).url);
    }

    @Override
    public void retry() {
        view.refreshContent();
    }
}
