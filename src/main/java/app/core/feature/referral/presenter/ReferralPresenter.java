package app.core.feature.referral.presenter;

import android.content.Intent;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.referral.view.activity.ReferralView;

/**
 * Presenter of the referral activity: which of its screens shows, and where leaving it goes.
 */
public interface ReferralPresenter extends ViewAttachablePresenter<ReferralView> {

    void start(ReferralView view, boolean isInviteFriends);

    void onBackPressed();

    /**
     * The user goes home without entering an invite code. Answers whether home starts a new task,
     * with this flow cleared behind it.
     */
    boolean confirmNoInvite();

    void onSuccessDialogShown();

    /** A share intent whose text invites a friend with {@code referralCode}. */
    Intent buildShareIntent(String referralCode);
}
