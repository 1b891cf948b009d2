package core.app.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.settings.view.contract.DisplayNamePasswordView;

public interface DisplayNamePasswordPresenter extends ViewAttachablePresenter<DisplayNamePasswordView> {

    void start();

    /** Saves the public name's visibility, {@code enabled}, once the backend took the password. */
    void submitPassword(String password, boolean enabled);
}
