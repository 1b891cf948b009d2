package app.core.domain.model;

/**
 * A loan application waiting for its SMS code: the reference the code is verified against.
 */
public class LoanApplication {

    public String referenceId;
}
