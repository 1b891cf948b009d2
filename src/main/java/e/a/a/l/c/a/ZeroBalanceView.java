package e.a.a.l.c.a;

/**
 * The zero-balance interstitial screen as its presenter drives it.
 */
public interface ZeroBalanceView {

    /** Shows the interstitial that offers to add money. */
    void showInterstitial();
}
