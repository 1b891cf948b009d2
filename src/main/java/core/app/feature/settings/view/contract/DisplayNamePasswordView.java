package core.app.feature.settings.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The password dialog of the public name switch, as its presenter sees it.
 */
public interface DisplayNamePasswordView {

    void onDismiss();

    void showRequestError(IxmeMexError error);

    void showError(IxmeMexError error);

    void showInvalidPasswordError();

    void onPublicNameSettingSaved();

    void hideDialog();
}
