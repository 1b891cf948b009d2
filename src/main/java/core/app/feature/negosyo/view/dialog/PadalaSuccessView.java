/*
 * The receipt's rows, each passed in as text that is ready to show.
 */
package core.app.feature.negosyo.view.dialog;

/** The sent padala's receipt. */
public interface PadalaSuccessView {

    void showAmount(String amount);

    void showBalance(String balance);

    void showTransferFee(String transferFee);

    void showCommission(String commissionEarned);

    void showReferenceNumber(String referenceNo);
}
