package app.core.feature.paybills.presenter;

import com.ixmemex.domain.model.BillerTransaction;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.paybills.view.dialog.BIRSuccessView;

/**
 * The success dialog of a paid tax: its details and the text it shares.
 */
public interface BIRSuccessPresenter extends ViewAttachablePresenter<BIRSuccessView> {

    void setBillerTransaction(BillerTransaction billerTransaction);

    void shareTransaction(String billerName, String accountNumber, String paid, String referenceId);
}
