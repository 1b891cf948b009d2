package app.main.feature.paybills.di;

/**
 * The pay bills screens' module; the screens check it before building their presenters.
 */
public class PayBillsModule {
}
