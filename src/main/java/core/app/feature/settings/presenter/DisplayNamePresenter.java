package core.app.feature.settings.presenter;

import com.ixmemex.domain.model.SettingsDisplayName;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.settings.view.contract.DisplayNameView;

public interface DisplayNamePresenter extends ViewAttachablePresenter<DisplayNameView> {

    void setDisplayName(SettingsDisplayName displayName);

    void togglePublicNameVisibility(boolean isVisible);

    /** The next change of the switch is the app's own (showing the saved state, or undoing it). */
    void setIgnoreSwitchChange(boolean ignore);
}
