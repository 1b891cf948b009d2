package app.main.feature.common.view.activity;

/**
 * The in-app web screen as its presenter drives it.
 */
public interface WebPageView {

    /** Shows the page at {@code url} in the screen's web fragment. */
    void showWebFragment(String url);

    /** Shows {@code pageTitle} (null for none) in the toolbar while the page loads. */
    void onTitleReceived(String pageTitle);
}
