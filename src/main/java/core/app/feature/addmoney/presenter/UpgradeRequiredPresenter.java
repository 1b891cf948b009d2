/*
 * Upgrade prompt contract: start shows the prompt, and onUpgradeNowClicked handles its upgrade
 * button.
 */
package core.app.feature.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.addmoney.view.dialog.UpgradeRequiredView;

public interface UpgradeRequiredPresenter extends ViewAttachablePresenter<UpgradeRequiredView> {

    void start();

    void onUpgradeNowClicked();
}
