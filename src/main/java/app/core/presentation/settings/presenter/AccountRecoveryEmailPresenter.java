/*
 * Declares the steps the recovery email screen drives: setup when ready, refresh, showing the
 * loaded email info, and the verify-now tap.
 */
package app.core.presentation.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.domain.model.RecoveryEmailInfo;
import app.core.presentation.settings.view.contract.AccountRecoveryEmailView;

public interface AccountRecoveryEmailPresenter extends ViewAttachablePresenter<AccountRecoveryEmailView> {

    void onViewReady();

    void onRefresh();

    void onRecoveryEmailLoaded(RecoveryEmailInfo info);

    void onVerifyNowClicked();
}
