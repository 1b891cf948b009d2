package app.core.feature.referral.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.common.base.DialogFragmentView;

/**
 * Presenter of the dialog that asks whether the user really goes on without an invite code.
 */
public interface NoInviteCodeConfirmPresenter extends ViewAttachablePresenter<DialogFragmentView> {

    void loadData();
}
