/*
 * Turns a completed top-up into display strings on the success receipt. A null transaction leaves
 * the view untouched, and the balance line is filled only when the transaction carries a balance.
 */
package core.app.presentation.negosyo.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_AccountBalance;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.NegosyoTopUpTransaction;

import app.core.base.mvp.BasePresenter;
import core.app.presentation.negosyo.presenter.NegosyoTopUpSuccessPresenter;
import core.app.presentation.negosyo.view.dialog.NegosyoTopUpSuccessView;

/** Fills the receipt of a sent top-up: reference, customer, amount, fee and the agent's new balance. */
public class NegosyoTopUpSuccessPresenterImpl extends BasePresenter<NegosyoTopUpSuccessView>
        implements NegosyoTopUpSuccessPresenter {

    @Override
    public void setUpTransaction(NegosyoTopUpTransaction transaction) {
        if (transaction == null) {
            return;
        }
        view.setReferenceNumber(transaction.reference());
        view.setAccountType(view.getSuccessMessage());
        // Each money line is the currency, a space, then the amount's display text, built by
        // money().
        view.setAmount(money(transaction.amount()));
        // The recipient line joins the name and the mobile number with one space.
        view.setRecipient(transaction.recipient().name + " " + transaction.recipient().mobileNumber);
        view.setTransferFee(money(transaction.fee()));
        if (transaction.balance() != null) {
            // The balance's amount is read through that concrete type, so the balance must be of
            // that type for the cast to succeed.
            view.setUpdatedBalance(money((($$AutoValue_AccountBalance) transaction.balance()).amount));
        }
    }

    private static String money(Amount amount) {
        return amount.currency + " " + amount.toDisplayString();
    }
}
