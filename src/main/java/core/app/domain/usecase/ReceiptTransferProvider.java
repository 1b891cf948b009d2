package core.app.domain.usecase;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Gives a transfer's amounts as its confirmation, success dialog and receipt show them.
 */
public class ReceiptTransferProvider {

    /** The peso sign. */
    public static final String CURRENCY = "\u20b1";

    /** {@code amount} (a decimal string) as "₱1,234.50"; nothing for none. */
    public String formatAmount(String amount) {
        if (amount == null || amount.isEmpty()) {
            return "";
        }
        return CURRENCY + String.format(Locale.US, "%,.2f", new BigDecimal(amount));
    }
}
