/*
 * Each setter takes text the presenter has already formatted. addDynamicField adds one labelled
 * row per call, so the extra fields appear in the order they are passed.
 */
package app.core.feature.paybills.view.dialog;



/**
 * The tax payment's success dialog as its presenter fills it.
 */
public interface BIRSuccessView {

    void setUpdatedBalance(String updatedBalance);

    void setBillerName(String billerName);

    void setFee(String feeAmount);

    void setTin(String tin);

    void setPaid(String paid);

    void setReferenceId(String referenceId);

    void showSuccessMessage(String tin, String paid, String billerName, String status);

    void showPaymentMessage(String tin, String paid, String billerName, String accountNumber, String status);

    void hideFeeGroup();

    void showFeeGroup();

    void addDynamicField(String label, String value);
}
