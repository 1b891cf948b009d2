package app.core.feature.banktransfer.presenter.impl;

import app.core.data.config.AppConfig;

/** The screen presenter of the bank transfer flag; it starts the flow as the default does. */
public class PresenterWithFeatureFlag extends DefaultBankTransferPresenter {

    public PresenterWithFeatureFlag(AppConfig appConfig) {
        super(appConfig);
    }
}
