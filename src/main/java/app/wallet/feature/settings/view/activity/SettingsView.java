package app.wallet.feature.settings.view.activity;

import app.core.common.base.BaseView;

/**
 * The settings activity as its presenter sees it.
 */
public interface SettingsView extends BaseView {

    void showSettingsHome();

    /** The deep link the settings were opened with, or null. */
    String getUserIdentifier();

    void showAccountRecoveryV2();

    void openAccountRecovery();

    void openMobileNumberSettings();

    void openLicenses();

    void showUpgradeChangeMin();

    /** The upgrade the prompt of {@code source} asked for. */
    void openUpgrade(String source);

    void showLoginRequired();

    /** The settings home reads its settings again. */
    void refreshSettingsHome();

    void showVerificationFormAlt(String requestId, String mobileNumber);
}
