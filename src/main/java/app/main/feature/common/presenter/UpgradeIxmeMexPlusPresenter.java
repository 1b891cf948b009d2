/*
 * Presenter of the upgrade prompt: start shows why the feature needs an upgrade, and
 * onUpgradeClicked confirms it.
 */
package app.main.feature.common.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.common.view.fragment.UpgradeIxmeMexPlusView;

public interface UpgradeIxmeMexPlusPresenter extends ViewAttachablePresenter<UpgradeIxmeMexPlusView> {

    void start(String source);

    void onUpgradeClicked();
}
