/*
 * loadData reads the success text from the referral settings and hands it to the attached view;
 * the presenter keeps no state of its own.
 */
package app.core.feature.referral.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.referral.presenter.InviteCodeSuccessPresenter;
import app.core.feature.referral.view.dialog.InviteCodeSuccessView;

/**
 * The accepted-code dialog shows the app's configured message about the referral reward.
 */
public class InviteCodeSuccessPresenterImpl extends BasePresenter<InviteCodeSuccessView>
        implements InviteCodeSuccessPresenter {

    public final AppConfig appConfig;

    public InviteCodeSuccessPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void loadData() {
        // The view renders this text as HTML.
        view.showSuccessMessage(appConfig.getReferralSettings().getInviteCodeSuccessMessage());
    }
}
