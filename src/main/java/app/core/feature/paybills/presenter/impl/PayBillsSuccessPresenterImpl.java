package app.core.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.BillerTransaction;

import app.core.base.mvp.BasePresenter;
import app.core.feature.paybills.presenter.PayBillsSuccessPresenter;
import app.core.feature.paybills.view.dialog.PayBillsSuccessView;
import core.app.feature.paybills.presenter.impl.PayBillsPresenterImpl;

/**
 * Fills the bill payment's success dialog; the fee row shows only when the biller charged one.
 */
public class PayBillsSuccessPresenterImpl extends BasePresenter<PayBillsSuccessView> implements PayBillsSuccessPresenter {

    public BillerTransaction transaction;

    @Override
    public void setBillerTransaction(BillerTransaction billerTransaction) {
        transaction = billerTransaction;
        view.setBillerName(billerTransaction.billerName);
        view.setAccountInfo(billerTransaction.accountLabel, billerTransaction.accountNumber);
        view.setPaid(PayBillsPresenterImpl.formatAmount(billerTransaction.total));
        view.setUpdatedBalance(PayBillsPresenterImpl.formatAmount(billerTransaction.balance));
        view.setReferenceId(billerTransaction.referenceId);
        if (billerTransaction.hasFee()) {
            view.setFee(PayBillsPresenterImpl.formatAmount(billerTransaction.fee));
            view.showFeeGroup();
        } else {
            view.hideFeeGroup();
        }
    }

    /** The shared text names the reference in the place the tax message names the TIN. */
    @Override
    public void shareTransaction(String billerName, String accountNumber, String paid, String referenceId) {
        view.showPaymentMessage(referenceId, paid, billerName, accountNumber, transaction.status);
    }
}
