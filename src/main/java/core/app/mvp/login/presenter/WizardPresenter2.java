package core.app.mvp.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.mvp.login.view.contract.WizardView;

/**
 * Presenter of the wizard activity.
 */
public interface WizardPresenter2 extends ViewAttachablePresenter<WizardView> {
}
