/*
 * Declares the personal step's presenter, attached to a KycUpgradeAwareFragment: it hears when the
 * view is ready and when a work nature or income source is picked, loads options, handles Next and
 * holds the UpgradePlus.
 */
package app.core.feature.negosyo.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.negosyo.view.contract.KycUpgradeAwareFragment;

/** The customer KYC's personal step. */
public interface NegosyoKycPersonalPresenter extends ViewAttachablePresenter<KycUpgradeAwareFragment> {

    void onViewReady();

    void loadOptions();

    void onWorkNatureSelected();

    void onIncomeSourceSelected();

    void onNextClick();

    UpgradePlus getUpgradePlus();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
