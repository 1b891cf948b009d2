package app.common.ui.dashboard.view.viewholder;

/**
 * A row of the transaction history: the activity, its amount and, where shown, its fee.
 */
public interface TransactionView {

    void hideFeeViews();

    /** The amount in the plain text colour, for money that went out. */
    void setAmountTextColor();

    void setFeeText(String feeLabel, String feeAmount);

    /** The fee in the plain text colour, for a fee that was charged. */
    void setFeeAmountTextColor();
}
