package app.core.feature.referral.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.common.base.DialogFragmentView;
import app.core.feature.referral.presenter.NoInviteCodeConfirmPresenter;

/**
 * The no-invite-code confirmation: its question and both answers are fixed in its layout.
 */
public class NoInviteCodeConfirmPresenterImpl extends BasePresenter<DialogFragmentView>
        implements NoInviteCodeConfirmPresenter {

    @Override
    public void loadData() {
        // Nothing to load: the dialog shows no data.
    }
}
