/*
 * Declares what the merchant payment presenter calls on its screen: the merchant name and balance
 * with their retry states, the amount field and its watcher, progress, and the outcome of
 * Continue.
 */
package app.core.feature.merchant.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;

/** The static QR payment's amount form. */
public interface MerchantPaymentView {

    void showMerchantRetry(String message);

    void showBalanceRetry(String message);

    void showMerchantName(String name);

    void showBalanceGroup();

    void hideBalanceGroup();

    String getAmount();

    void setAmount(String value);

    String getCurrencyLabel();

    void onPaymentSuccess(MerchantPayment merchantPayment);

    void showError(IxmeMexError error);

    void showGenericError();

    void showInvalidPayment();

    void showProgress();

    void hideProgress();

    void showBalance(String balance);

    /**
     * The presenter passes the loaded balance, as a double, as the maximum.
     */
    void addAmountWatcher(Double maxAmount);

    void removeAmountWatcher();
}
