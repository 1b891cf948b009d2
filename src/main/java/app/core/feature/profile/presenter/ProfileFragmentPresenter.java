package app.core.feature.profile.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.profile.view.fragment.ProfileFragmentView;

/**
 * The profile menu's presenter: loads the account from the backend and answers the menu's taps.
 */
public interface ProfileFragmentPresenter extends ViewAttachablePresenter<ProfileFragmentView> {

    void init();

    /** Whether the backend tagged the account as a duplicate of another. */
    boolean isDedup();

    void onProfileIconClicked();

    void onUpgradeClicked();

    void onHeaderBackgroundClicked();

    void onHelpClicked();

    void signOut();
}
