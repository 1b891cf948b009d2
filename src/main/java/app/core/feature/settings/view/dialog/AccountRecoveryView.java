package app.core.feature.settings.view.dialog;

/**
 * The "sent" dialog as its presenter sees it: where the verification link went, and the way out.
 */
public interface AccountRecoveryView {

    void setEmailMessage(String email);

    void onDone();

    void onResend();
}
