/*
 * Declares what a presenter calls to fill a bill payment's receipt: the payment's fields, any
 * extra label and value pairs, the biller logo, the add-to-favorites control and its outcome, the
 * error states and sharing. The presenter also reads back two values through it: the analytics
 * source and the favorite details.
 */
package core.app.feature.bills.view.contract;

import app.core.common.util.AnalyticsEvent;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

/**
 * A bill payment's receipt as its presenter drives it.
 */
public interface ReceiptView {

    void setBillerName(String billerName);

    void setAccountNumber(String accountNumber);

    void setAccountNumberLabel(String accountNumberLabel, String billerName);

    void setAmount(String amount);

    void setUpdatedBalance(String updatedBalance);

    void setFee(String fee);

    /**
     * Stands in for setFee when the payment carries no fee.
     */
    void setFeeFree();

    void setReferenceId(String referenceId);

    void addDynamicField(String label, String value);

    void loadBillerLogo(String url);

    void hideAddToFavorites();

    void showAddToFavorites();

    void hideProgress();

    void showGenericError();

    void showServerError();

    void showNoConnectionError();

    void showError(IxmeMexError ixmeMexError);

    AnalyticsEvent.EventSource getEventSource();

    void onFavoriteAdded(BillerTransaction billerTransaction, FavoriteDetails favoriteDetails);

    FavoriteDetails getFavoriteDetails();

    void shareReceipt(String billerName, String accountNumberLabel, String amount);

    void onAddFavoriteSuccess();

    void onAddFavoriteError(IxmeMexError error);
}
