/*
 * Unlike AddressPresenter and UpgradePlusPresenter, it extends no ViewAttachablePresenter and has
 * its own start and destroy calls.
 */
package app.core.feature.upgrade.presenter;

import com.ixmemex.domain.model.UpgradePlus;

/** The Upgrade Plus government ID step. */
public interface UpgradePlusIdentificationPresenter {

    void start();

    void refreshView();

    void onGovernmentIdTypeSelected();

    void onNextClick();

    UpgradePlus getUpgradePlus();

    void setUpgradePlus(UpgradePlus upgradePlus);

    void destroy();
}
