/*
 * Presenter of a recent-activity row; it only passes its view to ViewHolderPresenter.
 */
package app.common.ui.dashboard.presenter.viewholder;

import app.common.ui.dashboard.view.viewholder.UserActivityView;
import core.app.ui.mvp.presenter.ViewHolderPresenter;

/**
 * The presenter of a recent activity row.
 */
public class UserActivityPresenter2 extends ViewHolderPresenter<UserActivityView> {

    public UserActivityPresenter2(UserActivityView view) {
        super(view);
    }
}
