package app.core.feature.settings.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.feature.settings.presenter.AccountRecoveryPresenter;
import app.core.feature.settings.view.dialog.AccountRecoveryView;

/**
 * Names the address the link went to; closing the dialog is the end of adding the email.
 */
public class AccountRecoveryPresenterImpl extends BasePresenter<AccountRecoveryView>
        implements AccountRecoveryPresenter {

    public String email;
    public boolean isUseDifferentEmail;

    @Override
    public void loadEmail(String email, boolean isUseDifferentEmail) {
        this.email = email;
        this.isUseDifferentEmail = isUseDifferentEmail;
        view.setEmailMessage(email);
    }

    @Override
    public void onClose() {
        view.onDone();
    }
}
