/*
 * Setting the offer starts a fetch of its product details on an I/O thread, delivered on the main
 * thread, with the loading view up meanwhile. A success fills every field of the view and keeps
 * the details for get money. A failure shows a network or a server error, and retry repeats the
 * same fetch. setWhitelistedLoan must come first, with the view attached.
 */
package e.a.a.p.c.i;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.WhitelistedLoan;

import java.math.BigDecimal;
import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import e.a.a.p.c.AvailableLoansDetailsPresenter;
import e.a.a.p.d.c.AvailableLoansDetailsView;
import e.a.k.b.LoanRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Loads an offer's terms from the backend and shows them; "get money" goes on to the terms and conditions.
 */
public class AvailableLoansDetailsPresenterImpl extends BasePresenter<AvailableLoansDetailsView>
        implements AvailableLoansDetailsPresenter {

    public final Subject<IxmeMexError> errors;
    public final LoanRepository loanRepository;
    /**
     * Every load reads this, so retry reuses the offer that was last set.
     */
    public WhitelistedLoan whitelistedLoan;
    /**
     * Null until a load succeeds, so get money does nothing before then.
     */
    public LoanProductDetails details;

    public AvailableLoansDetailsPresenterImpl(Subject<IxmeMexError> errors, LoanRepository loanRepository) {
        this.errors = errors;
        this.loanRepository = loanRepository;
    }

    @Override
    public void setWhitelistedLoan(WhitelistedLoan whitelistedLoan) {
        this.whitelistedLoan = whitelistedLoan;
        load();
    }

    private void load() {
        view.showLoadingView();
        addDisposables(loanRepository.getProductDetails(whitelistedLoan.productKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> {
                    // The reply can arrive after the view has detached.
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // An IOException gives the network error and anything else gives the server
                    // error, both with IxmeMexError's message.
                    if (error instanceof java.io.IOException) {
                        view.showNetworkError(e.message());
                    } else {
                        view.showServerError(e.message());
                    }
                }));
    }

    private void show(LoanProductDetails details) {
        if (view == null) {
            return;
        }
        this.details = details;
        view.showContentView();
        view.showBillerInfo(details.billerLogo, details.billerName);
        view.showLoanAmount(details.currency, amount(details.amount));
        // An interest percent of 5 and an interest of "250" in PHP read "5% (PHP 250.00)".
        view.showInterest(details.interestPercent + "% (" + details.currency + " " + amount(details.interest) + ")");
        view.showLoanTerm(details.termDays + " days");
        view.showServiceFee(details.currency + " " + amount(details.serviceFee));
        view.showAmountToBeReceived(details.currency + " " + amount(details.netAmount));
        view.showRepaymentAmount(details.currency + " " + amount(details.repaymentAmount));
        view.showLoanShareInfo(details.billerName);
    }

    /**
     * Shared with the success dialog: parses a decimal string and prints it with US separators and
     * two decimals, so "12345.6" becomes "12,345.60" whatever the device locale; a non-numeric
     * string throws.
     */
    static String amount(String value) {
        return String.format(Locale.US, "%,.2f", new BigDecimal(value));
    }

    @Override
    public void onGetMoneyClicked() {
        if (details != null) {
            view.showProductDetails(details);
        }
    }

    @Override
    public void retry() {
        load();
    }
}
