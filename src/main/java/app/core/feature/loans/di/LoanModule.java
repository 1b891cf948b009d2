package app.core.feature.loans.di;

/**
 * The loan screens' module; the screens check it before building their presenters.
 */
public class LoanModule {
}
