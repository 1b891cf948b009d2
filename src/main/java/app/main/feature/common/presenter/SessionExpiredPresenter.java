package app.main.feature.common.presenter;

import java.util.Map;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.common.view.activity.SessionExpiredView;

/**
 * Presenter of the session-expired screen's host.
 */
public interface SessionExpiredPresenter extends ViewAttachablePresenter<SessionExpiredView> {

    /** Shows the sign-in-again form; called on a fresh start only. */
    void start();

    /** The code in an SMS the app received, or null when it has none. */
    String processToken(String message);

    /** The user signed in again: the consents the account never answered are asked before the screen closes. */
    void onAuthenticated();

    /** The answers of the data privacy screen (consent name to given), which the backend keeps. */
    void onConsentsChosen(Map<String, Boolean> answers);
}
