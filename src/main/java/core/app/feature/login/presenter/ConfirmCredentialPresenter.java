package core.app.feature.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.ui.base.DialogView;

/**
 * Presenter of the Yes/No credential dialog; the choice itself goes to the dialog's listener.
 */
public interface ConfirmCredentialPresenter extends ViewAttachablePresenter<DialogView> {
}
