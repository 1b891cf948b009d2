/*
 * Shows the settings home first, then puts one screen over it if the view reports a deep link,
 * choosing the screen by how the link ends. Upgrade requests go straight to the view with their
 * source.
 */
package app.wallet.feature.settings.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.wallet.feature.settings.presenter.SettingsPresenter;
import app.wallet.feature.settings.view.activity.SettingsView;

/**
 * Opens the settings home, and over it the screen a deep link names (".../account-recovery",
 * ".../mobile-number", ".../licenses").
 */
public class SettingsPresenterImpl extends BasePresenter<SettingsView> implements SettingsPresenter {

    @Override
    public void loadInitialScreen() {
        view.showSettingsHome();
        String deepLink = view.getUserIdentifier();
        if (deepLink == null) {
            return;
        }
        // Matching is by suffix, so ".../mobile-number" opens the number settings. A link with any
        // other ending leaves only the home screen.
        if (deepLink.endsWith("/account-recovery")) {
            view.showAccountRecoveryV2();
        } else if (deepLink.endsWith("/mobile-number")) {
            view.openMobileNumberSettings();
        } else if (deepLink.endsWith("/licenses")) {
            view.openLicenses();
        }
    }

    @Override
    public void onUpgradeRequested(String source) {
        view.openUpgrade(source);
    }
}
