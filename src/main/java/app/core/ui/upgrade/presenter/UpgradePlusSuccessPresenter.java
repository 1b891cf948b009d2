package app.core.ui.upgrade.presenter;

import app.core.base.mvp.ViewAttachablePresenter;

/** The Upgrade Plus success screen (its reference id) and its dialog (the confirmation sent again). */
public interface UpgradePlusSuccessPresenter extends ViewAttachablePresenter<Object> {

    void loadReferenceId(String referenceId);

    void resend();
}
