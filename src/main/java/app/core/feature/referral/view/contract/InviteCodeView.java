package app.core.feature.referral.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.feature.referral.view.fragment.BackPressedHandler;

/**
 * The invite-code fragment as its presenter drives it. Back from it goes home: the step comes
 * after sign-up, so there is no screen to return to.
 */
public interface InviteCodeView extends BackPressedHandler {

    void showInviteCodeMechanics(String inviteCodeMechanics);

    /** The code as the user typed it, without surrounding spaces. */
    String getInviteCode();

    /** The code was accepted. */
    void hideProgress();

    void showError(IxmeMexError error);

    void showGenericError();
}
