package app.core.mvp.accountlimits.presenter.viewholder;

import com.ixmemex.domain.model.Amount;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.core.domain.model.AccountLimitItem;
import app.core.mvp.accountlimits.view.viewholder.AccountLimitsView;

/**
 * How a limit row shows its sums and how full its bar is.
 */
public class AccountLimitsPresenter {

    public final AccountLimitsView view;

    public AccountLimitsPresenter(AccountLimitsView view) {
        this.view = view;
    }

    /** A sum with its currency: "PHP 1,500.00". */
    public String format(Amount amount) {
        if (amount == null) {
            return "";
        }
        String value = amount.toDisplayString();
        return amount.currency != null ? amount.currency + " " + value : value;
    }

    /** How much of the limit is used, 0 to 100; a limit of nothing counts as full. */
    public int getUsedPercent(AccountLimitItem item) {
        try {
            BigDecimal limit = new BigDecimal(item.limit.value);
            BigDecimal used = new BigDecimal(item.used.value);
            if (limit.signum() <= 0) {
                return 100;
            }
            int percent = used.multiply(BigDecimal.valueOf(100)).divide(limit, 0, RoundingMode.DOWN).intValue();
            return Math.max(0, Math.min(100, percent));
        } catch (NullPointerException | NumberFormatException e) {
            // A sum the backend left out or did not give as a number: the bar stays empty.
            return 0;
        }
    }
}
