/*
 * Attaches an UpgradePlusPersonalView. The Upgrade Plus application moves in and out through
 * setUpgradePlus and getUpgradePlus, and the view reports income-source and work-nature selections
 * and the Next tap.
 */
package app.core.feature.upgrade.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.upgrade.view.contract.UpgradePlusPersonalView;

public interface UpgradePlusPresenter extends ViewAttachablePresenter<UpgradePlusPersonalView> {

    void onViewCreated();

    void loadData();

    void onIncomeSourceSelected();

    void onWorkNatureSelected();

    void onNextClicked();

    UpgradePlus getUpgradePlus();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
