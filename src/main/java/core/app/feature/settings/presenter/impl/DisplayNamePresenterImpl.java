package core.app.feature.settings.presenter.impl;

import com.ixmemex.domain.model.SettingsDisplayName;

import app.core.base.mvp.BasePresenter;
import core.app.feature.settings.presenter.DisplayNamePresenter;
import core.app.feature.settings.view.contract.DisplayNameView;

/**
 * Shows the public name and its switch; only the user's own flips of the switch go on to the
 * password check, not those the app makes to show or restore the saved state.
 */
public class DisplayNamePresenterImpl extends BasePresenter<DisplayNameView> implements DisplayNamePresenter {

    public boolean ignoreSwitchChange;

    @Override
    public void setDisplayName(SettingsDisplayName displayName) {
        view.showPublicName(displayName.name);
        // The switch starts off: only turning it on is a change it reports.
        ignoreSwitchChange = displayName.visible;
        view.setShowPublicNameSwitchChecked(displayName.visible);
        view.setUpDescriptionLink();
    }

    @Override
    public void togglePublicNameVisibility(boolean isVisible) {
        if (ignoreSwitchChange) {
            ignoreSwitchChange = false;
            return;
        }
        view.onPublicNameVisibilityChanged(isVisible);
    }

    @Override
    public void setIgnoreSwitchChange(boolean ignore) {
        ignoreSwitchChange = ignore;
    }
}
