package app.main.feature.settings.view.fragment;

/**
 * The mobile number screen as its presenter sees it.
 */
public interface ChangeMinView {

    void showCurrentMobileNumber(String currentMobileNumber);

    /** On to changing the number. */
    void navigateToSettings();

    void navigateBack();
}
