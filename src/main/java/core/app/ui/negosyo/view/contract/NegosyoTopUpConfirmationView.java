/*
 * Lets a presenter fill the confirmation screen one field at a time with strings already formatted
 * for display, then report either the sent top-up transaction or the error that stopped it.
 */
package core.app.ui.negosyo.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.NegosyoTopUpTransaction;

/** The top-up to confirm: the customer, the amount and the fee. */
public interface NegosyoTopUpConfirmationView {

    void showTopUpSent(NegosyoTopUpTransaction negosyoTopUpTransaction);

    void showError(IxmeMexError ixmeMexError);

    void setRecipientIcon(String url);

    void setRecipientNumber(String recipientMobileNumber);

    void setTopUpCurrency(String currencyCode);

    void setTopUpAmount(String topUpAmount);

    void setTransferFee(String transferFeeDisplay);
}
