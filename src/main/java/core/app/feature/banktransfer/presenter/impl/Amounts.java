package core.app.feature.banktransfer.presenter.impl;

import java.math.BigDecimal;
import java.util.Locale;

/** How the bank transfer screens write amounts: "PHP 1,234.50". */
final class Amounts {

    private Amounts() {
    }

    static String format(String amount) {
        return String.format(Locale.US, "PHP %,.2f", new BigDecimal(amount));
    }
}
