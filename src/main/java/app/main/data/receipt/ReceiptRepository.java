package app.main.data.receipt;

/**
 * The receipts of the transactions made in this run of the app, which the detail and receipt
 * screens show.
 */
public class ReceiptRepository {
}
