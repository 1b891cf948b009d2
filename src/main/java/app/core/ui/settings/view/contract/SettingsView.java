package app.core.ui.settings.view.contract;

import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.SettingsDisplayName;

import java.util.List;

/**
 * The settings home as its presenter sees it.
 */
public interface SettingsView {

    void showBackedUpMessage();

    void showProgress();

    void showMobileNumberGroup();

    void showAddMobileNumberMessage();

    void showDisplayNameEditor(SettingsDisplayName settingsDisplayName);

    void showMobileNumberSettings();

    void showSetPublicNameGroup();

    void onDisplayNameUpdated(SettingsDisplayName displayName);

    /** The public name is for upgraded accounts: the upgrade prompt instead. */
    void showUpgradeDisplayName();

    /** The deep link the settings were opened with, if any. */
    String getUserId();

    void showNotSupportedDialog();

    void showPinConfirmDialog();

    void showSmsPinConfirmDialog();

    void setVersionText(String version);

    void showConsents(List<Consent> consents);

    void showNewUpdateAvailable();

    void hideNewUpdateAvailable();

    void showFingerprintNotSupportedDialog();

    void showSecuritySettingsPrompt();

    void showFingerprintSuccess();

    void showFingerprintRegistered();

    void checkLockScreen();

    void uncheckLockScreen();

    void showPasswordSettings();

    void showSecuritySettings();

    void handleDeepLink(String deepLink);

    void showRequestError(IxmeMexError error);

    boolean isBelowMarshmallow();

    boolean isDeviceSecure();
}
