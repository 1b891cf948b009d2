package core.app.feature.banktransfer.presenter.impl;

import app.core.data.config.AppConfig;

/**
 * The screen's presenter when the bank transfer flag is on: while the backend is under
 * maintenance the screen says the service is unavailable instead of showing the form.
 */
public class ToggledBankTransferPresenter extends DefaultBankTransferPresenter {

    public ToggledBankTransferPresenter(AppConfig appConfig) {
        super(appConfig);
    }

    @Override
    public void loadInitialScreen() {
        if (appConfig.isUnderMaintenance()) {
            view.showServiceUnavailable(appConfig.getMaintenanceMessage());
        } else {
            super.loadInitialScreen();
        }
    }
}
