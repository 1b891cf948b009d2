package app.core.feature.referral.view.contract;

/**
 * The invite-friends fragment as its presenter drives it: loading, then the user's own code and
 * how inviting works, or an error.
 */
public interface InviteFriendsView {

    void showLoading();

    void showContent();

    void showInviteCode(String inviteCode);

    void showMechanics(String mechanics);

    /** {@code error} is 100 for a failed connection and 200 for any other failure. */
    void showReferralCodeError(int error, String reason);

    /** The link the screen was opened with, or null. */
    String getDeepLinkData();

    /** Marks the screen as opened from a link and drops the link, so it is handled once. */
    void consumeDeepLink(String inviteCode);
}
