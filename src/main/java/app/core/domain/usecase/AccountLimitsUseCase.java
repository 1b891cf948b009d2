/*
 * Fetches the account limits and regroups them by period mode. Each period's limits become
 * AccountLimitItems, stored under its mode with the period's refresh note, and both maps are
 * wrapped with the account level and whether it can be upgraded. Every amount takes the response's
 * single currency.
 */
package app.core.domain.usecase;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.AccountLimitsResponse;
import com.ixmemex.domain.model.Amount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.domain.model.AccountLimit;
import app.core.domain.model.AccountLimitItem;
import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in account's limits per period, with how much of each is used, as the backend counts
 * them.
 */
public class AccountLimitsUseCase {

    public final IxmeMexClientApi api;

    public AccountLimitsUseCase(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<AccountLimit> getAccountLimits() {
        return api.getAccountLimits().map(AccountLimitsUseCase::toAccountLimit);
    }

    private static AccountLimit toAccountLimit(AccountLimitsResponse response) {
        Map<String, List<AccountLimitItem>> itemsByMode = new HashMap<>();
        Map<String, String> refreshNotes = new HashMap<>();
        // No periods gives two empty maps, not an error, and a period without limits gets an empty
        // list.
        if (response.periods != null) {
            for (AccountLimitsResponse.Period period : response.periods) {
                List<AccountLimitItem> items = new ArrayList<>();
                if (period.limits != null) {
                    for (AccountLimitsResponse.Limit limit : period.limits) {
                        items.add(AccountLimitItem.limit(limit.title, limit.description,
                                amount(limit.limit, response.currency), amount(limit.used, response.currency),
                                amount(limit.remaining, response.currency)));
                    }
                }
                // Both maps are keyed by mode, so when two periods share a mode only the later
                // one's items and note remain.
                itemsByMode.put(period.mode, items);
                refreshNotes.put(period.mode, period.refreshNote);
            }
        }
        return new AccountLimit(response.accountLevel, response.upgradable, itemsByMode, refreshNotes);
    }

    /**
     * An Amount is built even for a null value, so an item's limit, used and remaining amounts are
     * never null themselves.
     */
    private static Amount amount(String value, String currency) {
        Amount amount = new Amount();
        amount.value = value;
        amount.currency = currency;
        return amount;
    }
}
