package core.app.feature.login.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.login.view.contract.WizardView;

/**
 * Presenter of the wizard fragment: the pages of the intro.
 */
public interface WizardPresenter extends ViewAttachablePresenter<WizardView> {

    /** The page at {@code position} (0 is the first) is now the one shown. */
    void onPageChanged(int position);
}
