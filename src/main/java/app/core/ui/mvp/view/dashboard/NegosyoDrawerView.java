/*
 * Declares what the agent menu's presenter drives in the drawer: header text, entries shown or
 * hidden, the header theme, the camera grant and the scanner, and dialogs.
 */
package app.core.ui.mvp.view.dashboard;

import io.reactivex.rxjava3.core.Observable;

/** The agent (negosyo) menu in the dashboard's drawer. */
public interface NegosyoDrawerView {

    void setName(String name);

    void setNumber(String number);

    void showTalk();

    void hideTalk();

    void showBankTransfer();

    void hideBankTransfer();

    void applyLightTheme();

    /**
     * The presenter uses this for an account whose status is "LIMITED", and applyLightTheme for
     * any other account.
     */
    void applyDarkTheme();

    /** After sign out: the app starts over. */
    void refresh();

    /**
     * The presenter acts on a result only when it names the camera permission.
     */
    Observable<e.o.a.a> getPermissionResults();

    boolean hasCameraPermission();

    void openUrl(String url);

    void openQrScanner();

    void showLoading();

    void showBankTransferDialog(String title, String helpText);

    void showBankTransferUnavailable();

    void showBillsDialog(String title, String helpText);

    void showBillsPrompt();

    void showCameraPermissionDenied();

    String getBankTransferTitle();

    String getBillsTitle();

    void showLimitedAccount();
}
