/*
 * Shows a loan product's terms from its HTML and sends the application through LoanRepository when
 * the user agrees. setLoanProductDetails must run first, because onAgreeTerms reads the stored
 * product key. The request runs on the io scheduler, and its result or error comes back on the
 * main thread to the view.
 */
package app.core.feature.loans.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoanProductDetails;

import app.core.base.mvp.BasePresenter;
import app.core.feature.loans.presenter.AvailableLoansTermsAndConditionsPresenter;
import app.core.feature.loans.view.fragment.AvailableLoansTermsAndConditionsView;
import e.a.k.b.LoanRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the lender's terms; agreeing applies for the loan, which has the backend send the SMS code.
 */
public class AvailableLoansTermsAndConditionsPresenterImpl extends BasePresenter<AvailableLoansTermsAndConditionsView>
        implements AvailableLoansTermsAndConditionsPresenter {

    public final Subject<IxmeMexError> errors;
    public final LoanRepository loanRepository;
    public LoanProductDetails details;
    /** Set while the application is sent, so a second tap does not apply twice. */
    public boolean applying;

    public AvailableLoansTermsAndConditionsPresenterImpl(Subject<IxmeMexError> errors, LoanRepository loanRepository) {
        this.errors = errors;
        this.loanRepository = loanRepository;
    }

    @Override
    public void setLoanProductDetails(LoanProductDetails loanProductDetails) {
        details = loanProductDetails;
        view.loadTermsAndConditions(loanProductDetails.termsHtml);
        // The product's biller name is what is passed as this text.
        view.showTermsAndConditionsText(loanProductDetails.billerName);
    }

    @Override
    public void onAgreeTerms() {
        if (applying) {
            return;
        }
        // Cleared in both the success and the error callbacks, so after a failure the user can tap
        // agree again.
        applying = true;
        addDisposables(loanRepository.apply(details.productKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> {
                    applying = false;
                    // The view is null-checked because the reply can arrive well after the tap.
                    if (view != null) {
                        view.proceedWithLoanApplication(details, application);
                    }
                }, error -> {
                    applying = false;
                    if (view != null) {
                        view.showError(IxmeMexError.from(error));
                    }
                }));
    }
}
