/*
 * Declares what the bill payment confirmation must do for its presenter: show the biller's banner,
 * name, amount, detail rows and account, then the transaction, a payment error, or a saved
 * favorite.
 */
package app.main.feature.paybills.view.fragment;

import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

/**
 * The confirmation of a bill payment as its presenter drives it.
 */
public interface PayBillsConfirmationView {

    void loadBanner(String url);

    void setCompanyName(String billerName);

    /**
     * The one method that returns data: the presenter reads the favorite details from the view.
     */
    FavoriteDetails getFavoriteDetails();

    void setAmount(String currency, String amount);

    void addDetailRow(String label, String value);

    void showAccountDetails(String name, String email);

    void showLoadingRow();

    void showTransaction(BillerTransaction transaction);

    void showTransactionDetail(BillerTransaction response);

    void showPayError(IxmeMexError error);

    void showFavoriteSaved(BillerTransaction billerTransaction, FavoriteDetails favoriteDetails);
}
