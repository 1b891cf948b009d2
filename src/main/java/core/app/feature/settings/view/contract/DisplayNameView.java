package core.app.feature.settings.view.contract;

/**
 * The public name screen as its presenter sees it.
 */
public interface DisplayNameView {

    void setUpDescriptionLink();

    void showPublicName(String name);

    void setShowPublicNameSwitchChecked(boolean isPublicNameVisible);

    /** The user flipped the switch: the host asks for the password before saving it. */
    void onPublicNameVisibilityChanged(boolean isPublicNameVisible);
}
