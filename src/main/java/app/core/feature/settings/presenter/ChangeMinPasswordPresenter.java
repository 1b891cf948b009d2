package app.core.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.settings.view.dialog.ChangeMinPasswordView;

public interface ChangeMinPasswordPresenter extends ViewAttachablePresenter<ChangeMinPasswordView> {

    /** Checks {@code password} with the backend before the change of number goes on. */
    void changePassword(String password);
}
