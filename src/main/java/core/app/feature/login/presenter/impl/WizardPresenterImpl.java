package core.app.feature.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.login.presenter.WizardPresenter;
import core.app.feature.login.view.contract.WizardView;

/**
 * Fits the buttons to the page shown: Previous from the second page on, Skip and Next until the
 * last page, and Get started only on the last page, where it takes Skip's place.
 */
public class WizardPresenterImpl extends BasePresenter<WizardView> implements WizardPresenter {

    /** The wizard's pages: the first-page state is the layout's own, the rest follow page changes. */
    public static final int PAGE_COUNT = 3;

    @Override
    public void onPageChanged(int position) {
        if (position > 0) {
            view.showPreviousButton();
        } else {
            view.hidePreviousButton();
        }
        if (position < PAGE_COUNT - 1) {
            view.showSkipButton();
            view.showNextButton();
            view.hideGetStartedButton();
        } else {
            view.hideSkipButton();
            view.hideNextButton();
            view.showGetStartedButton();
        }
    }
}
