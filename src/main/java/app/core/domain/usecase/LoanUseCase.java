package app.core.domain.usecase;

import com.ixmemex.domain.model.WhitelistedLoan;

import core.app.domain.repository.LoansRepository;
import io.reactivex.rxjava3.core.Maybe;

/**
 * The pre-approved loan the home screen offers, if the account has one.
 */
public class LoanUseCase {

    public final LoansRepository loansRepository;

    public LoanUseCase(LoansRepository loansRepository) {
        this.loansRepository = loansRepository;
    }

    public Maybe<WhitelistedLoan> getWhitelistedLoan() {
        return loansRepository.getWhitelistedLoan();
    }
}
