/*
 * Fills the receipt of one paid bill and handles its taps. setBillerTransaction stores the
 * transaction and pushes each part of it to the view; onAddToFavoritesClicked later hands that
 * stored transaction back to the view with the current favorite details. onError sorts a failure
 * into one of three messages by its code, and amounts are written by
 * PayBillsPresenterImpl.formatAmount.
 */
package core.app.feature.bills.presenter.impl;

import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.FavoriteRepository;
import app.main.data.receipt.ReceiptRepository;
import core.app.feature.bills.presenter.PayBillsReceiptPresenter;
import core.app.feature.bills.view.contract.ReceiptView;
import core.app.feature.paybills.presenter.impl.PayBillsPresenterImpl;

/**
 * Fills the receipt from the paid transaction; "add to favorites" shows only for an account not saved yet.
 */
public class ReceiptPresenterImpl extends BasePresenter<ReceiptView> implements PayBillsReceiptPresenter {

    public final ReceiptRepository receiptRepository;
    public final FavoriteRepository favoriteRepository;
    /**
     * Null until setBillerTransaction runs; onAddToFavoritesClicked reads it.
     */
    public BillerTransaction transaction;

    public ReceiptPresenterImpl(ReceiptRepository receiptRepository, FavoriteRepository favoriteRepository) {
        this.receiptRepository = receiptRepository;
        this.favoriteRepository = favoriteRepository;
    }

    @Override
    public void setBillerTransaction(BillerTransaction billerTransaction) {
        transaction = billerTransaction;
        view.setBillerName(billerTransaction.billerName);
        view.setAccountNumberLabel(billerTransaction.accountLabel, billerTransaction.accountNumber);
        view.setAmount(PayBillsPresenterImpl.formatAmount(billerTransaction.amount));
        view.setUpdatedBalance(PayBillsPresenterImpl.formatAmount(billerTransaction.balance));
        // A transaction with no fee shows the fee-free label instead of an amount.
        if (billerTransaction.hasFee()) {
            view.setFee(PayBillsPresenterImpl.formatAmount(billerTransaction.fee));
        } else {
            view.setFeeFree();
        }
        view.setReferenceId(billerTransaction.referenceId);
        // One row per entry, in the map's iteration order, with its label looked up from the key;
        // an empty map adds none.
        for (Map.Entry<String, String> field : billerTransaction.fields.entrySet()) {
            view.addDynamicField(billerTransaction.labelOf(field.getKey()), field.getValue());
        }
        view.loadBillerLogo(billerTransaction.logo);
        FavoriteDetails details = view.getFavoriteDetails();
        // No details and details already saved both hide the button.
        if (details == null || details.saved) {
            view.hideAddToFavorites();
        } else {
            view.showAddToFavorites();
        }
    }

    @Override
    public void onAddToFavoritesClicked() {
        // The favorite details are read again at tap time rather than reused from
        // setBillerTransaction.
        view.onFavoriteAdded(transaction, view.getFavoriteDetails());
    }

    @Override
    public void onShareClicked(BillerTransaction billerTransaction) {
        // Uses the transaction passed in, not the stored one; the account text is label, space,
        // number, e.g. "Account 12345", and the amount shared is the total.
        view.shareReceipt(billerTransaction.billerName, billerTransaction.accountLabel + " " + billerTransaction.accountNumber,
                PayBillsPresenterImpl.formatAmount(billerTransaction.total));
    }

    /** A failed add to favorites keeps the button; the message says why. */
    @Override
    public void onError(IxmeMexError error) {
        // Null is tested first, so code() is never called on null; a null error counts as no
        // connection.
        if (error == null || "network".equals(error.code())) {
            view.showNoConnectionError();
        } else if (error.code() != null && error.code().startsWith("http_5")) {
            view.showServerError();
        } else {
            view.showGenericError();
        }
    }

    @Override
    public void onHideProgress() {
        // The receipt shows no progress of its own: nothing is loading once it shows.
    }
}
