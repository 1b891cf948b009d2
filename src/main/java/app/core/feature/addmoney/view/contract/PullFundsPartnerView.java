/*
 * The contract the partner pull screen fulfils: it supplies the typed amount and any deep link,
 * and shows the amount hint, the invalid-amount error and the outcome of creating the pull.
 */
package app.core.feature.addmoney.view.contract;

import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

/** The amount to pull from the bank. */
public interface PullFundsPartnerView {

    String getAmount();

    void showInvalidAmount();

    void markFromDeepLink(String orderId);

    String getDeepLink();

    void showAmountHint(String amount, String currency, double minimum, double maximum);

    void onCreateFailed(IxmeMexError ixmeMexError);

    void onPullFundsCreated(CreatePullFunds pullFunds);
}
