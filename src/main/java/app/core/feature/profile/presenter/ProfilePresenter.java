package app.core.feature.profile.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.profile.view.activity.ProfileActivityView;

/**
 * The profile activity's presenter: puts the profile menu on screen.
 */
public interface ProfilePresenter extends ViewAttachablePresenter<ProfileActivityView> {

    void init();
}
