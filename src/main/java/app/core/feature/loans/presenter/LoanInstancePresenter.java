/*
 * Contract for one loan's presenter: it takes the loan to show and handles the pay-now tap.
 */
package app.core.feature.loans.presenter;

import com.ixmemex.domain.model.LoanInstance;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.loans.view.fragment.LoanInstanceView;

/**
 * One loan's screen.
 */
public interface LoanInstancePresenter extends ViewAttachablePresenter<LoanInstanceView> {

    void setLoanInstance(LoanInstance loanInstance);

    void onPayNowClicked();
}
