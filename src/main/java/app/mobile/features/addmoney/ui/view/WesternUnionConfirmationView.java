package app.mobile.features.addmoney.ui.view;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WesternUnionTransaction;

/** The transfer found by its MTCN, before it is received. */
public interface WesternUnionConfirmationView {

    void showMtcn(String mtcn);

    void showSender(String sender);

    void showAmount(String amount);

    void onTransactionReceived(WesternUnionTransaction transaction);

    void showError(IxmeMexError error);

    /** Opens a link of the terms. */
    void openUrl(String url);

    void goHome();

    void goToReceipt();

    void onBack();

    String getConfirmButtonText();

    String getCancelButtonText();

    String getTitleText();
}
