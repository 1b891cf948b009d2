package core.domain.state;

/** Where a cash-in stands: waiting for the payment at the counter, paid into the wallet, or failed. */
public enum AddMoneyState {
    PENDING,
    COMPLETED,
    FAILED
}
