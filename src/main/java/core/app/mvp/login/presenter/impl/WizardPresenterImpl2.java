package core.app.mvp.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.mvp.login.presenter.WizardPresenter2;
import core.app.mvp.login.view.contract.WizardView;

/**
 * Shows the wizard pages as soon as the activity attaches; where the user goes after the wizard is
 * the router's choice, not this presenter's.
 */
public class WizardPresenterImpl2 extends BasePresenter<WizardView> implements WizardPresenter2 {

    @Override
    public void attachView(WizardView view) {
        super.attachView(view);
        view.showWizardFragment();
    }
}
