/*
 * Contract for the Upgrade Plus review screen's presenter. setUpgradePlus supplies the
 * application, loadData shows it, and onNextClick files it. The view reports the personal
 * section's visibility, and the ID number and file can be read back.
 */
package app.core.ui.upgrade.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.upgrade.view.fragment.UpgradePlusReviewApplicationView;

/** The Upgrade Plus review and its submit. */
public interface ReviewApplicationPresenter extends ViewAttachablePresenter<UpgradePlusReviewApplicationView> {

    void loadData();

    void onNextClick();

    void onPersonalVisibilityChanged(int visibility);

    String getGovernmentIdNumber();

    File getGovernmentIdFile();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
