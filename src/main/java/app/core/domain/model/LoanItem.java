/*
 * Wraps a whitelisted loan as a carousel entry: the id pairs old and new entries, and the loan
 * decides whether to redraw.
 */
package app.core.domain.model;

import com.ixmemex.domain.model.WhitelistedLoan;

/**
 * The carousel card that offers a pre-approved loan.
 */
public class LoanItem extends RecentItem {

    public final WhitelistedLoan loan;

    public LoanItem(String id, WhitelistedLoan loan) {
        super(id);
        this.loan = loan;
    }

    @Override
    public boolean sameContentAs(RecentItem other) {
        // Equal loans mean no redraw, and an entry of another kind never matches.
        return other instanceof LoanItem && loan.equals(((LoanItem) other).loan);
    }
}
