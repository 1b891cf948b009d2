package app.core.feature.shop.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.domain.repository.AccountRepository;
import app.core.feature.shop.presenter.PurchaseHistoryPresenter;
import app.core.feature.shop.view.contract.PurchaseHistoryView;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Sets up the history's All and Pending tabs and opens the Pending one when the intent's status
 * or its link ({@code exampleapp://shop/history?status=pending}) asks for it; a link is used once.
 */
public class PurchaseHistoryPresenterImpl extends BasePresenter<PurchaseHistoryView> implements PurchaseHistoryPresenter {

    public static final String STATUS_ALL = "all";
    public static final String STATUS_PENDING = "pending";
    /** Purchases done; the history shows them under All. */
    public static final String STATUS_COMPLETED = "completed";

    public final AccountRepository accountRepository;
    public final Subject<IxmeMexError> errorSubject;

    public PurchaseHistoryPresenterImpl(AccountRepository accountRepository, Subject<IxmeMexError> errorSubject) {
        this.accountRepository = accountRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void setStatus(String status) {
        view.setupViewPager();
        String link = view.getIntentDataString();
        if (link != null && link.contains("status=" + STATUS_PENDING)) {
            view.clearIntentData(link);
            view.selectPendingTab();
        } else if (STATUS_PENDING.equals(status)) {
            view.selectPendingTab();
        } else {
            view.selectAllTab();
        }
    }
}
