package app.main.feature.common.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.feature.common.presenter.WebPresenter;
import app.main.feature.common.view.activity.WebPageView;

/**
 * Puts up the screen's title before the page starts loading, so the toolbar and its progress show
 * while the page comes in.
 */
public class WebPresenterImpl extends BasePresenter<WebPageView> implements WebPresenter {

    @Override
    public void load(String url, String title) {
        view.onTitleReceived(title);
        view.showWebFragment(url);
    }
}
