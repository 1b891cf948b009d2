package app.core.feature.profile.view.fragment;

/**
 * The profile menu as its presenter sees it: what it shows, and the steps it hands on to the host.
 */
public interface ProfileFragmentView {

    void setName(String name);

    void setNumber(String number);

    void setUpgradeButtonTextDefault();

    void setUpgradeButtonTextAlt();

    void showVerifiedBadge();

    void hideVerifiedBadge();

    void showPhotoPlaceholder();

    void showDefaultPhoto();

    void showAlternateBackground();

    void showDefaultBackground();

    void showMyFavorites();

    void hideMyFavorites();

    void showInviteFriendsBanner();

    void hideInviteFriendsBanner();

    void showInviteFriendsMechanics(String mechanics);

    void showSubmitInviteCode();

    void hideSubmitInviteCode();

    void showSignOutGroup();

    void showAccountStatusCard();

    void hideAccountStatusCard();

    void showAccountStatusVerifying();

    void showAccountStatusNeedsAction();

    void showAccountLimits();

    void hideAccountLimits();

    void onCloseClicked();

    void onUpgradeSelected();

    void onCheckUpgradeStatus();

    void onOptOut();

    void onLinkClicked(String url);

    void onDuplicateAccount();

    /** The backend ended the session: the app leaves for the welcome screen. */
    void onSignedOut();
}
