/*
 * Fetches the account's loan offers and loans on the io scheduler and handles the result on the
 * main thread. When both lists are empty it sends the view to the no-loans screen. Otherwise it
 * builds one item list, with a header and the offers followed by a header and the loans, and hands
 * it to the view. The hasUnpaidLoans flag is recomputed on every successful load and read by the
 * offer click handler, so a tap uses what the last load found, and false before any load.
 */
package mobile.app.features.loans.presenter.impl;

import com.ixmemex.data.api.model.LoansResponse;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.AutoValue_Amount;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.domain.model.WhitelistedLoan;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import e.a.k.b.LoanRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import mobile.app.domain.model.LoanItem;
import mobile.app.domain.repository.LoanRemoteSource;
import mobile.app.features.loans.presenter.LoansPresenter;
import mobile.app.features.loans.view.contract.LoansView;

/**
 * Loads the account's offers and loans each time the grid shows: an account with neither goes to the
 * no-loans screen. A tap on an offer opens its terms, on a loan its screen.
 */
public class LoansPresenterImpl extends BasePresenter<LoansView> implements LoansPresenter {

    public final Subject<IxmeMexError> errors;
    public final LoanRepository loanRepository;
    public final LoanRemoteSource loanRemoteSource;
    /** Whether one of the loans shown is not paid yet. */
    public boolean hasUnpaidLoans;

    public LoansPresenterImpl(Subject<IxmeMexError> errors, LoanRepository loanRepository, LoanRemoteSource loanRemoteSource) {
        this.errors = errors;
        this.loanRepository = loanRepository;
        this.loanRemoteSource = loanRemoteSource;
    }

    @Override
    public void loadLoans() {
        // The loading state stays until the fetch ends in showEmptyState and updateLoans, in
        // openLoanList, or in showRetryError.
        view.showLoadingState();
        // The subscription is registered through addDisposables. The call runs on io and the
        // result comes back on the main thread, where the view is touched.
        addDisposables(loanRemoteSource.getLoans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> {
                    // The view may have been detached while the request ran, so it is checked
                    // before use.
                    if (view != null) {
                        view.showRetryError();
                    }
                }));
    }

    private void show(LoansResponse response) {
        if (view == null) {
            return;
        }
        // Both lists must be non-null, or isEmpty throws. Only when both are empty is the no-loans
        // screen opened instead of an empty grid.
        if (response.offers.isEmpty() && response.instances.isEmpty()) {
            view.openLoanList();
            return;
        }
        // Reset before the scan so a value from an earlier load cannot carry over.
        hasUnpaidLoans = false;
        for (LoanInstance loan : response.instances) {
            // A loan counts as unpaid unless its status is exactly "paid" or "failed", so a null
            // status counts too. Statuses [paid, active] give true, [paid, failed] give false.
            hasUnpaidLoans |= !"paid".equals(loan.status) && !"failed".equals(loan.status);
        }
        List<LoanItem> items = new ArrayList<>();
        // Each section is added only when it has entries, so a header never stands alone.
        if (!response.offers.isEmpty()) {
            items.add(LoanItem.header("Available loans"));
            for (LoansResponse.Offer offer : response.offers) {
                Amount max = new AutoValue_Amount(offer.maxAmount.value, offer.maxAmount.currency);
                // Every offer item gets the same flag, which was computed over all loans before
                // any offer is added.
                items.add(LoanItem.offer(WhitelistedLoan.create(offer.productKey, max), hasUnpaidLoans));
            }
        }
        if (!response.instances.isEmpty()) {
            items.add(LoanItem.header("My loans"));
            for (LoanInstance loan : response.instances) {
                items.add(LoanItem.instance(loan));
            }
        }
        // Called on every non-empty load, right before the list (offers first, then loans) is
        // handed over.
        view.showEmptyState();
        view.updateLoans(items);
    }

    @Override
    public void whiteListedLoanClicked(WhitelistedLoan loan, boolean repeatLoan) {
        // An offer opens with the unpaid flag only when the tapped item is a repeat loan and the
        // last load found an unpaid loan.
        view.openLoanDetails(loan, hasUnpaidLoans && repeatLoan);
    }

    @Override
    public void loanInstanceClicked(LoanInstance loanInstance) {
        view.openLoanInstance(loanInstance);
    }
}
