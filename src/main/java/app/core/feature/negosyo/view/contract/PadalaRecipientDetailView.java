/*
 * Supplies the recipient form's raw values to PadalaRecipientDetailPresenterImpl and shows its
 * errors, one method per empty or invalid field. It also receives the pricing result.
 */
package app.core.feature.negosyo.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCreateTransfer;
import com.ixmemex.domain.model.PadalaTransfer;

/** The padala recipient, the amount and the receiving agent's account. */
public interface PadalaRecipientDetailView {

    String getCustomerMobileNumber();

    String getCustomerLastName();

    String getCustomerFirstName();

    String getAmount();

    /**
     * Read without trimming; the presenter requires 12 to 16 characters.
     */
    String getReceivingAgentAccountNumber();

    void showEmptyMobileNumberError();

    void showInvalidMobileNumberError();

    void showEmptyLastNameError();

    void showInvalidLastNameError();

    void showEmptyFirstNameError();

    void showInvalidFirstNameError();

    void showEmptyAmountError();

    void showInvalidAmountError();

    void showEmptyAccountNumberError();

    void showInvalidAccountNumberError();

    void showError(IxmeMexError ixmeMexError);

    /** The amount field allows up to {@code amount}. */
    void setupAmountWatcher(Double amount);

    /**
     * Receives the quotePadala reply together with the PadalaCreateTransfer it priced, so the next
     * step has both the fee and the request.
     */
    void onTransferReady(PadalaTransfer padalaTransfer, PadalaCreateTransfer padalaCreateTransfer);
}
