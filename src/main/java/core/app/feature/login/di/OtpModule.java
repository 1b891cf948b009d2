package core.app.feature.login.di;

/**
 * The module of the login and registration screens' fragment component. It carries no state:
 * its presence is what the screens check before building their presenters.
 */
public class OtpModule {
}
