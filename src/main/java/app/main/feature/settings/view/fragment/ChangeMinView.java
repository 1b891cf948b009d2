package app.main.feature.settings.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The mobile number screen as its presenter sees it.
 */
public interface ChangeMinView {

    void showCurrentMobileNumber(String currentMobileNumber);

    /** On to changing the number. */
    void navigateToSettings();

    void navigateBack();

    /** The account is not upgraded: the upgrade prompt instead of the change. */
    void showUpgrade();

    void showError(IxmeMexError error);
}
