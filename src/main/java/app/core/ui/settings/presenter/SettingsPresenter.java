/*
 * The settings home's presenter contract: loading and refreshing settings, consents, public name,
 * security, the lock screen switch, a typed confirmation, and the app's update state that the view
 * reports back.
 */
package app.core.ui.settings.presenter;

import com.ixmemex.domain.model.Consent;

import java.util.List;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.settings.view.contract.SettingsView;

/**
 * The settings home's presenter.
 */
public interface SettingsPresenter extends ViewAttachablePresenter<SettingsView> {

    void initialize();

    void loadSettings();

    void refresh();

    void getUserConsent();

    void onConsentsAccepted(List<Consent> consents);

    void onSetPublicNameClicked();

    void onSecurityClicked();

    void toggleLockScreen();

    void submitInput(String input);

    void onUpdateInfoLoaded(boolean updateAvailable, boolean flexibleUpdateSupported, String version);
}
