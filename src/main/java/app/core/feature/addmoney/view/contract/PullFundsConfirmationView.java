package app.core.feature.addmoney.view.contract;

import com.ixmemex.domain.model.ExecutePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

/** The confirmation of a bank pull: amount and fee. */
public interface PullFundsConfirmationView {

    void showAmountAndCurrency(String amount, String currency);

    void showTransactionFee(String transactionfee);

    void showError(IxmeMexError error);

    void showPullExecuted(ExecutePullFunds executePullFunds);

    /** The bank refused the pull when it was confirmed. */
    void showPullFailed(ExecutePullFunds executePullFunds);
}
