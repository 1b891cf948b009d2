/*
 * Presenter contract for the account limits activity; start opens the screen's first content on
 * its view.
 */
package app.core.feature.accountlimits.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.accountlimits.view.activity.AccountLimitsView;

public interface AccountLimitsActivityPresenter extends ViewAttachablePresenter<AccountLimitsView> {

    void start();
}
