package app.core.feature.referral.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.referral.view.contract.InviteFriendsView;

/**
 * Presenter of the invite-friends screen: loads the user's own invite code.
 */
public interface InviteFriendsPresenter extends ViewAttachablePresenter<InviteFriendsView> {

    void getReferralCode();
}
