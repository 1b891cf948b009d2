/*
 * The contract for the filed-application screen's presenter: it fetches the application, moves on
 * from it, tracks the personal section's visibility and hands out the ID images.
 */
package app.main.features.upgrade.presenter;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.features.upgrade.view.contract.UpgradePlusViewApplicationView;

/** The filed Upgrade Plus application. */
public interface UpgradePlusViewApplicationPresenter extends ViewAttachablePresenter<UpgradePlusViewApplicationView> {

    void loadApplication();

    void getUpgradePlusApplication();

    void onNextClicked();

    void onPersonalGroupVisibilityChanged(int visibility);

    String getGovernmentIdFrontImage();

    File getGovernmentIdBackImage();
}
