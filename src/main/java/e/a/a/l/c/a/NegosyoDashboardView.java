package e.a.a.l.c.a;

import io.reactivex.rxjava3.core.Observable;

/** The agent (negosyo) dashboard's host screen: its content, the drawer's destinations and the links it opens. */
public interface NegosyoDashboardView {

    void showHomeFragment();

    void showRateDialog();

    void showMessage(String message);

    /** The link the screen was opened with, or null. */
    String getIntentDataString();

    void clearIntentData(String intentData);

    void openRoute(String route);

    void openDeals();

    void openNegosyoHowTo();

    void openQrScanner();

    void openSignIn();

    void openTitledPage(String pageTitle, String url);

    void openTitledLink(String pageTitle, String url);

    void openInbox();

    void openProfile();

    void openWelcome();

    /** The grant state of the app's permissions, as the screen sees them now. */
    Observable<e.o.a.a> lifecycleEvents();
}
