package app.core.feature.referral.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.referral.view.dialog.InviteCodeSuccessView;

/**
 * Presenter of the dialog shown once an invite code was accepted.
 */
public interface InviteCodeSuccessPresenter extends ViewAttachablePresenter<InviteCodeSuccessView> {

    void loadData();
}
