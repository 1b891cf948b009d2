/*
 * Lists what the top-up receipt shows, with one getter for the success message text.
 */
package core.app.presentation.negosyo.view.dialog;

/** The sent top-up's receipt. */
public interface NegosyoTopUpSuccessView {

    /**
     * The presenter puts this text in the account-type field.
     */
    String getSuccessMessage();

    void setReferenceNumber(String referenceNumber);

    void setAccountType(String accountType);

    void setAmount(String amount);

    void setRecipient(String recipient);

    void setTransferFee(String amount);

    void setUpdatedBalance(String updatedBalance);
}
