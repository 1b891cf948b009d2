package e.a.a.l.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.l.c.a.ServiceUnavailableView;

/**
 * Presenter of the service-unavailable screen.
 */
public interface ServiceUnavailablePresenter extends ViewAttachablePresenter<ServiceUnavailableView> {

    /** Shows the message that the screen was started with. */
    void loadUnavailable(String pageTitle, String title, String description, boolean isShowForTheMeantime);
}
