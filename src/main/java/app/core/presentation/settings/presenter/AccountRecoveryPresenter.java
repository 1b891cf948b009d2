package app.core.presentation.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.presentation.settings.view.contract.AccountRecoveryView;

public interface AccountRecoveryPresenter extends ViewAttachablePresenter<AccountRecoveryView> {

    void onViewReady();

    void onSubmit();

    /** The email typed again in the confirm dialog. */
    void onConfirmDialogResult(String input);
}
