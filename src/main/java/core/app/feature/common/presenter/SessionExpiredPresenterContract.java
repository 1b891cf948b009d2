package core.app.feature.common.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.common.view.contract.SessionExpiredView;

/**
 * Presenter of the session-expired screen.
 */
public interface SessionExpiredPresenterContract extends ViewAttachablePresenter<SessionExpiredView> {

    /** Shows who is signed in; called once the screen's views exist. */
    void start();

    /** Picks the way to sign in again each time the screen shows. */
    void resume();

    /** Checks the entered password with the backend. */
    void login();

    void requestScreenLock();

    /** The device's screen lock confirmed the user. */
    void onScreenLockAuthenticated();

    void handleSwitchAccount();

    void handleForgotPassword();
}
