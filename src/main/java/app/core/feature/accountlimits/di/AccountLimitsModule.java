package app.core.feature.accountlimits.di;

/**
 * The module of the account limits screens' component. It carries no state: its presence is what
 * the screens check before building their presenters.
 */
public class AccountLimitsModule {
}
