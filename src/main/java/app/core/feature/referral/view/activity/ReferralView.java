package app.core.feature.referral.view.activity;

/**
 * The referral activity as its presenter drives it: one of its two screens, or back.
 */
public interface ReferralView {

    /** The invite-code step: the user enters the code of the friend who invited them. */
    void showInviteCodeFragment();

    /** The user's own invite code, to share with friends. */
    void showInviteFriendsFragment();

    /** Plain back, past the host's own back handling. */
    void handleBackPressed();
}
