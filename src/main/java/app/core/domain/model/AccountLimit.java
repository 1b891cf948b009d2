package app.core.domain.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The signed-in account's limits: for each period ("daily", "monthly") the limits with their usage,
 * and when the period starts over.
 */
public class AccountLimit {

    public static final String MODE_DAILY = "daily";
    public static final String MODE_MONTHLY = "monthly";

    /** "basic" or "upgraded". */
    public final String accountLevel;
    /** Whether upgrading the account would raise the limits. */
    public final boolean upgradable;
    public final Map<String, List<AccountLimitItem>> itemsByMode;
    public final Map<String, String> refreshNotes;

    public AccountLimit(String accountLevel, boolean upgradable, Map<String, List<AccountLimitItem>> itemsByMode,
            Map<String, String> refreshNotes) {
        this.accountLevel = accountLevel;
        this.upgradable = upgradable;
        this.itemsByMode = itemsByMode;
        this.refreshNotes = refreshNotes;
    }

    /** The limits of the period; none for a period the backend did not give. */
    public List<AccountLimitItem> getItems(String mode) {
        List<AccountLimitItem> items = itemsByMode.get(mode);
        return items != null ? items : Collections.emptyList();
    }

    public String getRefreshNote(String mode) {
        return refreshNotes.get(mode);
    }
}
