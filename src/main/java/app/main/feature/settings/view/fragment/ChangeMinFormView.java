package app.main.feature.settings.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;

import app.wallet.feature.settings.view.fragment.BackPressListener;

/**
 * The new-number form as its presenter sees it. Back asks before leaving the change.
 */
public interface ChangeMinFormView extends BackPressListener {

    void showNormalMessage();

    void showError(IxmeMexError error);

    void addPhoneNumberFormatter(String number);

    void showDialog(String title, String message);

    String getNewMobileNumber();

    /** On to the code sent to {@code mobileNumber} for the change {@code requestId}. */
    void showVerification(String requestId, String mobileNumber);
}
