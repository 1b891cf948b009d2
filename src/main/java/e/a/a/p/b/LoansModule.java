package e.a.a.p.b;

/**
 * The loan offer screens' module; the screens check it before building their presenters.
 */
public class LoansModule {
}
