package app.core.feature.paybills.presenter;

import com.ixmemex.domain.model.BillerTransaction;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.paybills.view.dialog.PayBillsSuccessView;

/**
 * The success dialog of a paid bill: its details and the text it shares.
 */
public interface PayBillsSuccessPresenter extends ViewAttachablePresenter<PayBillsSuccessView> {

    void setBillerTransaction(BillerTransaction billerTransaction);

    void shareTransaction(String billerName, String accountNumber, String paid, String referenceId);
}
