package app.wallet.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.wallet.feature.settings.view.activity.SettingsView;

/**
 * The settings activity's presenter: the first screen, and the upgrade the prompts lead to.
 */
public interface SettingsPresenter extends ViewAttachablePresenter<SettingsView> {

    void loadInitialScreen();

    /** The user agreed to upgrade from the prompt of {@code source} ("display_name", "change_min"). */
    void onUpgradeRequested(String source);
}
