/*
 * Receives the priced padala as display strings from PadalaConfirmationPresenterImpl, with amount
 * and fee already formatted as currency followed by the amount. It then hears whether sending
 * succeeded or failed.
 */
package app.core.feature.negosyo.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaTransfer;

/** The priced padala, to confirm. */
public interface PadalaConfirmationView {

    void setRecipientName(String fullName);

    void setRecipientNumber(String mobileNumber);

    void setAmount(String amount);

    void setAccountNumber(String accountNumber);

    void setTransferFee(String bankTransferFee);

    /** The padala was sent. */
    void onTransferReady(PadalaTransfer padalaTransfer);

    void showError(IxmeMexError ixmeMexError);
}
