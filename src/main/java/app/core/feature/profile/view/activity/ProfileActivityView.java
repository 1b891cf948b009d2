package app.core.feature.profile.view.activity;

/**
 * The profile activity as its presenter sees it.
 */
public interface ProfileActivityView {

    void showProfileFragment();
}
