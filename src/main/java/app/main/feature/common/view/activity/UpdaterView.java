package app.main.feature.common.view.activity;

/**
 * The forced-update screen's host as its presenter drives it.
 */
public interface UpdaterView {

    void showUpdaterFragment();
}
