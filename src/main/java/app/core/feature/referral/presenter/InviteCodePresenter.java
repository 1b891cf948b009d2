package app.core.feature.referral.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.referral.view.contract.InviteCodeView;

/**
 * Presenter of the invite-code step: shows how invite codes work and sends the code entered.
 */
public interface InviteCodePresenter extends ViewAttachablePresenter<InviteCodeView> {

    void onViewReady();

    void submitInviteCode();
}
