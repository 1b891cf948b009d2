package core.app.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.common.view.SimpleView;

/**
 * The presenter of the guide to the public name; the guide's text is fixed.
 */
public interface DisplayNameGuidePresenter extends ViewAttachablePresenter<SimpleView> {

    void start();
}
