/*
 * Puts a completed tax payment into its success dialog in one call and keeps the transaction for a
 * later share. setBillerTransaction has to run before shareTransaction, because the share reads
 * the status of the kept transaction.
 */
package app.core.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.BillerTransaction;

import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.feature.paybills.presenter.BIRSuccessPresenter;
import app.core.feature.paybills.view.dialog.BIRSuccessView;
import core.app.feature.paybills.presenter.impl.PayBillsPresenterImpl;

/**
 * Fills the tax payment's success dialog: the TIN paid for, the amount, the tax form's fields.
 */
public class BIRSuccessPresenterImpl extends BasePresenter<BIRSuccessView> implements BIRSuccessPresenter {

    /**
     * Null until setBillerTransaction stores the transaction.
     */
    public BillerTransaction transaction;

    @Override
    public void setBillerTransaction(BillerTransaction billerTransaction) {
        transaction = billerTransaction;
        view.setBillerName(billerTransaction.billerName);
        view.setTin(billerTransaction.accountNumber);
        view.setPaid(PayBillsPresenterImpl.formatAmount(billerTransaction.total));
        view.setUpdatedBalance(PayBillsPresenterImpl.formatAmount(billerTransaction.balance));
        view.setReferenceId(billerTransaction.referenceId);
        // When the transaction reports no fee, the fee row is hidden explicitly, so the dialog
        // never falls back to whatever the layout shows by default.
        if (billerTransaction.hasFee()) {
            view.setFee(PayBillsPresenterImpl.formatAmount(billerTransaction.fee));
            view.showFeeGroup();
        } else {
            view.hideFeeGroup();
        }
        // Each extra field of the tax form adds one row, labelled by the transaction's label for
        // its key. An empty map adds no rows, and the rows follow the map's iteration order.
        for (Map.Entry<String, String> field : billerTransaction.fields.entrySet()) {
            view.addDynamicField(billerTransaction.labelOf(field.getKey()), field.getValue());
        }
    }

    @Override
    public void shareTransaction(String billerName, String tin, String paid, String referenceId) {
        // The status comes from the transaction kept by setBillerTransaction, not from the
        // arguments.
        view.showSuccessMessage(tin, paid, billerName, transaction.status);
    }
}
