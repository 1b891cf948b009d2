package core.app.mvp.login.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/**
 * The registration activity as its presenter drives it: which step it shows, and leaving the flow.
 */
public interface RegistrationView {

    void showRegistrationFragment();

    void showVerifyFragment();

    void showErrorAndFinish(String title, IxmeMexError error);

    void goBackToLogin();
}
