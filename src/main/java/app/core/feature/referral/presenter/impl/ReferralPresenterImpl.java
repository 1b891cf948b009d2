package app.core.feature.referral.presenter.impl;

import android.content.Intent;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.referral.presenter.ReferralPresenter;
import app.core.feature.referral.view.activity.ReferralView;

/**
 * Opened after sign-up, the referral screen asks for a friend's invite code; opened to invite
 * friends, it shows the user's own code instead.
 */
public class ReferralPresenterImpl extends BasePresenter<ReferralView> implements ReferralPresenter {

    public final AppConfig appConfig;
    public boolean inviteFriends;

    public ReferralPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void start(ReferralView view, boolean isInviteFriends) {
        attachView(view);
        inviteFriends = isInviteFriends;
        if (isInviteFriends) {
            view.showInviteFriendsFragment();
        } else {
            view.showInviteCodeFragment();
        }
    }

    @Override
    public void onBackPressed() {
        view.handleBackPressed();
    }

    @Override
    public boolean confirmNoInvite() {
        // After sign-up nothing lies behind this screen that the user should come back to, so home
        // starts afresh; opened to invite friends, home is brought forward instead.
        return !inviteFriends;
    }

    @Override
    public void onSuccessDialogShown() {
        // Nothing to keep on the device: the backend recorded the referral when it took the code.
    }

    @Override
    public Intent buildShareIntent(String referralCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, appConfig.getReferralSettings().getShareMessage(referralCode));
        return intent;
    }
}
