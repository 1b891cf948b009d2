package core.app.ui.addmoney.view.dialog;

/** The receipt dialog of a card top-up: as a bank pull's, plus the card, its scheme and the fee. */
public interface AddMoneyViaCardReceiptView extends BankPullFundsReceiptView {

    void setFundSource(String sourceDesc);

    void setConvenienceFee(String fee);

    void showDebitCardScheme();

    void showCreditCardScheme();

    void showPrepaidCardScheme();
}
