package app.core.domain.model;

import com.ixmemex.domain.model.Amount;

/**
 * A row of an account limits page: one limit with its usage, or the page's closing row that says
 * when the limits start over and whether upgrading raises them.
 */
public class AccountLimitItem {

    public static final int TYPE_LIMIT = 0;
    public static final int TYPE_FOOTER = 1;

    public final int type;
    public final String title;
    /** For a limit what it covers; for the closing row when the period starts over. */
    public final String description;
    public final Amount limit;
    public final Amount used;
    public final Amount remaining;
    /** Closing row only: whether the upgrade is offered. */
    public final boolean upgradable;

    private AccountLimitItem(int type, String title, String description, Amount limit, Amount used,
            Amount remaining, boolean upgradable) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.limit = limit;
        this.used = used;
        this.remaining = remaining;
        this.upgradable = upgradable;
    }

    public static AccountLimitItem limit(String title, String description, Amount limit, Amount used,
            Amount remaining) {
        return new AccountLimitItem(TYPE_LIMIT, title, description, limit, used, remaining, false);
    }

    public static AccountLimitItem footer(String refreshNote, boolean upgradable) {
        return new AccountLimitItem(TYPE_FOOTER, null, refreshNote, null, null, null, upgradable);
    }
}
