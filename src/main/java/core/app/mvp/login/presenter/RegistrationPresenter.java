/*
 * Drives the registration activity: its first step and leaving the flow.
 */
package core.app.mvp.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.mvp.login.view.contract.RegistrationView;

/**
 * Presenter of the registration activity.
 */
public interface RegistrationPresenter extends ViewAttachablePresenter<RegistrationView> {

    void loadInitialScreen();

    /**
     * Forgets a pending registration code, so a new attempt asks for a fresh one.
     */
    void cancelRegistration();
}
