package core.app.feature.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.ui.base.DialogView;

/**
 * Presenter of the password tips dialog.
 */
public interface BlacklistedPasswordsPresenter extends ViewAttachablePresenter<DialogView> {
}
