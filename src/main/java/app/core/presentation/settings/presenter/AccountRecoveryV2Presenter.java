package app.core.presentation.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.presentation.settings.view.contract.AccountRecoveryV2View;

public interface AccountRecoveryV2Presenter extends ViewAttachablePresenter<AccountRecoveryV2View> {

    /** {@code isUseDifferentEmail}: the user is replacing a backup email rather than adding one. */
    void setUpScreen(boolean isUseDifferentEmail);

    void onSubmit();

    /** The email typed again in the confirm dialog. */
    void onConfirmDialogResult(String input);
}
