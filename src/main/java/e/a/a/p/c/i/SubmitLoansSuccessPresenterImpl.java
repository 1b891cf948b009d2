/*
 * Fills the dialog at once from the two objects given, with no request. The loan amount and the
 * amount received come from the verification, and the term, repayment and fee come from the
 * product details. Each amount is formatted by the loan offer presenter's amount.
 */
package e.a.a.p.c.i;

import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.VerifyLoans;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import e.a.a.p.c.SubmitLoansSuccessPresenter;
import e.a.a.p.d.b.SubmitLoansSuccessView;
import e.a.k.b.OrderRepository;

/**
 * Fills the dialog of a loan just made: who borrowed, from whom, and the amounts as the backend disbursed them.
 */
public class SubmitLoansSuccessPresenterImpl extends BasePresenter<SubmitLoansSuccessView> implements SubmitLoansSuccessPresenter {

    public final OrderRepository orderRepository;
    public final AppConfig appConfig;

    public SubmitLoansSuccessPresenterImpl(OrderRepository orderRepository, AppConfig appConfig) {
        this.orderRepository = orderRepository;
        this.appConfig = appConfig;
    }

    @Override
    public void loadLoanDetails(LoanProductDetails details, VerifyLoans verifyLoans) {
        view.showCustomerInfo(details.customerName, details.mobileNumber);
        view.showBillerInfo(details.billerLogo, details.billerName);
        // Currency plus a space, so PHP and "1000" read "PHP 1,000.00".
        String currency = details.currency + " ";
        // The arguments follow showLoanDetails' order: amount, term, repayment, fee, received.
        view.showLoanDetails(currency + AvailableLoansDetailsPresenterImpl.amount(verifyLoans.amount), details.termDays + " days",
                currency + AvailableLoansDetailsPresenterImpl.amount(details.repaymentAmount),
                currency + AvailableLoansDetailsPresenterImpl.amount(details.serviceFee),
                currency + AvailableLoansDetailsPresenterImpl.amount(verifyLoans.netAmount));
    }
}
