package mobile.app.domain.model;

import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.domain.model.WhitelistedLoan;

/**
 * A cell of the loans grid: a section's header across both columns, an offer, or one of the account's loans.
 */
public class LoanItem {

    /** The kinds of cell, as the grid's adapter types them. */
    public enum ViewType {
        VIEW_TYPE_LOAN_HEADER(0),
        VIEW_TYPE_WHITELISTED_LOAN(1),
        VIEW_TYPE_LOAN_INSTANCE(2);

        public final int type;

        ViewType(int type) {
            this.type = type;
        }
    }

    public final ViewType viewType;
    public final String header;
    public final WhitelistedLoan whitelistedLoan;
    public final LoanInstance loanInstance;
    /** For an offer: whether the account may take it while a loan is still unpaid. */
    public final boolean repeatLoan;

    private LoanItem(ViewType viewType, String header, WhitelistedLoan whitelistedLoan, LoanInstance loanInstance,
            boolean repeatLoan) {
        this.viewType = viewType;
        this.header = header;
        this.whitelistedLoan = whitelistedLoan;
        this.loanInstance = loanInstance;
        this.repeatLoan = repeatLoan;
    }

    public static LoanItem header(String header) {
        return new LoanItem(ViewType.VIEW_TYPE_LOAN_HEADER, header, null, null, false);
    }

    public static LoanItem offer(WhitelistedLoan loan, boolean repeatLoan) {
        return new LoanItem(ViewType.VIEW_TYPE_WHITELISTED_LOAN, null, loan, null, repeatLoan);
    }

    public static LoanItem instance(LoanInstance loan) {
        return new LoanItem(ViewType.VIEW_TYPE_LOAN_INSTANCE, null, null, loan, false);
    }

    /** The same cell: the same header, offer product or loan. */
    public boolean sameAs(LoanItem other) {
        if (viewType != other.viewType) {
            return false;
        }
        switch (viewType) {
            case VIEW_TYPE_LOAN_HEADER: return header.equals(other.header);
            case VIEW_TYPE_WHITELISTED_LOAN: return whitelistedLoan.productKey().equals(other.whitelistedLoan.productKey());
            default: return loanInstance.id.equals(other.loanInstance.id);
        }
    }
}
