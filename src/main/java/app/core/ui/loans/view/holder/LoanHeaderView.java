package app.core.ui.loans.view.holder;

/**
 * A header of the loans grid.
 */
public interface LoanHeaderView {

    void setHeader(String header);
}
