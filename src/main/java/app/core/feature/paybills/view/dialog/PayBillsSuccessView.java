/*
 * Setters take amounts already formatted as text. The presenter sets the fee, then shows or hides
 * its group, and it shares through showPaymentMessage with the reference in the first slot.
 */
package app.core.feature.paybills.view.dialog;



/**
 * The bill payment's success dialog as its presenter fills it.
 */
public interface PayBillsSuccessView {

    void setUpdatedBalance(String updatedBalance);

    void setBillerName(String billerName);

    void setAccountInfo(String accountNumberLabel, String accountNumber);

    void setFee(String feeAmount);

    void setPaid(String paid);

    void setReferenceId(String referenceId);

    void showSuccessMessage(String tin, String paid, String billerName, String status);

    void showPaymentMessage(String tin, String paid, String billerName, String accountNumber, String status);

    void hideFeeGroup();

    void showFeeGroup();
}
