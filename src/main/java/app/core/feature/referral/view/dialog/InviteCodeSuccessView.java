package app.core.feature.referral.view.dialog;

/**
 * The dialog that tells the user their friend's invite code was accepted.
 */
public interface InviteCodeSuccessView {

    /** {@code statusDescription} is HTML; its links go to the host. */
    void showSuccessMessage(String statusDescription);
}
