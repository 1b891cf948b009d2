package app.core.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.settings.view.dialog.AccountRecoveryView;

/**
 * The presenter of the dialog that says a verification link was sent.
 */
public interface AccountRecoveryPresenter extends ViewAttachablePresenter<AccountRecoveryView> {

    void loadEmail(String email, boolean isUseDifferentEmail);

    void onClose();
}
