package app.core.feature.settings.view.dialog;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The password dialog before a change of number, as its presenter sees it.
 */
public interface ChangeMinPasswordView {

    void onError(IxmeMexError error);

    /** The backend took {@code password} and opened the change {@code requestId}. */
    void onPasswordUpdated(String password, String requestId);

    /** A wrong password: shown, and the dialog closes once it is read. */
    void onRetryableError(IxmeMexError error);

    void onDismiss();

    void showEmptyPasswordError();

    void hideDialog();
}
