/*
 * Contract for the activity detail dialog. Each detail row has a setter paired with a hide method
 * for activities that lack it, and the photo is chosen among a biller image, a contact photo or a
 * default. Getters read back the texts currently on screen and supply message strings held by the
 * view. Two share methods hand a bill payment's details to the host.
 */
package app.core.feature.inbox.view.dialog;

/**
 * The detail of one activity: each part of the activity is set, or hidden when the activity has
 * none; the share texts go to the host.
 */
public interface UserActivityView {

    void setRecipient(String recipient);

    void setAccountType(String accountType);

    void setAccountName(String accountName);

    void hideAccountName();

    void setAccountNumber(String accountName, String accountNumber);

    void hideAccountNumber();

    void setProductName(String productName);

    void hideProductName();

    void setAmount(String amount);

    void highlightAmount();

    void markAmountAsError();

    void hideAmount();

    void setFundSource(String fundSource);

    void hideFundSource();

    void showBillerImage(String providerImageUrl);

    void showDefaultBillerPhoto();

    void showDefaultUserPhoto();

    void showContactPhoto(String photoUrl);

    void hidePhoto();

    void setActionAndTarget(String actionAndTarget);

    void showMessage(String messageText);

    void hideMessage();

    void setDate(String date);

    void hideDate();

    /**
     * Adds a label and value row beyond the fixed ones, and nothing in this contract removes such
     * rows.
     */
    void addDynamicField(String label, String value);

    void setReferenceId(String referenceId);

    void hideReferenceId();

    void hideRecipient();

    void hideAccountType();

    void setAuthorizedAmount(String authorizedAmount);

    void setAuthorizedAmountLabel(String authorizedAmountLabel);

    void hideAuthorizedAmount();

    void setAuthorizedDate(String authorizedDate);

    void hideAuthorizedDate();

    void setReason(String reason);

    void hideReason();

    void showInstapayLogo();

    void hideReceiptNo();

    void setReceiptNo(String receiptNo);

    void showBirReceiptNoLabel();

    void showShare();

    /**
     * These three read back what the dialog currently shows for the account number, the reference
     * and the amount.
     */
    String getAccountNumberText();

    String getReferenceIdText();

    String getAmountText();

    /** Shares a bill payment without its account number: the biller, the sum, the date and the reference. */
    void shareBillsPaymentWithDynamicField(String billerName, String amount, String purchaseDate, String referenceId);

    /** Shares a bill payment with the account number it paid. */
    void shareBillsPayment(String billerName, String accountNumber, String purchaseDate, String refId, String amount);

    /**
     * Together with isMessageVisible, read by UserActivityPresenter.updateMessageForexDivider, so
     * that call must come after both the message and the forex rows have been set or hidden.
     */
    boolean isForexVisible();

    boolean isMessageVisible();

    void hideForex();

    void showMessageForexDivider();

    void hideMessageForexDivider();

    void setForexMessage(String forexMessage);

    void hideTransactionFee();

    void setTransactionFee(String transactionFee);

    void setPayBillsTransactionFeeLabel();

    void setPurpose(String purpose);

    void hidePurpose();

    void highlightTransactionFee();

    void setTransactionFeeLabel(String fee);

    /**
     * Returns message text for the caller to place; these getters take no activity data.
     */
    String getRefundedMessage();

    String getAuthorizedForexMessage();

    String getCompletedForexMessage();

    String getAbsorbedAmountLabel();

    String getAuthorizedMessage();

    String getRefundedMpmMessage();

    String getCompletedMpmMessage();

    void showPaymentConfirmationReceipt();

    void hidePaymentConfirmationReceipt();
}
