package app.core.feature.profile.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.feature.profile.presenter.ProfilePresenter;
import app.core.feature.profile.view.activity.ProfileActivityView;

/**
 * Shows the profile menu when the activity first starts; a recreated activity keeps its fragment.
 */
public class ProfilePresenterImpl extends BasePresenter<ProfileActivityView> implements ProfilePresenter {

    @Override
    public void init() {
        view.showProfileFragment();
    }
}
