package e.a.a.l.b.t;

import app.core.base.mvp.BasePresenter;
import e.a.a.l.b.ServiceUnavailablePresenter;
import e.a.a.l.c.a.ServiceUnavailableView;

/**
 * Hands the message the screen was started with to the view; there is nothing to load.
 */
public class ServiceUnavailablePresenterImpl extends BasePresenter<ServiceUnavailableView>
        implements ServiceUnavailablePresenter {

    @Override
    public void loadUnavailable(String pageTitle, String title, String description,
            boolean isShowForTheMeantime) {
        view.showUnavailable(pageTitle, title, description, isShowForTheMeantime);
    }
}
