package app.main.feature.common.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.common.view.activity.WebPageView;

/**
 * Presenter of the in-app web screen.
 */
public interface WebPresenter extends ViewAttachablePresenter<WebPageView> {

    /** Shows the page at {@code url}; {@code title} is the toolbar title, or null for none. */
    void load(String url, String title);
}
